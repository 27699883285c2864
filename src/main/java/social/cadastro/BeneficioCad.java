/*
 * Edits a single SOCIAL_BENEFICIO record, made of a name and a type picked from three fixed
 * options, in a panel built by initComponents. The constructor builds the widgets, then
 * iniciarCadastro registers the table, the key and pnlCentro with the ModeloCadastro base and,
 * when a key is given, loads the stored record. Buttons, keys and the F3, F4 and F5 events all
 * lead to salvarRegistro or fechar; salvarRegistro validates, writes inside the base class
 * transaction and commits only when exactly one row changed. fechar then runs the callback that
 * the listing screen installs to take this form out.
 */
package social.cadastro;

import componente.Acesso;
import componente.Callback;
import componente.EddyDataSource;
import componente.Util;

import eddydata.modelo.ModeloCadastro;
import eddydata.sql.CampoValor;
import eddydata.sql.Valor;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Types;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

public class BeneficioCad extends ModeloCadastro {

    private Callback callback;
    private Acesso acesso;
    /**
     * Set in iniciarCadastro from whether a key was given and reset to insercao by novoRegistro;
     * salvarRegistro chooses INSERT or UPDATE from it.
     */
    private TipoOperacao operacao;
    /**
     * Internal ID_BENEFICIO field that salvarRegistro fills with the next free ID just before the
     * INSERT SQL is generated.
     */
    CampoValor campoId_chave;
    private JButton btnCancelar;
    private JButton btnSalvarFechar;
    private JButton btnSalvarNovo;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel8;
    private JSeparator jSeparator5;
    private JSeparator jSeparator6;
    private JPanel pnlBaixo;
    private JPanel pnlCentro;
    private JPanel pnlTopo;
    private JTextField txtNome;
    private JComboBox txtTipo;

