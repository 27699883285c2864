/*
 * Edits one row of SOCIAL_FUNCIONARIO that holds only a name, in either insert or update mode, on
 * top of the ModeloCadastro base class. The constructor builds the Swing form, binds the table,
 * the key and the panel of fields to the base class, and loads the row when a key is given.
 * Buttons and the F3, F4 and F5 keys all lead to salvarRegistro or cancelar. Saving uppercases and
 * checks the name, computes a new ID when inserting, runs one SQL statement in the base class
 * transaction and commits only if exactly one row changed. Closing runs the optional callback so
 * the caller can react.
 */
package social.cadastro;

import componente.Acesso;
import componente.Callback;
import componente.EddyDataSource;
import componente.Util;

import eddydata.modelo.ModeloCadastro;
import eddydata.sql.CampoValor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import org.jdesktop.layout.GroupLayout;

public class FuncionarioCad extends ModeloCadastro {

    /**
     * Optional hook that fechar runs after the base class has closed the form; when it is null,
     * nothing is notified.
     */
    private Callback callback;
    private Acesso acesso;
    /**
     * Insert or update mode. iniciarCadastro sets it, novoRegistro switches it back to insert, and
     * salvarRegistro reads it to choose which SQL to generate.
     */
    private TipoOperacao operacao;
    /**
     * Internal ID_FUNCIONARIO value that salvarRegistro fills with the computed next ID just
     * before it builds the insert SQL.
     */
    CampoValor campoId_chave;

    /** Creates new form FuncionarioCad */
    public FuncionarioCad(Acesso _acesso, String[] chaveSelecao) {
        super(_acesso);
        acesso = _acesso;
        // The components must exist before iniciarCadastro runs, because it hands pnlCentro to the
        // base class and may fill the fields from the database.
        initComponents();
        iniciarCadastro(chaveSelecao);
    }

    private void iniciarCadastro(String[] chaveSelecao) {
        super.setTabela("SOCIAL_FUNCIONARIO");
        // Declares ID_FUNCIONARIO as the key column; its value comes from chaveSelecao on the next
        // line.
        super.getChavePrimaria().addCampo("ID_FUNCIONARIO", java.sql.Types.VARCHAR, null);
        super.setValor(chaveSelecao);
        campoId_chave = super.addCampoInterno("ID_FUNCIONARIO", java.sql.Types.INTEGER, null);
        super.addContainer(pnlCentro);

        // A null key gives a blank form for a new record. Any key puts the form in update mode and
        // loads the stored values into the fields.
        if (chaveSelecao == null) {
            operacao = TipoOperacao.insercao;
        } else {
            operacao = TipoOperacao.alteracao;
            super.preencherCampos(true);
        }
    }

    /**
     * F3 saves and keeps the form open for another record, F4 saves and closes, and F5 closes
     * without saving; the three buttons forward to these same handlers.
     */
    @Override
    protected void eventoF3() {
        salvarRegistro(true);
    }

    @Override
    protected void eventoF4() {
        salvarRegistro(false);
    }

    @Override
    protected void eventoF5() {
        cancelar();
    }
    private void cancelar() {
        fechar();
    }

