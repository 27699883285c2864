/*
 * A Swing form that inserts or edits one row of SOCIAL_MATERIAL, whose only user field is a name,
 * built on the ModeloCadastro base class. The constructor first builds the panels and then sets up
 * the table, the key and pnlCentro with the base class. A null key array starts an insertion;
 * otherwise the form is in edit mode. Buttons and F3/F4/F5 lead to salvarRegistro or fechar.
 * Saving uppercases and checks the name, picks the next id under a table lock when inserting, runs
 * the generated SQL in the form's transaction and commits only when exactly one row changed.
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
import java.sql.Types;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class MaterialCad extends ModeloCadastro {

    private Callback callback;
    private Acesso acesso;
    /**
     * Decides whether salvarRegistro runs an insert or an update; set by iniciarCadastro and set
     * back to insercao by novoRegistro after a save-and-new.
     */
    private TipoOperacao operacao;
    /**
     * Internal INTEGER field for ID_MATERIAL that receives MAX(ID_MATERIAL) + 1 just before each
     * insert SQL is generated.
     */
    CampoValor campoId_chave;

    /**
     * Must run before iniciarCadastro, because pnlCentro is handed to addContainer there and would
     * still be null otherwise.
     */
    private void initComponents() {

        pnlTopo = new JPanel();
        jLabel8 = new JLabel();
        jSeparator6 = new JSeparator();
        pnlCentro = new JPanel();
        jLabel5 = new JLabel();
        txtNome = new JTextField();
        pnlBaixo = new JPanel();
        jSeparator5 = new JSeparator();
        btnSalvarFechar = new JButton();
        btnCancelar = new JButton();
        btnSalvarNovo = new JButton();

        // Whenever the form itself gains focus, focus moves on to the name field, so typing can
        // start at once.
        addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                formFocusGained(evt);
            }
        });
        setLayout(new BorderLayout());

        pnlTopo.setBackground(new Color(255, 255, 255));
        pnlTopo.setPreferredSize(new Dimension(100, 23));

        jLabel8.setFont(new Font("Dialog", 1, 11)); // NOI18N
        jLabel8.setForeground(new Color(0, 102, 153));
        jLabel8.setText("Dados do Material");

        jSeparator6.setBackground(new Color(238, 238, 238));
        jSeparator6.setForeground(new Color(0, 153, 153));

        GroupLayout pnlTopoLayout = new GroupLayout(pnlTopo);
        pnlTopo.setLayout(pnlTopoLayout);
        pnlTopoLayout.setHorizontalGroup(
            pnlTopoLayout.createParallelGroup(GroupLayout.LEADING).add(jSeparator6, GroupLayout.DEFAULT_SIZE, 444, Short.MAX_VALUE).add(pnlTopoLayout.createSequentialGroup().addContainerGap().add(jLabel8).addContainerGap(346, Short.MAX_VALUE))
        );
        pnlTopoLayout.setVerticalGroup(
            pnlTopoLayout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, pnlTopoLayout.createSequentialGroup().add(jLabel8).addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(jSeparator6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        add(pnlTopo, BorderLayout.NORTH);

        pnlCentro.setBackground(new Color(255, 255, 255));

        jLabel5.setFont(new Font("Dialog", 0, 12)); // NOI18N
        jLabel5.setText("Nome:");

        txtNome.setFont(new Font("Dialog", 0, 12)); // NOI18N
        txtNome.setName("nome"); // NOI18N
        txtNome.setPreferredSize(new Dimension(67, 21));
        // Uppercases the name on leaving the field; salvarRegistro does the same, so a save that
        // happens without the field losing focus still stores upper case.
        txtNome.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent evt) {
                txtNomeFocusLost(evt);
            }
        });
        txtNome.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                txtNomeKeyPressed(evt);
            }
        });

        GroupLayout pnlCentroLayout = new GroupLayout(pnlCentro);
        pnlCentro.setLayout(pnlCentroLayout);
        pnlCentroLayout.setHorizontalGroup(
            pnlCentroLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCentroLayout.createSequentialGroup().addContainerGap().add(pnlCentroLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCentroLayout.createSequentialGroup().add(jLabel5).addContainerGap(394, Short.MAX_VALUE)).add(pnlCentroLayout.createSequentialGroup().add(txtNome, GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE).add(58, 58, 58))))
        );
        pnlCentroLayout.setVerticalGroup(
            pnlCentroLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCentroLayout.createSequentialGroup().addContainerGap().add(jLabel5).addPreferredGap(LayoutStyle.RELATED).add(txtNome, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).addContainerGap(17, Short.MAX_VALUE))
        );
        add(pnlCentro, BorderLayout.CENTER);

        pnlBaixo.setBackground(new Color(255, 255, 255));

        jSeparator5.setBackground(new Color(238, 238, 238));
        jSeparator5.setForeground(new Color(0, 153, 153));

        btnSalvarFechar.setBackground(new Color(204, 204, 204));
        btnSalvarFechar.setFont(new Font("Dialog", 0, 11)); // NOI18N
        btnSalvarFechar.setMnemonic('F');
        btnSalvarFechar.setText("Salvar & Fechar - F4");
        btnSalvarFechar.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSalvarFecharActionPerformed(evt);
            }
        });

        btnCancelar.setBackground(new Color(204, 204, 204));
        btnCancelar.setFont(new Font("Dialog", 0, 11)); // NOI18N
        btnCancelar.setMnemonic('C');
        btnCancelar.setText("Cancelar - F5");
        btnCancelar.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });

        btnSalvarNovo.setBackground(new Color(204, 204, 204));
        btnSalvarNovo.setFont(new Font("Dialog", 0, 11)); // NOI18N
        btnSalvarNovo.setMnemonic('O');
        btnSalvarNovo.setText("Salvar & Novo - F3");
        btnSalvarNovo.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSalvarNovoActionPerformed(evt);
            }
        });

        GroupLayout pnlBaixoLayout = new GroupLayout(pnlBaixo);
        pnlBaixo.setLayout(pnlBaixoLayout);
        pnlBaixoLayout.setHorizontalGroup(
            pnlBaixoLayout.createParallelGroup(GroupLayout.LEADING).add(jSeparator5, GroupLayout.DEFAULT_SIZE, 444, Short.MAX_VALUE).add(pnlBaixoLayout.createSequentialGroup().addContainerGap().add(btnSalvarNovo).addPreferredGap(LayoutStyle.RELATED).add(btnSalvarFechar).addPreferredGap(LayoutStyle.RELATED).add(btnCancelar).addContainerGap(106, Short.MAX_VALUE))
        );
        pnlBaixoLayout.setVerticalGroup(
            pnlBaixoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlBaixoLayout.createSequentialGroup().add(jSeparator5, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(pnlBaixoLayout.createParallelGroup(GroupLayout.BASELINE).add(btnSalvarFechar).add(btnSalvarNovo).add(btnCancelar)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        add(pnlBaixo, BorderLayout.SOUTH);
    }

    /**
     * Forwards focus to txtNome, the only editable input.
     */
    private void formFocusGained(FocusEvent evt) {
        txtNome.requestFocus();
    }

    private void btnSalvarNovoActionPerformed(ActionEvent evt) {
        eventoF3();
    }

    private void btnCancelarActionPerformed(ActionEvent evt) {
        eventoF5();
    }

    private void btnSalvarFecharActionPerformed(ActionEvent evt) {
        eventoF4();
    }

    private void txtNomeKeyPressed(KeyEvent evt) {
    }

    /**
     * For example, "caneta azul" becomes "CANETA AZUL" as soon as focus leaves the field.
     */
    private void txtNomeFocusLost(FocusEvent evt) {
        txtNome.setText(txtNome.getText().toUpperCase());
    }
    private JButton btnCancelar;
    private JButton btnSalvarFechar;
    private JButton btnSalvarNovo;
    private JLabel jLabel5;
    private JLabel jLabel8;
    private JSeparator jSeparator5;
    private JSeparator jSeparator6;
    private JPanel pnlBaixo;
    private JPanel pnlCentro;
    private JPanel pnlTopo;
    private JTextField txtNome;

    /**
     * Cadastro de Material
     *
     * @param acesso
     * @param valorChavePrimaria
     */
    public MaterialCad(Acesso acesso, String[] valorChavePrimaria) {
        // The base class gets acesso too, but this form keeps its own reference for executarUpdate
        // and newQuery in salvarRegistro.
        super(acesso);
        this.acesso = acesso;

        initComponents();
        iniciarCadastro(valorChavePrimaria);
    }

    private void iniciarCadastro(String[] valorChavePrimaria) {

        // The table, key and container must all be set before preencherCampos or any SQL
        // generation uses them.
        super.setTabela("SOCIAL_MATERIAL");
        // The key column is declared VARCHAR and takes its values from the caller's string array,
        // while campoId_chave below handles the same column as INTEGER for inserts.
        super.getChavePrimaria().addCampo("ID_MATERIAL", Types.VARCHAR, null);
        super.setValor(valorChavePrimaria);
        campoId_chave = super.addCampoInterno("ID_MATERIAL", Types.INTEGER, null);
        super.addContainer(pnlCentro);

        // A null key means a blank form for insertion; any array means editing, and
        // preencherCampos(true) is called with that key.
        if (valorChavePrimaria == null) {
            operacao = TipoOperacao.insercao;
        } else {
            operacao = TipoOperacao.alteracao;
            super.preencherCampos(true);
        }
    }

    /**
     * F3 saves and keeps the form open for another entry.
     */
    protected void eventoF3() {
        salvarRegistro(true);
    }

    /**
     * F4 saves and closes.
     */
    protected void eventoF4() {
        salvarRegistro(false);
    }

    /**
     * F5 closes without saving; see fechar for the callback.
     */
    protected void eventoF5() {
        cancelar();
    }

    private void cancelar() {
        fechar();
    }

    /**
     * Adiciona o registro no banco de dados.
     *
     * @param inserirNovo true (F3) , false (F4)
     */
    public void salvarRegistro(boolean inserirNovo) {

        // Done before validation, so the checked and stored text are both upper case.
        txtNome.setText(txtNome.getText().toUpperCase());

        // An empty name stops the save before any lock or SQL, so the transaction is untouched.
        if (!permitirSalvar()) {
            return;
        }

        int registrosAfetados = 0;
        String sql;

        try {
            switch (operacao) {
                case insercao:
                    // próximo código a partir do maior existente
                    acesso.executarUpdate(getTransacao(), "LOCK TABLE SOCIAL_MATERIAL IN EXCLUSIVE MODE");
                    String sql_ultimo = "SELECT MAX(ID_MATERIAL) AS ULTIMO FROM SOCIAL_MATERIAL";
                    EddyDataSource.Query qry = acesso.newQuery(sql_ultimo);
                    qry.next();
                    // For example, if the highest existing id is 41, the new row gets 42.
                    int ultimo = qry.getInt("ULTIMO") + 1;
                    campoId_chave.setValor(ultimo);

                    sql = super.gerarSqlInsercao();
                    registrosAfetados = acesso.executarUpdate(getTransacao(), sql);
                    break;
                case alteracao:
                    sql = super.gerarSqlAlteracao();
                    registrosAfetados = acesso.executarUpdate(getTransacao(), sql);
                    break;
            }

            // Zero rows throws into the catch, which rolls back. One row commits. More than one
            // rolls back here and throws, so the catch rolls back again and shows the error.
            if (registrosAfetados == 0) {
                throw new Exception("O registro não foi salvo.", null);
            } else if (registrosAfetados == 1) {
                getTransacao().commit();
            } else if (registrosAfetados > 1) {
                getTransacao().rollback();
                throw new Exception("Múltiplos registros afetados.");
            }

        } catch (Exception e) {
            // A failed rollback is only printed, so the user still gets the save-error message
            // below.
            try {
                getTransacao().rollback();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Util.erro("Falha ao salvar registro.", e);
            return;
        }

        // F3 keeps the form open for another entry and F4 closes it. A failed save has returned
        // above, so the form keeps what the user typed.
        if (inserirNovo) {
            novoRegistro();
        } else {
            fechar();
        }
    }

    /**
     * Resets the form for a fresh insert after a successful F3 save.
     */
    private void novoRegistro() {
        operacao = TipoOperacao.insercao;
        // Clears the key values so the next save inserts a new row.
        super.setValor(null);
        txtNome.setText("");
        // Called because the previous transaction has just been committed, and the next save needs
        // its own.
        novaTransacao();
        txtNome.requestFocus();
    }

    /**
     * Both save-and-close and cancel come here, so the callback fires on every close.
     */
    @Override
    public void fechar() {
        super.fechar();
        if (callback != null) {
            callback.acao();
        }
    }

    /**
     * The text is trimmed first, so a name of only spaces counts as empty and triggers the alert.
     */
    private boolean permitirSalvar() {
        if (txtNome.getText().trim().length() == 0) {
            Util.mensagemAlerta("É necessário digitar o nome");
            return false;
        }

        return true;
    }

    public Callback getCallback() {
        return callback;
    }

    /**
     * Only a callback set before fechar runs is used; the constructor sets none, so the owner must
     * call this after building the form.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