    /**
     * Builds three stacked panels, a title strip at NORTH, the name and type inputs at CENTER and
     * the three action buttons at SOUTH, each with an org.jdesktop GroupLayout, and wires each
     * listener to a handler method below.
     */
    private void initComponents() {

        pnlTopo = new JPanel();
        jLabel8 = new JLabel();
        jSeparator6 = new JSeparator();
        pnlCentro = new JPanel();
        jLabel5 = new JLabel();
        txtNome = new JTextField();
        txtTipo = new JComboBox<>();
        jLabel6 = new JLabel();
        pnlBaixo = new JPanel();
        jSeparator5 = new JSeparator();
        btnSalvarFechar = new JButton();
        btnCancelar = new JButton();
        btnSalvarNovo = new JButton();

        // Focus that reaches the form goes straight to the name field.
        addFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent evt) {
                formFocusGained(evt);
            }
        });

        setLayout(new BorderLayout());

        pnlTopo.setBackground(new java.awt.Color(255, 255, 255));
        pnlTopo.setPreferredSize(new java.awt.Dimension(100, 23));

        jLabel8.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabel8.setForeground(new java.awt.Color(0, 153, 153));
        jLabel8.setText("Dados da Benefício");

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
                .addContainerGap(317, Short.MAX_VALUE)));
        pnlTopoLayout.setVerticalGroup(
                pnlTopoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlTopoLayout.createSequentialGroup()
                .add(jLabel8)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 7, Short.MAX_VALUE)
                .add(jSeparator6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)));

        add(pnlTopo, java.awt.BorderLayout.NORTH);

        pnlCentro.setBackground(new java.awt.Color(255, 255, 255));

        jLabel5.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel5.setText("Nome:");

        // Component names are set to column names, nome here and TIPO_BENEFICIO below; pnlCentro,
        // which holds both inputs, is passed to addContainer in iniciarCadastro.
        txtNome.setName("nome"); // NOI18N
        txtNome.setPreferredSize(new java.awt.Dimension(67, 21));
        // Upper-casing on focus loss shows the user the same text that salvarRegistro upper-cases
        // again before saving.
        txtNome.addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent evt) {
                txtNomeFocusLost(evt);
            }
        });
        txtNome.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                txtNomeKeyPressed(evt);
            }
        });

        txtTipo.setBackground(new java.awt.Color(250, 250, 255));
        txtTipo.setForeground(new java.awt.Color(0, 0, 102));
        txtTipo.setName("TIPO_BENEFICIO"); // NOI18N
        txtTipo.setOpaque(false);
        txtTipo.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                txtTipoKeyPressed(evt);
            }
        });

        jLabel6.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel6.setText("Tipo:");

        org.jdesktop.layout.GroupLayout pnlCentroLayout = new org.jdesktop.layout.GroupLayout(pnlCentro);
        pnlCentro.setLayout(pnlCentroLayout);
        pnlCentroLayout.setHorizontalGroup(
                pnlCentroLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(pnlCentroLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlCentroLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                .add(jLabel6)
                .add(jLabel5))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlCentroLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(txtNome, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 363, Short.MAX_VALUE)
                .add(txtTipo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 185, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap()));
        pnlCentroLayout.setVerticalGroup(
                pnlCentroLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(pnlCentroLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlCentroLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                .add(jLabel5)
                .add(txtNome, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 21, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlCentroLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                .add(jLabel6)
                .add(txtTipo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        add(pnlCentro, java.awt.BorderLayout.CENTER);

        pnlBaixo.setBackground(new java.awt.Color(255, 255, 255));

        jSeparator5.setBackground(new java.awt.Color(238, 238, 238));
        jSeparator5.setForeground(new java.awt.Color(0, 153, 153));

        btnSalvarFechar.setBackground(new java.awt.Color(204, 204, 204));
        btnSalvarFechar.setFont(new java.awt.Font("Bitstream Vera Sans", 0, 11));
        btnSalvarFechar.setMnemonic('F');
        btnSalvarFechar.setText("Salvar & Fechar - F4");
        btnSalvarFechar.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSalvarFecharActionPerformed(evt);
            }
        });

        btnCancelar.setBackground(new java.awt.Color(204, 204, 204));
        btnCancelar.setFont(new java.awt.Font("Bitstream Vera Sans", 0, 11));
        btnCancelar.setMnemonic('C');
        btnCancelar.setText("Cancelar - F5");
        btnCancelar.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });

        btnSalvarNovo.setBackground(new java.awt.Color(204, 204, 204));
        btnSalvarNovo.setFont(new java.awt.Font("Bitstream Vera Sans", 0, 11));
        btnSalvarNovo.setMnemonic('O');
        btnSalvarNovo.setText("Salvar & Novo - F3");
        btnSalvarNovo.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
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
                .addContainerGap(33, Short.MAX_VALUE)));
        pnlBaixoLayout.setVerticalGroup(
                pnlBaixoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(pnlBaixoLayout.createSequentialGroup()
                .add(jSeparator5, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlBaixoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                .add(btnSalvarFechar)
                .add(btnSalvarNovo)
                .add(btnCancelar))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        add(pnlBaixo, java.awt.BorderLayout.SOUTH);
    }

    /**
     * Handlers below only forward to the F-key events, so buttons and keys share one save and
     * close path.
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

    /**
     * Enter or Down moves from the name to the type, giving a keyboard path through both inputs.
     */
    private void txtNomeKeyPressed(KeyEvent evt) {
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_DOWN)) {
            txtTipo.requestFocus();
        }
    }

    /**
     * Enter on the type box saves and starts a new record, like F3; Up returns to the name only
     * while the popup is closed, so Up can still move through the open list.
     */
    private void txtTipoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            eventoF3();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP) && (txtTipo.isPopupVisible() == false)) {
            txtNome.requestFocus();
        }
    }

    private void txtNomeFocusLost(FocusEvent evt) {
        // Runs on every focus loss, so even a name that is never saved is shown upper-cased.
        txtNome.setText(txtNome.getText().toUpperCase());
    }

    private void preencherTipo() {
        // Parallel arrays: the alias is shown, the letter is the value. The loop runs over
        // nomesTipo, so siglasTipo needs at least as many entries.
        String[] siglasTipo = {"M", "E", "F"};
        String[] nomesTipo = {"MUNICIPAL", "ESTADUAL", "FEDERAL"};
        for (int i = 0; i < nomesTipo.length; i++) {
            Valor valor = new Valor();
            valor.setAlias(nomesTipo[i]);
            valor.setValor(siglasTipo[i]);
            txtTipo.addItem(valor);
        }
        // Index -1 leaves no type chosen, so permitirSalvar rejects the save until the user picks
        // one; the options are added before preencherCampos runs in iniciarCadastro.
        txtTipo.setSelectedIndex(-1);
    }

    public BeneficioCad(Acesso acesso, String[] valorChavePrimaria) {
        super(acesso);
        this.acesso = acesso;
        // Must run first, because iniciarCadastro registers pnlCentro and fills txtTipo, and both
        // must already exist.
        initComponents();
        iniciarCadastro(valorChavePrimaria);
    }

    /**
     * The key goes into the base class primary key as VARCHAR, while the internal field used to
     * assign new IDs is INTEGER. A null key means insert mode and leaves the fields empty; any
     * other key switches to alteracao and loads the stored record into the screen.
     */
    private void iniciarCadastro(String[] valorChavePrimaria) {
        super.setTabela("SOCIAL_BENEFICIO");       // Nome da tabela no banco de dados
        super.getChavePrimaria().addCampo("ID_BENEFICIO", Types.VARCHAR, null);
        super.setValor(valorChavePrimaria);
        campoId_chave = super.addCampoInterno("ID_BENEFICIO", Types.INTEGER, null);
        super.addContainer(pnlCentro);
        preencherTipo();
        if (valorChavePrimaria == null) {   // Inserir
            this.operacao = TipoOperacao.insercao;
        } else {                            // Alterar
            this.operacao = TipoOperacao.alteracao;
            super.preencherCampos(true);            // Preencher os campos na tela
        }
    }

    /**
     * F3 saves and keeps the form open for another record, F4 saves and closes, and F5 closes
     * without saving.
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

    // Salva o registro e executa a ação de acordo com o parâmetro
    public void salvarRegistro(boolean inserirNovo) {
        //Passar o nome para maiúsculo
        txtNome.setText(txtNome.getText().toUpperCase());
        // Validation runs before any SQL, so a missing name or type returns without touching the
        // transaction.
        if (!permitirSalvar()) {
            return;
        }
        int registrosAfetados = 0;
        try {
            String sql;
            switch (operacao) {
                case insercao:
                    // Próximo ID: maior ID existente + 1
                    acesso.executarUpdate(getTransacao(), "LOCK TABLE SOCIAL_BENEFICIO IN EXCLUSIVE MODE");
                    // The table lock is taken in the same transaction just before MAX is read, and
                    // it is held until that transaction ends, so other writers wait and two
                    // inserts cannot compute the same next ID.
                    String sql_ultimo = "SELECT MAX(ID_BENEFICIO) AS ULTIMO FROM SOCIAL_BENEFICIO";
                    EddyDataSource.Query qry = acesso.newQuery(sql_ultimo);
                    qry.next();
                    // Next ID is the largest stored one plus one: if the highest ID_BENEFICIO is
                    // 41, the new record gets 42.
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
            // Exactly one affected row is the only outcome that commits; zero rows throws, and
            // more than one rolls back and throws, so both reach the catch block below.
            if (registrosAfetados == 0) {
                throw new Exception("O registro não foi salvo.", null);
            } else if (registrosAfetados == 1) {
                getTransacao().commit();
            } else if (registrosAfetados > 1) {
                getTransacao().rollback();
                throw new Exception("Múltiplos registros afetados.");
            }
        } catch (Exception e) {
            // Any failure rolls back and is reported through Util.erro, then the method returns
            // without clearing or closing the form, so the user can fix the data and save again.
            try {
                getTransacao().rollback();
            } catch (Exception ex) {
                // A failed rollback is only printed, so the original error is still the one shown
                // to the user.
                ex.printStackTrace();
            }
            Util.erro("Falha ao salvar registro.", e);
            return;
        }
        // Reached only after a commit.
        if (inserirNovo) {      // Ok and Insert
            novoRegistro();
        } else {                // Ok and Close
            fechar();
        }
    }

    /**
     * Prepares another insert after Salvar & Novo; a new transaction is opened because the
     * previous one has already been committed.
     */
    private void novoRegistro() {
        // Modo de inserção
        operacao = TipoOperacao.insercao;
        // Preencher os campos com valor null
        super.setValor(null);
        txtNome.setText("");
        // Criar uma nova transação
        novaTransacao();
        // Focar no primeiro campo
        txtNome.requestFocus();
    }

    @Override
    public void fechar() {
        // The base close runs before the callback; Beneficio's callback then removes this form and
        // refreshes its grid.
        super.fechar();
        if (callback != null) {
            callback.acao();
        }
    }

    private boolean permitirSalvar() {
        // trim makes a name of only spaces fail too; the name problem is shown as an alert and the
        // missing type as an error.
        if (txtNome.getText().trim().length() == 0) {
            Util.mensagemAlerta("É necessário digitar um nome para o benefício");
            return false;
        }
        if (txtTipo.getSelectedIndex() == -1) {
            Util.mensagemErro("É necessário escolher o tipo do benefício");
            return false;
        }
        return true;
    }

    public Callback getCallback() {
        return callback;
    }

    /**
     * Must be set before the form closes for the callback to run; with none set, fechar only runs
     * the base close.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
