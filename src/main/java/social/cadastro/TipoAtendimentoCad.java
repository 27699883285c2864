/*
 * Shows a Swing form that inserts or edits one row of SOCIAL_ATENDIMENTO through a single name
 * field, building on ModeloCadastro. The constructor lays out the panels first, then
 * iniciarCadastro binds the table, the key and the centre panel to the base class and picks the
 * operation: insert when no key is given, or edit, which loads the row. The buttons and the
 * eventoF3/F4/F5 hooks lead to salvarRegistro or fechar. salvarRegistro upper-cases and checks the
 * name, writes inside the base class transaction and commits only when exactly one row changed. A
 * successful save either resets the form for another entry or closes it, and closing runs the
 * optional callback.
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

public class TipoAtendimentoCad extends ModeloCadastro {

    /**
     * Optional hook that fechar runs after the base class has closed the form; when it is null,
     * closing does nothing more.
     */
    private Callback callback;

    private Acesso acesso;

    /**
     * Set in iniciarCadastro and reset to insercao by novoRegistro; the switch in salvarRegistro
     * reads it to choose between insert and update SQL.
     */
    private TipoOperacao operacao;

    /**
     * Internal INTEGER column for ID_ATENDIMENTO. In insert mode salvarRegistro fills it with the
     * next id just before it generates the insert SQL; the update path never sets it.
     */
    CampoValor campoId_chave;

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
     * Builds three stacked white panels: a title bar, the name field and a button row. It has to
     * run before iniciarCadastro, because that method hands the pnlCentro created here to the base
     * class.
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

        // When the form itself gets focus, focus is moved straight on to the name field.
        addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                formFocusGained(evt);
            }
        });
        setLayout(new BorderLayout());

        pnlTopo.setBackground(new Color(255, 255, 255));
        pnlTopo.setPreferredSize(new Dimension(100, 23));

        jLabel8.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabel8.setForeground(new Color(0, 102, 153));
        jLabel8.setText("Dados do Atendimento");

        jSeparator6.setBackground(new Color(238, 238, 238));
        jSeparator6.setForeground(new Color(0, 153, 153));

        GroupLayout pnlTopoLayout = new GroupLayout(pnlTopo);
        pnlTopo.setLayout(pnlTopoLayout);
        pnlTopoLayout.setHorizontalGroup(
                pnlTopoLayout.createParallelGroup(GroupLayout.LEADING)
                .add(jSeparator6, GroupLayout.DEFAULT_SIZE, 444, Short.MAX_VALUE)
                .add(pnlTopoLayout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel8)
                .addContainerGap(308, Short.MAX_VALUE)));
        pnlTopoLayout.setVerticalGroup(
                pnlTopoLayout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, pnlTopoLayout.createSequentialGroup()
                .add(jLabel8)
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jSeparator6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));

        add(pnlTopo, java.awt.BorderLayout.NORTH);

        pnlCentro.setBackground(new Color(255, 255, 255));

        jLabel5.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabel5.setText("Nome:");

        txtNome.setFont(new Font("Dialog", Font.PLAIN, 12));
        // The component name "nome" is set here, and txtNome is the only input inside pnlCentro,
        // the container later passed to addContainer.
        txtNome.setName("nome");
        txtNome.setPreferredSize(new Dimension(67, 21));
        // Upper-cases the name whenever the field loses focus. salvarRegistro does the same again,
        // so the stored text is upper case even if focus never left the field.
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
                pnlCentroLayout.createParallelGroup(GroupLayout.LEADING)
                .add(pnlCentroLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlCentroLayout.createParallelGroup(GroupLayout.LEADING)
                .add(pnlCentroLayout.createSequentialGroup()
                .add(jLabel5)
                .addContainerGap(397, Short.MAX_VALUE))
                .add(pnlCentroLayout.createSequentialGroup()
                .add(txtNome, GroupLayout.DEFAULT_SIZE, 376, Short.MAX_VALUE)
                .add(58, 58, 58)))));
        pnlCentroLayout.setVerticalGroup(
                pnlCentroLayout.createParallelGroup(GroupLayout.LEADING)
                .add(pnlCentroLayout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel5)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(txtNome, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(21, Short.MAX_VALUE)));

        add(pnlCentro, java.awt.BorderLayout.CENTER);

        pnlBaixo.setBackground(new Color(255, 255, 255));

        jSeparator5.setBackground(new Color(238, 238, 238));
        jSeparator5.setForeground(new Color(0, 153, 153));

        btnSalvarFechar.setBackground(new Color(204, 204, 204));
        btnSalvarFechar.setFont(new Font("Dialog", Font.PLAIN, 11));
        btnSalvarFechar.setMnemonic('F');
        btnSalvarFechar.setText("Salvar & Fechar - F4");
        btnSalvarFechar.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSalvarFecharActionPerformed(evt);
            }
        });

        btnCancelar.setBackground(new Color(204, 204, 204));
        btnCancelar.setFont(new Font("Dialog", Font.PLAIN, 11));
        btnCancelar.setMnemonic('C');
        btnCancelar.setText("Cancelar - F5");
        btnCancelar.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });

        btnSalvarNovo.setBackground(new Color(204, 204, 204));
        btnSalvarNovo.setFont(new Font("Dialog", Font.PLAIN, 11));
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
                pnlBaixoLayout.createParallelGroup(GroupLayout.LEADING)
                .add(jSeparator5, GroupLayout.DEFAULT_SIZE, 444, Short.MAX_VALUE)
                .add(pnlBaixoLayout.createSequentialGroup()
                .addContainerGap()
                .add(btnSalvarNovo)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(btnSalvarFechar)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(btnCancelar)
                .addContainerGap(69, Short.MAX_VALUE)));
        pnlBaixoLayout.setVerticalGroup(
                pnlBaixoLayout.createParallelGroup(GroupLayout.LEADING)
                .add(pnlBaixoLayout.createSequentialGroup()
                .add(jSeparator5, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pnlBaixoLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(btnSalvarFechar)
                .add(btnSalvarNovo)
                .add(btnCancelar))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        add(pnlBaixo, java.awt.BorderLayout.SOUTH);
    }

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

    private void txtNomeFocusLost(FocusEvent evt) {
        txtNome.setText(txtNome.getText().toUpperCase());
    }

    /**
     * A null valorChavePrimaria opens the form for a new record; otherwise the array holds the key
     * of the row to edit. initComponents must come first because iniciarCadastro uses the panel it
     * builds.
     */
    public TipoAtendimentoCad(Acesso acesso, String[] valorChavePrimaria) {
        super(acesso);
        this.acesso = acesso;

        initComponents();
        iniciarCadastro(valorChavePrimaria);
    }

    private void iniciarCadastro(String[] valorChavePrimaria) {
        //INFORMAÇÕES BÁSICAS
        super.setTabela("SOCIAL_ATENDIMENTO");
        // The key column is declared as VARCHAR to locate the row, while addCampoInterno below
        // registers the same column as INTEGER so an insert can carry the new id.
        super.getChavePrimaria().addCampo("ID_ATENDIMENTO", Types.VARCHAR, null);
        // Stores the key values given to the constructor; null here means no existing row is
        // targeted.
        super.setValor(valorChavePrimaria);

        //CAMPOS
        campoId_chave = super.addCampoInterno("ID_ATENDIMENTO", Types.INTEGER, null);
        // Registers the centre panel with the base class, which is how the name field takes part
        // in preencherCampos and in the generated SQL.
        super.addContainer(pnlCentro);

        //TIPO DE OPERACAO
        if (valorChavePrimaria == null) {
            operacao = TipoOperacao.insercao;
        } else {
            operacao = TipoOperacao.alteracao;
            // Only edit mode loads the existing row into the fields; insert mode starts with an
            // empty name.
            super.preencherCampos(true);
        }
    }

    protected void eventoF3() {
        salvarRegistro(true);
    }

    protected void eventoF4() {
        salvarRegistro(false);
    }

    protected void eventoF5() {
        cancelar();
    }

    private void cancelar() {
        fechar();
    }

    /**
     * inserirNovo picks what happens after a successful commit: true clears the form for another
     * record, false closes it. On any failure the form stays open with its contents.
     */
    public void salvarRegistro(boolean inserirNovo) {
        txtNome.setText(txtNome.getText().toUpperCase());
        // A blank name stops the save before any lock or SQL, so the transaction is not touched.
        if (!permitirSalvar()) {
            return;
        }
        int registrosAfetados = 0;
        String sql;
        try {
            switch (operacao) {
                case insercao:
                    // The exclusive lock is taken inside the same transaction as the insert and
                    // lasts until commit or rollback. This keeps a second session from reading the
                    // same MAX and generating a duplicate id.
                    acesso.executarUpdate(getTransacao(), "LOCK TABLE SOCIAL_ATENDIMENTO IN EXCLUSIVE MODE");
                    String sql_ultimo = "SELECT MAX(ID_ATENDIMENTO) AS ULTIMO FROM SOCIAL_ATENDIMENTO";
                    EddyDataSource.Query qry = acesso.newQuery(sql_ultimo);
                    qry.next();
                    // The new id is one more than the current maximum. For example, if the highest
                    // ID_ATENDIMENTO is 41, the new row gets 42.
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
            // Zero changed rows raises an exception that falls into the catch below. Exactly one
            // is committed. More than one is rolled back and reported through the same catch.
            if (registrosAfetados == 0) {
                throw new Exception("O registro não foi salvo.", null);
            } else if (registrosAfetados == 1) {
                getTransacao().commit();
            } else if (registrosAfetados > 1) {
                getTransacao().rollback();
                throw new Exception("Múltiplos registros afetados.");
            }
        } catch (Exception e) {
            // A failed rollback is only printed, so the user still sees the message for the
            // original failure.
            try {
                getTransacao().rollback();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Util.erro("Falha ao salvar registro.", e);
            // Returning here skips the reset or close, so the user can correct the data and try
            // again.
            return;
        }
        // A failed save has returned above with the form unchanged, so this runs only after a
        // commit: the form is cleared or closed as requested.
        if (inserirNovo) {
            novoRegistro();
        } else {
            fechar();
        }
    }

    /**
     * Clearing the key and switching back to insercao makes the next save insert a fresh row. A
     * new transaction is opened because the previous one has already been committed.
     */
    private void novoRegistro() {
        operacao = TipoOperacao.insercao;
        super.setValor(null);
        txtNome.setText("");
        novaTransacao();
        txtNome.requestFocus();
    }

    /**
     * Runs the base class close first, then notifies the callback if one was set, for example so a
     * calling screen can refresh.
     */
    @Override
    public void fechar() {
        super.fechar();
        if (callback != null) {
            callback.acao();
        }
    }

    /**
     * Only a name that is empty or all whitespace is rejected; length and duplicates are not
     * checked here.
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

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

}