    /**
     * Saves the current form in one transaction, then either resets the form for another insert or
     * closes it. On any failure the transaction is rolled back, an error is shown and the form
     * stays open with its data.
     */
    public void salvarRegistro(boolean inserirNovo) {
        // The name is uppercased before validation and SQL generation, so it is stored in upper
        // case even if focus never left the field.
        txtNome.setText(txtNome.getText().toUpperCase());

        // A blank or whitespace-only name stops the save here with a warning, before any database
        // work starts.
        if (!permitirSalvar()) {
            return;
        }

        int registrosAfetados = 0;

        try {

            String sql;

            switch (operacao) {
                case insercao:
                    // o novo codigo e o maior existente mais um
                    acesso.executarUpdate(super.getTransacao(), "LOCK TABLE SOCIAL_FUNCIONARIO IN EXCLUSIVE MODE");
                    // The exclusive lock is taken in the save's transaction and is held until that
                    // transaction ends. Another insert that takes the same lock waits until then,
                    // so it cannot read the same maximum before this row is committed.
                    String sql_ultimo = "SELECT MAX(ID_FUNCIONARIO) AS ULTIMO FROM SOCIAL_FUNCIONARIO";
                    EddyDataSource.Query qry = acesso.newQuery(sql_ultimo);
                    qry.next();
                    // For example, if the highest existing ID is 41, the new record gets 42.
                    int ultimo = qry.getInt("ULTIMO") + 1;
                    // This must be set before gerarSqlInsercao so that the generated insert
                    // carries the new ID.
                    campoId_chave.setValor(ultimo);
                    sql = super.gerarSqlInsercao();
                    registrosAfetados = acesso.executarUpdate(super.getTransacao(), sql);
                    break;
                case alteracao:
                    sql = super.gerarSqlAlteracao();
                    registrosAfetados = acesso.executarUpdate(super.getTransacao(), sql);
                    break;
            }

            // Exactly one changed row commits. Zero rows, or more than one, become an exception,
            // so the catch below rolls back and reports the failure.
            if (registrosAfetados == 0) {
                throw new Exception("O registro não foi salvo.", null);
            } else if (registrosAfetados == 1) {
                super.getTransacao().commit();
            } else if (registrosAfetados > 1) {
                super.getTransacao().rollback();
                throw new Exception("Múltiplos registros afetados.");
            }

        } catch (Exception e) {

            // A failed rollback is only printed, so the original failure is still the one shown to
            // the user.
            try {
                super.getTransacao().rollback();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Util.erro("Falha ao salvar registro.", e);
            return;
        }

        // This point is reached only after a successful commit.
        if (inserirNovo) {
            novoRegistro();
        } else {
            fechar();
        }

    }

    /**
     * Puts the form back into insert mode with an empty name and a new base class transaction,
     * because the previous transaction was committed. Clearing the key with setValor(null) matches
     * the state that a null chaveSelecao gives in iniciarCadastro.
     */
    private void novoRegistro() {
        operacao = TipoOperacao.insercao;
        super.setValor(null);
        txtNome.setText("");
        super.novaTransacao();
        txtNome.requestFocus();
    }

    /**
     * The callback runs after the base class close, so the caller sees the form already closed.
     */
    @Override
    public void fechar() {
        super.fechar();
        if (callback != null) {
            callback.acao();
        }
    }

    /**
     * The name is the only required field; this returns false after warning the user.
     */
    private boolean permitirSalvar() {

        if (txtNome.getText().trim().length() == 0) {
            Util.mensagemAlerta("É necessário digitar o nome");
            return false;
        }

        return true;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Three white panels are stacked in a BorderLayout: a title bar in NORTH, pnlCentro with
        // the name field in CENTER, and the action buttons in SOUTH. Each panel is laid out with
        // GroupLayout.
        pnlTopo = new javax.swing.JPanel();
        jLabel8 = new javax.swing.JLabel();
        jSeparator6 = new javax.swing.JSeparator();
        pnlCentro = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        txtNome = new javax.swing.JTextField();
        pnlBaixo = new javax.swing.JPanel();
        jSeparator5 = new javax.swing.JSeparator();
        btnSalvarFechar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalvarNovo = new javax.swing.JButton();

        // Whenever the form gains focus, it passes focus straight to the name field.
        addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                formFocusGained(evt);
            }
        });

        setLayout(new java.awt.BorderLayout());

        pnlTopo.setBackground(new java.awt.Color(255, 255, 255));
        pnlTopo.setPreferredSize(new java.awt.Dimension(100, 23));

        jLabel8.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabel8.setForeground(new java.awt.Color(0, 102, 153));
        jLabel8.setText("Dados do Profissional");

        jSeparator6.setBackground(new java.awt.Color(238, 238, 238));
        jSeparator6.setForeground(new java.awt.Color(0, 153, 153));

        org.jdesktop.layout.GroupLayout pnlTopoLayout = new org.jdesktop.layout.GroupLayout(pnlTopo);
        pnlTopo.setLayout(pnlTopoLayout);
        pnlTopoLayout.setHorizontalGroup(
            pnlTopoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jSeparator6, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 437, Short.MAX_VALUE)
            .add(pnlTopoLayout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel8)
                .addContainerGap(300, Short.MAX_VALUE))
        );
        pnlTopoLayout.setVerticalGroup(
            pnlTopoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlTopoLayout.createSequentialGroup()
                .add(jLabel8)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jSeparator6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );

        add(pnlTopo, java.awt.BorderLayout.NORTH);

        pnlCentro.setBackground(new java.awt.Color(255, 255, 255));

        jLabel5.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel5.setText("Nome:");

        txtNome.setFont(new java.awt.Font("Dialog", 0, 12));
        // The component name is "nome". The field sits in pnlCentro, the container that
        // iniciarCadastro registers with the base class.
        txtNome.setName("nome"); // NOI18N
        txtNome.setPreferredSize(new java.awt.Dimension(67, 21));
        txtNome.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtNomeFocusLost(evt);
            }
        });
        txtNome.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNomeKeyPressed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout pnlCentroLayout = new org.jdesktop.layout.GroupLayout(pnlCentro);
        pnlCentro.setLayout(pnlCentroLayout);
        pnlCentroLayout.setHorizontalGroup(
            pnlCentroLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlCentroLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlCentroLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(pnlCentroLayout.createSequentialGroup()
                        .add(jLabel5)
                        .addContainerGap(387, Short.MAX_VALUE))
                    .add(pnlCentroLayout.createSequentialGroup()
                        .add(txtNome, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
                        .add(51, 51, 51))))
        );
        pnlCentroLayout.setVerticalGroup(
            pnlCentroLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlCentroLayout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel5)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(txtNome, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 21, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(17, Short.MAX_VALUE))
        );

        add(pnlCentro, java.awt.BorderLayout.CENTER);

        pnlBaixo.setBackground(new java.awt.Color(255, 255, 255));

        jSeparator5.setBackground(new java.awt.Color(238, 238, 238));
        jSeparator5.setForeground(new java.awt.Color(0, 153, 153));

        btnSalvarFechar.setBackground(new java.awt.Color(204, 204, 204));
        btnSalvarFechar.setFont(new java.awt.Font("Dialog", 0, 11));
        btnSalvarFechar.setMnemonic('F');
        btnSalvarFechar.setText("Salvar & Fechar - F4");
        btnSalvarFechar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalvarFecharActionPerformed(evt);
            }
        });

        btnCancelar.setBackground(new java.awt.Color(204, 204, 204));
        btnCancelar.setFont(new java.awt.Font("Dialog", 0, 11));
        btnCancelar.setMnemonic('C');
        btnCancelar.setText("Cancelar - F5");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });

        btnSalvarNovo.setBackground(new java.awt.Color(204, 204, 204));
        btnSalvarNovo.setFont(new java.awt.Font("Dialog", 0, 11));
        btnSalvarNovo.setMnemonic('O');
        btnSalvarNovo.setText("Salvar & Novo - F3");
        btnSalvarNovo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalvarNovoActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout pnlBaixoLayout = new org.jdesktop.layout.GroupLayout(pnlBaixo);
        pnlBaixo.setLayout(pnlBaixoLayout);
        pnlBaixoLayout.setHorizontalGroup(
            pnlBaixoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jSeparator5, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 437, Short.MAX_VALUE)
            .add(pnlBaixoLayout.createSequentialGroup()
                .addContainerGap()
                .add(btnSalvarNovo)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(btnSalvarFechar)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(btnCancelar)
                .addContainerGap(99, Short.MAX_VALUE))
        );
        pnlBaixoLayout.setVerticalGroup(
            pnlBaixoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlBaixoLayout.createSequentialGroup()
                .add(jSeparator5, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlBaixoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(btnSalvarFechar)
                    .add(btnSalvarNovo)
                    .add(btnCancelar))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        add(pnlBaixo, java.awt.BorderLayout.SOUTH);
    }

private void formFocusGained(java.awt.event.FocusEvent evt) {
    txtNome.requestFocus();
}

/**
 * Each button handler only forwards to its function key handler, so mouse and keyboard run the
 * same save and cancel logic.
 */
private void btnSalvarNovoActionPerformed(java.awt.event.ActionEvent evt) {
    eventoF3();
}

private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
    eventoF5();
}

private void btnSalvarFecharActionPerformed(java.awt.event.ActionEvent evt) {
    eventoF4();
}

private void txtNomeKeyPressed(java.awt.event.KeyEvent evt) {
}

/**
 * Applies the same upper-casing that salvarRegistro does, so the user sees the stored form as soon
 * as the field loses focus.
 */
private void txtNomeFocusLost(java.awt.event.FocusEvent evt) {
    String nome = txtNome.getText();
    txtNome.setText(nome.toUpperCase());
}
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnSalvarFechar;
    private javax.swing.JButton btnSalvarNovo;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JPanel pnlBaixo;
    /**
     * Panel holding the editable field; addContainer passes it to the base class.
     */
    private javax.swing.JPanel pnlCentro;
    private javax.swing.JPanel pnlTopo;
    private javax.swing.JTextField txtNome;

    /**
     * @return the callback
     */
    public Callback getCallback() {
        return callback;
    }

    /**
     * @param callback the callback to set
     */
    public void setCallback(Callback callback) {
        // A null callback is accepted; fechar then skips the notification.
        this.callback = callback;
    }
}
