/*
 * Edits one row of the PESSOA table through the inherited ModeloCadastro field machinery, and the
 * person's links to properties in PESSOA_IMOVEL through SQL written here. iniciarCadastro loads
 * every lookup list before the inherited preencherCampos fills the fields, so stored codes can
 * find their items. salvarRegistro then builds an INSERT or UPDATE from the same fields and
 * commits only when exactly one row changed. The link list keeps display strings in list and
 * matching id arrays in chaves under the same indexes, and eventoF10, eventoF12 and
 * fillListVinculos always change both together. Showing the link tab saves the person first,
 * because each link row needs the person id, and cancelar deletes a row saved that way.
 */
package social.pessoa;
import componente.Acesso;
import componente.Callback;
import componente.EddyDataSource;
import componente.EddyFormattedTextField;
import componente.EddyLinkLabel;
import componente.Util;

import eddydata.modelo.ModeloCadastro;
import eddydata.modelo.janela.DlgProgresso;
import eddydata.sql.CampoValor;
import eddydata.sql.Valor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import social.imovel.ComboGlobal;
import social.imovel.DlgBuscaCidade;
import social.imovel.DlgBuscaLogradouro;

/**
 * Person registration screen: general, personal and property-link tabs,
 * the lookup links and the bottom buttons. Keyboard moves between fields are wired by hand in each
 * KeyPressed handler. The address combos cascade from UF to city to street, guarded by the
 * combo.peopleOn flags. Most handlers move focus between fields on Enter and the arrow keys;
 * the rest fill the address from existing property records and reject a CPF/CNPJ that is already
 * registered. Tab 0 holds the general data, tab 1 the personal data and tab 2 the address and the
 * property links, and the F6–F8 handlers act on whichever of these tabs is selected. The form is
 * built and the record loaded on a worker thread while a progress dialog is shown.
 */
public class PessoaCad extends ModeloCadastro {

    private JButton btnCancelar;
    private JButton btnSalvarFechar;
    private JButton btnSalvarNovo;
    private JCheckBox cbIs_estudante;
    private JCheckBox cbIs_registrado;
    private JLabel dt_pessoa;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel2;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel37;
    private JLabel jLabel38;
    private JLabel jLabel39;
    private JLabel jLabel4;
    private JLabel jLabel41;
    private JLabel jLabel42;
    private JLabel jLabel43;
    private JLabel jLabel44;
    private JLabel jLabel45;
    private JLabel jLabel46;
    private JLabel jLabel47;
    private JLabel jLabel48;
    private JLabel jLabel49;
    private JLabel jLabel50;
    private JLabel jLabel51;
    private JLabel jLabel52;
    private JLabel jLabel53;
    private JLabel jLabel54;
    private JLabel jLabel55;
    private JLabel jLabel56;
    private JLabel jLabel57;
    private JLabel jLabel6;
    private JLabel jLabel65;
    private JLabel jLabel66;
    private JLabel jLabel7;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel6;
    private JScrollPane jScrollPane1;
    public EddyLinkLabel lbFileChooser10;
    public EddyLinkLabel lbFileChooser11;
    public EddyLinkLabel lbFileChooser12;
    public EddyLinkLabel lbFileChooser13;
    public EddyLinkLabel lbFileChooser14;
    public EddyLinkLabel lbFileChooser15;
    public EddyLinkLabel lbFileChooser16;
    public EddyLinkLabel lbFileChooser17;
    public EddyLinkLabel lbFileChooser18;
    public EddyLinkLabel lbFileChooser6;
    public EddyLinkLabel lbFileChooser9;
    private JList listVinculos;
    private JPanel pnlBaixo;
    private JPanel pnlCentro;
    private JPanel pnlDadosTrabalhador;
    private JPanel pnlGeral;
    private JPanel pnlPessoal;
    private JTabbedPane pnlTab;
    private JTextField txtBairro;
    private EddyFormattedTextField txtCPF;
    private EddyFormattedTextField txtCadastro;
    private JComboBox txtCargo;
    private JTextField txtCart_Prof;
    private JTextField txtCartao_cidadao;
    private EddyFormattedTextField txtCep;
    private JComboBox txtCidade;
    private JComboBox txtCod_cidade_eleitor;
    private JComboBox txtCod_cidade_migracao;
    private JComboBox txtCod_cidade_nasc;
    private JTextField txtCodigo;
    private JComboBox txtComplemento;
    private JComboBox txtCor;
    private EddyFormattedTextField txtDtVinculo;
    private EddyFormattedTextField txtDt_admissao;
    private EddyFormattedTextField txtDt_emissao_cart;
    private EddyFormattedTextField txtDt_emissao_rg;
    private EddyFormattedTextField txtDt_migracao;
    private JTextField txtEmail;
    private JComboBox txtEstCivil;
    private JComboBox txtGrau_instrucao;
    private JComboBox txtLogradouro;
    private JTextField txtNacionalidade;
    private EddyFormattedTextField txtNascimento;
    private JTextField txtNome;
    private JTextField txtNumero;
    private JComboBox txtOrgao_exp_rg;
    private JTextField txtPessoaMorador;
    private JTextField txtPis;
    private JComboBox txtProfissao;
    private JTextField txtReferencia;
    private JComboBox txtReligiao;
    private JTextField txtRenda;
    private JTextField txtReservista;
    private JTextField txtRg;
    private JComboBox txtSexo;
    private JComboBox txtSituacao;
    private EddyFormattedTextField txtTel1;
    private EddyFormattedTextField txtTel2;
    private EddyFormattedTextField txtTel3;
    private EddyFormattedTextField txtTel4;
    private JComboBox txtTipo_Pessoa;
    private JComboBox txtTp_Sanguineo;
    private JComboBox txtUF;
    private JComboBox txtUF_Rg;
    private JComboBox txtVinculo;
    /**
     * Holds the UF, city and street lists that the address combos copy their models from
     * (cmbUFClone, cmbCidadeClone, cmbLogClone), plus the peopleOn flags. Index 0 of the flags
     * gates txtUFActionPerformed, index 1 gates txtCidadeActionPerformed and index 2 gates
     * txtLogradouroActionPerformed. Code that sets several address combos in a row turns the flags
     * off first, so that one programmatic change does not start a cascade that clears the fields
     * set just before it.
     */
    private ComboGlobal combo = new ComboGlobal();
    /**
     * Document kind chosen by selecionarMascara: 1 when the person type is index 0 (pessoa
     * física), 2 when it is index 1 (pessoa jurídica), -1 for any other index. verificarCPFCNPJ
     * runs the CPF check for 1 and the CNPJ check for 2, and accepts any text for every other
     * value, including the starting 0 that holds before selecionarMascara has first run.
     */
    private byte pessoa;
    /**
     * True while iniciarCadastro is still filling the combos. Adding the first item to an empty
     * txtTipo_Pessoa selects it and fires its action listener, which calls selecionarMascara;
     * while this flag is set, that method returns at once instead of working on fields whose lists
     * are only half loaded. It turns false once, just before iniciarCadastro calls
     * selecionarMascara itself.
     */
    private boolean iniciando = true;
    /**
     * Gate for txtComplementoActionPerformed. Code that empties or refills txtComplemento sets it
     * to false first, because removeAllItems and the first addItem both change the selection and
     * fire the action listener. Without the gate, that listener would run a property query with no
     * complement selected, or with only the first complement, before the list is complete.
     */
    private boolean controlComplTrab = false;
    /**
     * Text of txtNumero when it gained focus. txtNumeroFocusLost skips its property lookup when
     * the text is unchanged. txtLogradouroFocusLost sets it to an empty string, so changing the
     * street always forces a fresh lookup for the number already typed.
     */
    private String inputTextTrab = null;
    /**
     * Both ids start at -1 rather than null, so unboxing them before any record is loaded yields
     * -1 instead of throwing NullPointerException. -1 means no saved record. novoRegistro sets both
     * ids back to -1.
     */
    private Integer current_idProperty = -1;
    private Integer current_idPerson = -1;
    /**
     * Maps a row index of list and listVinculos to an array of id_pessoa, id_imovel, tp_vinculo
     * and start date text. The keys must run from 0 to list.size() - 1 with no gaps, because
     * eventoF12 finds the entry from the selected row index. updateHash closes the gap after a
     * removal, and fillListVinculos rebuilds the map from scratch.
     */
    private Hashtable<Integer, Object[]> chaves = new Hashtable<Integer, Object[]>();
    /**
     * Display text of each open link, one entry per row of listVinculos. It is handed to
     * setListData again after each add, removal or reload.
     */
    private Vector<String> list = new Vector<String>();
    /**
     * True once a PESSOA row exists for this form. A committed insert sets it, loading an existing
     * record sets it, a failed insert clears it and novoRegistro resets it. jPanel2ComponentShown
     * tries a partial save while it is false.
     */
    private boolean currentSavedRecord = false;
    /**
     * Set only by a partial save, which jPanel2ComponentShown triggers. If the user then cancels,
     * cancelar deletes that row, so a form left half done does not leave a person behind.
     */
    private boolean halfSaved = false;
    private Acesso acesso;
    private Callback callback;
    private ModeloCadastro.TipoOperacao operacao;
    /**
     * CPF text when txtCPF gained focus. txtCPFFocusLost runs its duplicate query only when the
     * text differs from this value. Passing through an existing record's own CPF without changing
     * it therefore does not report that same record as a duplicate.
     */
    String inputCPF = "";
    /**
     * Neighbourhood id of the address shown on tab 2. It is taken from a property lookup, a person
     * search or a street search, and set back to null whenever the UF, city or street changes.
     * eventoF10 refuses to create a link while it is null.
     */
    private Integer id_bairro;
    /**
     * Último número de cartão cidadão gerado
     */
    private int ultimo_cartao = 0;
    /**
     * Indica se o número do cartão cidadão é exigido ao salvar uma pessoa
     * física residente na cidade padrão
     */
    private boolean usa_cartao_cidadao;
    private boolean tributario;
    /**
     * Internal field bound to ID_PESSOA. On insert it receives MAX(ID_PESSOA) + 1 before the
     * INSERT is generated. After preencherCampos or a save, the code reads the person id from
     * here, for the link list and for the partial-save key.
     */
    private CampoValor campoId_cidadao;
    /**
     * These two internal fields carry IS_ESTUDANTE and IS_REGISTRADO, because both checkboxes have
     * empty names. salvarRegistro copies the boxes in as "0" for checked and "1" for unchecked,
     * and iniciarCadastro applies the same mapping when reading them back.
     */
    private CampoValor campoIs_estudante;
    private CampoValor campoIs_registrado;

    /**
     * Stores the access object and options, then does all building and loading inside a progress
     * dialog. valorChavePrimaria holds the ID_PESSOA to edit, or null for a new person.
     * usa_cartao_cidadao keeps the citizen card field editable and turns on the card question in
     * salvarRegistro.
     */
    public PessoaCad(Acesso acesso, String[] valorChavePrimaria, boolean usa_cartao_cidadao, boolean tributario)
    {
        super(acesso);
        this.acesso = acesso;
        this.usa_cartao_cidadao = usa_cartao_cidadao;
        this.tributario = tributario;
        // Final copy, so that the anonymous worker thread below can read the key.
        final String[] valorChavePrimaria_ = valorChavePrimaria;

        // The dialog's setVisible is overridden so that showing it also starts the loading thread.
        // The constructor ends by showing the dialog, and that call is where it waits while the
        // form loads.
        final DlgProgresso dlg = new DlgProgresso((java.awt.Frame) this.getTopLevelAncestor(), true)
        {
            @Override
            public void setVisible(boolean b)
            {
                if (b)
                {
                    // The thread is started before super.setVisible(b) because, for a modal
                    // dialog, that call returns only after the dialog is disposed. The dispose is
                    // done by this thread's finally block.
                    new Thread()
                    {

                        @Override
                        public void run()
                        {

                            try
                            {
                                // All cascade flags stay off while components are built and
                                // records loaded. The UF, city and street selections made during
                                // setup therefore neither reload lists nor clear fields.
                                for (int i = 0; i < combo.peopleOn.length; i++)
                                {
                                    combo.peopleOn[i] = false;
                                }
                                initComponents();
                                // Items are added in the order of ComboGlobal.vinculos, so an
                                // item's index is its tp_vinculo code. eventoF10 stores
                                // getSelectedIndex() as the type, and fillListVinculos looks the
                                // label up as vinculos[tp_vinculo].
                                for (String s : ComboGlobal.vinculos)
                                {
                                    txtVinculo.addItem(s);
                                }
                                iniciarCadastro(valorChavePrimaria_);
                                // From here on, the cascade handlers react to user changes of UF,
                                // city and street.
                                for (int i = 0; i < combo.peopleOn.length; i++)
                                {
                                    combo.peopleOn[i] = true;
                                }
                            }
                            finally
                            {
                                // Hiding the panel and showing it again makes Swing revalidate and
                                // repaint it with the components that were added on the worker
                                // thread.
                                PessoaCad.this.setVisible(false);
                                PessoaCad.this.setVisible(true);
                                // Disposing the dialog releases the constructor's waiting
                                // setVisible(true). Because it sits in finally, it also runs when
                                // loading throws, for example from the RuntimeException that the
                                // combo loaders raise.
                                dispose();
                            }

                        }

                    }.start();
                }
                super.setVisible(b);
            }

        };
        // Indeterminate mode, because loading has no step count to report.
        dlg.getLabel().setText("Obtendo informações...");
        dlg.setIndeterminado(true);
        dlg.setVisible(true);

    }

    /**
     * Creates every component, attaches each listener to its handler method and lays out the tabs
     * with GroupLayout. The tabs are added in a fixed order, and that order gives the indexes 0, 1
     * and 2 that the key handlers and eventoF6 to eventoF10 test. Changing the order of the addTab
     * calls breaks all of that navigation and search logic.
     */
    private void initComponents() {
        pnlCentro = new JPanel();
        pnlTab = new JTabbedPane();
        pnlGeral = new JPanel();
        jLabel3 = new JLabel();
        txtNome = new JTextField();
        jLabel6 = new JLabel();
        txtCPF = new EddyFormattedTextField();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        txtCartao_cidadao = new JTextField();
        jLabel12 = new JLabel();
        txtTel1 = new EddyFormattedTextField();
        jLabel13 = new JLabel();
        txtTel2 = new EddyFormattedTextField();
        dt_pessoa = new JLabel();
        txtNascimento = new EddyFormattedTextField();
        jLabel15 = new JLabel();
        txtCadastro = new EddyFormattedTextField();
        jLabel23 = new JLabel();
        txtEmail = new JTextField();
        txtTipo_Pessoa = new JComboBox();
        jLabel24 = new JLabel();
        txtTel3 = new EddyFormattedTextField();
        txtTel4 = new EddyFormattedTextField();
        jLabel16 = new JLabel();
        jLabel39 = new JLabel();
        jLabel37 = new JLabel();
        txtSituacao = new JComboBox();
        txtCodigo = new JTextField();
        pnlDadosTrabalhador = new JPanel();
        jLabel7 = new JLabel();
        txtProfissao = new JComboBox();
        jLabel27 = new JLabel();
        txtDt_admissao = new EddyFormattedTextField();
        cbIs_registrado = new JCheckBox();
        jLabel28 = new JLabel();
        txtRenda = new JTextField();
        jLabel29 = new JLabel();
        txtPis = new JTextField();
        jLabel30 = new JLabel();
        jLabel31 = new JLabel();
        txtCart_Prof = new JTextField();
        jLabel32 = new JLabel();
        txtDt_emissao_cart = new EddyFormattedTextField();
        lbFileChooser10 = new EddyLinkLabel();
        lbFileChooser17 = new EddyLinkLabel();
        txtCargo = new JComboBox();
        pnlPessoal = new JPanel();
        jPanel3 = new JPanel();
        txtRg = new JTextField();
        jLabel45 = new JLabel();
        txtDt_emissao_rg = new EddyFormattedTextField();
        jLabel46 = new JLabel();
        txtUF_Rg = new JComboBox();
        txtOrgao_exp_rg = new JComboBox();
        txtReligiao = new JComboBox();
        jLabel48 = new JLabel();
        txtCor = new JComboBox();
        jLabel49 = new JLabel();
        txtTp_Sanguineo = new JComboBox();
        jLabel50 = new JLabel();
        txtNacionalidade = new JTextField();
        jLabel51 = new JLabel();
        jLabel52 = new JLabel();
        txtCod_cidade_eleitor = new JComboBox();
        jLabel53 = new JLabel();
        txtCod_cidade_nasc = new JComboBox();
        txtGrau_instrucao = new JComboBox();
        cbIs_estudante = new JCheckBox();
        txtReservista = new JTextField();
        jLabel56 = new JLabel();
        txtEstCivil = new JComboBox();
        txtSexo = new JComboBox();
        jLabel57 = new JLabel();
        jLabel65 = new JLabel();
        txtCod_cidade_migracao = new JComboBox();
        jLabel66 = new JLabel();
        txtDt_migracao = new EddyFormattedTextField();
        lbFileChooser11 = new EddyLinkLabel();
        lbFileChooser12 = new EddyLinkLabel();
        lbFileChooser13 = new EddyLinkLabel();
        jLabel44 = new JLabel();
        jLabel55 = new JLabel();
        jLabel54 = new JLabel();
        jLabel47 = new JLabel();
        jPanel2 = new JPanel();
        jLabel26 = new JLabel();
        jPanel6 = new JPanel();
        jLabel25 = new JLabel();
        txtUF = new JComboBox();
        jLabel33 = new JLabel();
        txtCidade = new JComboBox();
        lbFileChooser6 = new EddyLinkLabel();
        jLabel35 = new JLabel();
        lbFileChooser9 = new EddyLinkLabel();
        txtLogradouro = new JComboBox();
        jLabel36 = new JLabel();
        txtNumero = new JTextField();
        jLabel38 = new JLabel();
        txtCep = new EddyFormattedTextField();
        jLabel41 = new JLabel();
        txtReferencia = new JTextField();
        jLabel42 = new JLabel();
        txtComplemento = new JComboBox();
        txtBairro = new JTextField();
        jLabel43 = new JLabel();
        lbFileChooser14 = new EddyLinkLabel();
        txtPessoaMorador = new JTextField();
        jLabel1 = new JLabel();
        txtVinculo = new JComboBox();
        jLabel2 = new JLabel();
        txtDtVinculo = new EddyFormattedTextField();
        jScrollPane1 = new JScrollPane();
        listVinculos = new JList();
        jLabel4 = new JLabel();
        lbFileChooser15 = new EddyLinkLabel();
        lbFileChooser16 = new EddyLinkLabel();
        lbFileChooser18 = new EddyLinkLabel();
        pnlBaixo = new JPanel();
        btnSalvarNovo = new JButton();
        btnSalvarFechar = new JButton();
        btnCancelar = new JButton();

        // Panels and labels get white backgrounds throughout. The 10-pixel white line border on
        // pnlCentro serves as a margin around the tabs.
        setBackground(new Color(255, 255, 255));
        // When focus lands on the panel itself, it is passed on to txtNome.
        addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                formFocusGained(evt);
            }
        });
        setLayout(new BorderLayout());

        pnlCentro.setBackground(new Color(255, 255, 255));
        pnlCentro.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255), 10));

        pnlTab.setBackground(new Color(242, 242, 242));
        pnlTab.setForeground(new Color(1, 1, 1));

        pnlGeral.setBackground(new Color(255, 255, 255));
        pnlGeral.setFont(new Font("Dialog", 0, 11));
        pnlGeral.setPreferredSize(new Dimension(100, 23));

        jLabel3.setBackground(new Color(255, 255, 255));
        jLabel3.setFont(new Font("Dialog", 1, 11));
        jLabel3.setText("C\u00c3\u00b3digo:");

        txtNome.setFont(new Font("Dialog", 1, 12));
        txtNome.setForeground(Color.red);
        // setName values follow the PESSOA column spelling, such as nome here and cpf_cnpj below,
        // which are the NOME and CPF_CNPJ columns read by txtCPFFocusLost's query. pnlGeral and
        // pnlPessoal, which hold these fields, are handed to the base class through addContainer
        // in iniciarCadastro.
        txtNome.setName("nome");
        txtNome.setPreferredSize(new Dimension(67, 21));
        txtNome.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtNomeActionPerformed(evt);
            }
        });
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

        jLabel6.setBackground(new Color(255, 255, 255));
        jLabel6.setFont(new Font("Dialog", 1, 11));
        jLabel6.setText("Nome: ");

        txtCPF.setFont(new Font("Dialog", 0, 11));
        txtCPF.setName("cpf_cnpj");
        // Focus gained stores the current text as inputCPF. Focus lost checks length and check
        // digits, then looks for another person with the same document.
        txtCPF.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCPFFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtCPFFocusLost(evt);
            }
        });
        txtCPF.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCPFKeyPressed(evt);
            }
        });

        jLabel10.setBackground(new Color(255, 255, 255));
        jLabel10.setFont(new Font("Dialog", 0, 11));
        jLabel10.setText("CPF/CNPJ:");

        jLabel11.setBackground(new Color(255, 255, 255));
        jLabel11.setFont(new Font("Dialog", 0, 11));
        jLabel11.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel11.setText("Cart\u00c3\u00a3o Cidad\u00c3\u00a3o:");

        txtCartao_cidadao.setFont(new Font("Dialog", 0, 11));
        txtCartao_cidadao.setName("CARTAO_CIDADAO");
        txtCartao_cidadao.setPreferredSize(new Dimension(67, 21));
        txtCartao_cidadao.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCartao_cidadaoKeyPressed(evt);
            }
        });

        jLabel12.setBackground(new Color(255, 255, 255));
        jLabel12.setFont(new Font("Dialog", 0, 11));
        jLabel12.setText("Tel. Res.:");

        txtTel1.setFont(new Font("Dialog", 0, 11));
        // The phone mask holds 10 digits: 2 inside the parentheses, then 4 and 4.
        txtTel1.setMask("(##)####-####");
        txtTel1.setName("tel1");
        txtTel1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtTel1KeyPressed(evt);
            }
        });

        jLabel13.setBackground(new Color(255, 255, 255));
        jLabel13.setFont(new Font("Dialog", 0, 11));
        jLabel13.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel13.setText("Celular: ");

        txtTel2.setFont(new Font("Dialog", 0, 11));
        txtTel2.setMask("(##)####-####");
        txtTel2.setName("tel2");
        txtTel2.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtTel2KeyPressed(evt);
            }
        });

        dt_pessoa.setBackground(new Color(255, 255, 255));
        dt_pessoa.setFont(new Font("Dialog", 0, 11));
        dt_pessoa.setText("Nascimento: ");

        txtNascimento.setFont(new Font("Dialog", 0, 11));
        // Date fields use ##/##/####, eight digits in all. permitirSalvar rejects a date that was
        // started but has fewer than eight digits.
        txtNascimento.setMask("##/##/####");
        txtNascimento.setName("dt_nascimento");
        txtNascimento.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtNascimentoKeyPressed(evt);
            }
        });

        jLabel15.setBackground(new Color(255, 255, 255));
        jLabel15.setFont(new Font("Dialog", 0, 11));
        jLabel15.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel15.setText("DT. Cadastro: ");

        // The registration date is for display only. iniciarCadastro and novoRegistro set it to
        // Util.hoje() for a new person, and an existing record's value arrives through
        // preencherCampos.
        txtCadastro.setEditable(false);
        txtCadastro.setFocusable(false);
        txtCadastro.setFont(new Font("Dialog", 0, 11));
        txtCadastro.setMask("##/##/####");
        txtCadastro.setName("dt_inscricao");
        txtCadastro.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCadastroKeyPressed(evt);
            }
        });

        jLabel23.setBackground(new Color(255, 255, 255));
        jLabel23.setFont(new Font("Dialog", 0, 11));
        jLabel23.setText("E-mail:");

        txtEmail.setFont(new Font("Dialog", 0, 11));
        txtEmail.setName("e_mail");
        txtEmail.setPreferredSize(new Dimension(67, 21));
        txtEmail.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtEmailKeyPressed(evt);
            }
        });

        // The person-type combo has two listeners with separate jobs. The item listener renames
        // the date label and enables or disables tab 1. The action listener calls
        // selecionarMascara, which swaps the document mask and switches the worker fields on or
        // off.
        txtTipo_Pessoa.setBackground(new Color(250, 250, 255));
        txtTipo_Pessoa.setFont(new Font("Dialog", 0, 11));
        txtTipo_Pessoa.setForeground(new Color(1, 1, 1));
        txtTipo_Pessoa.setName("tp_pessoa");
        txtTipo_Pessoa.setOpaque(false);
        txtTipo_Pessoa.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                txtTipo_PessoaItemStateChanged(evt);
            }
        });
        txtTipo_Pessoa.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtTipo_PessoaActionPerformed(evt);
            }
        });
        txtTipo_Pessoa.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtTipo_PessoaKeyPressed(evt);
            }
        });

        jLabel24.setBackground(new Color(255, 255, 255));
        jLabel24.setFont(new Font("Dialog", 0, 11));
        jLabel24.setText("Tipo Pessoa: ");

        txtTel3.setFont(new Font("Dialog", 0, 11));
        txtTel3.setMask("(##)####-####");
        txtTel3.setName("tel3");
        txtTel3.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtTel3KeyPressed(evt);
            }
        });

        txtTel4.setFont(new Font("Dialog", 0, 11));
        txtTel4.setMask("(##)####-####");
        txtTel4.setName("tel4");
        txtTel4.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtTel4KeyPressed(evt);
            }
        });

        jLabel16.setBackground(new Color(255, 255, 255));
        jLabel16.setFont(new Font("Dialog", 0, 11));
        jLabel16.setText("Tel. Com:");

        jLabel39.setBackground(new Color(255, 255, 255));
        jLabel39.setFont(new Font("Dialog", 0, 11));
        jLabel39.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel39.setText("Tel. Recados:");

        jLabel37.setBackground(new Color(255, 255, 255));
        jLabel37.setFont(new Font("Dialog", 0, 11));
        jLabel37.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel37.setText("Situa\u00c3\u00a7\u00c3\u00a3o:");

        // Items come from preencherSituacao, whose codes are not in display order.
        txtSituacao.setBackground(new Color(250, 250, 255));
        txtSituacao.setFont(new Font("Dialog", 0, 11));
        txtSituacao.setName("situacao");
        txtSituacao.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtSituacaoKeyPressed(evt);
            }
        });

        // iniciarCadastro makes this field read-only and shows the key when editing.
        // salvarRegistro writes the new id into it during an insert.
        txtCodigo.setFont(new Font("Dialog", 1, 11));

        // Worker panel. selecionarMascara disables and clears each input in it, apart from the two
        // search links, when the second person type is chosen, and enables them again for the
        // first.
        pnlDadosTrabalhador.setBackground(new Color(255, 255, 255));
        pnlDadosTrabalhador.setBorder(BorderFactory.createTitledBorder("Dados do Trabalhador"));
        pnlDadosTrabalhador.setFont(new Font("Dialog", 0, 11));

        jLabel7.setFont(new Font("Dialog", 0, 11));
        jLabel7.setText("Profiss\u00c3\u00a3o:");

        txtProfissao.setBackground(new Color(250, 250, 255));
        txtProfissao.setFont(new Font("Bitstream Vera Sans", 1, 11));
        txtProfissao.setForeground(new Color(0, 0, 102));
        txtProfissao.setName("id_profissao");
        txtProfissao.setOpaque(false);
        txtProfissao.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtProfissaoActionPerformed(evt);
            }
        });
        txtProfissao.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtProfissaoKeyPressed(evt);
            }
        });

        jLabel27.setFont(new Font("Dialog", 0, 11));
        jLabel27.setText("Dt. Admiss\u00c3\u00a3o:");

        txtDt_admissao.setMask("##/##/####");
        txtDt_admissao.setName("dt_admissao");
        txtDt_admissao.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDt_admissaoKeyPressed(evt);
            }
        });

        // The name is empty. The checkbox is stored through campoIs_registrado, which
        // salvarRegistro sets from isSelected().
        cbIs_registrado.setBackground(new Color(255, 255, 255));
        cbIs_registrado.setFont(new Font("Dialog", 0, 11));
        cbIs_registrado.setText("Registrado em carteira");
        cbIs_registrado.setName("");
        cbIs_registrado.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cbIs_registradoKeyPressed(evt);
            }
        });

        jLabel28.setFont(new Font("Dialog", 0, 11));
        jLabel28.setText("Renda: ");

        txtRenda.setName("renda");
        txtRenda.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtRendaKeyPressed(evt);
            }
        });

        jLabel29.setFont(new Font("Dialog", 0, 11));
        jLabel29.setText("PIS/PASEP:");

        txtPis.setName("pis_pasep");
        txtPis.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtPisKeyPressed(evt);
            }
        });

        jLabel30.setFont(new Font("Dialog", 0, 11));
        jLabel30.setText("Cargo:");

        jLabel31.setFont(new Font("Dialog", 0, 11));
        jLabel31.setText("Cart. Profissional:");

        txtCart_Prof.setName("cart_prof");
        txtCart_Prof.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCart_ProfKeyPressed(evt);
            }
        });

        jLabel32.setFont(new Font("Dialog", 0, 11));
        jLabel32.setText("Dt. Emiss\u00c3\u00a3o Carteira:");

        txtDt_emissao_cart.setMask("##/##/####");
        txtDt_emissao_cart.setName("dt_emissao_cart_prof");
        txtDt_emissao_cart.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDt_emissao_cartKeyPressed(evt);
            }
        });

        lbFileChooser10.setBackground(new Color(255, 255, 255));
        // Clicking this F6 link calls eventoF6, which on tab 0 opens the profession search and
        // selects the result in txtProfissao.
        lbFileChooser10.setIcon(new ImageIcon(getClass().getResource("/img/binoculo_16.png")));
        lbFileChooser10.setText("F6");
        lbFileChooser10.setFont(new Font("Dialog", 1, 11));
        lbFileChooser10.setHorizontalTextPosition(SwingConstants.LEFT);
        lbFileChooser10.setName("");
        lbFileChooser10.setOpaque(false);
        lbFileChooser10.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                lbFileChooser10MouseClicked(evt);
            }
        });
        lbFileChooser10.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                lbFileChooser10KeyPressed(evt);
            }
        });

        // This F7 link calls eventoF7, which on tab 0 opens the same profession search but puts
        // the result into txtCargo.
        lbFileChooser17.setBackground(new Color(255, 255, 255));
        lbFileChooser17.setIcon(new ImageIcon(getClass().getResource("/img/binoculo_16.png")));
        lbFileChooser17.setText("F7");
        lbFileChooser17.setFont(new Font("Dialog", 1, 11));
        lbFileChooser17.setHorizontalTextPosition(SwingConstants.LEFT);
        lbFileChooser17.setName("");
        lbFileChooser17.setOpaque(false);
        lbFileChooser17.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                lbFileChooser17MouseClicked(evt);
            }
        });
        lbFileChooser17.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                lbFileChooser17KeyPressed(evt);
            }
        });

        txtCargo.setBackground(new Color(250, 250, 255));
        txtCargo.setFont(new Font("Bitstream Vera Sans", 1, 11));
        txtCargo.setForeground(new Color(0, 0, 102));
        // The name is id_cargo, but preencherCargo fills this combo from the PROFISSAO table, so
        // its item values are profession ids. That is why eventoF7 can select a profession search
        // result here.
        txtCargo.setName("id_cargo");
        txtCargo.setOpaque(false);
        txtCargo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtCargoActionPerformed(evt);
            }
        });
        txtCargo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCargoKeyPressed(evt);
            }
        });

        // Worker panel layout: one label column on the left. The first row holds profession, its
        // F6 link, the cargo label, cargo and its F7 link; below come admission date, income, work
        // card with issue date, and PIS with the registered checkbox.
        GroupLayout pnlDadosTrabalhadorLayout = new GroupLayout(pnlDadosTrabalhador);
        pnlDadosTrabalhador.setLayout(pnlDadosTrabalhadorLayout);
        pnlDadosTrabalhadorLayout.setHorizontalGroup(pnlDadosTrabalhadorLayout.createParallelGroup(GroupLayout.LEADING)
                .add(pnlDadosTrabalhadorLayout.createSequentialGroup()
                .add(pnlDadosTrabalhadorLayout.createParallelGroup(GroupLayout.LEADING).add(jLabel31).add(jLabel29).add(jLabel28)
                .add(jLabel27).add(jLabel7)).addPreferredGap(LayoutStyle.RELATED)
                .add(pnlDadosTrabalhadorLayout.createParallelGroup(GroupLayout.LEADING)
                .add(pnlDadosTrabalhadorLayout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING,
                pnlDadosTrabalhadorLayout.createSequentialGroup().add(txtProfissao, GroupLayout.PREFERRED_SIZE, 282, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED)
                .add(lbFileChooser10, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jLabel30).addPreferredGap(LayoutStyle.RELATED)
                .add(txtCargo, 0, 109, Short.MAX_VALUE).addPreferredGap(LayoutStyle.RELATED).add(lbFileChooser17, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                .add(pnlDadosTrabalhadorLayout.createSequentialGroup()
                .add(pnlDadosTrabalhadorLayout.createParallelGroup(GroupLayout.TRAILING, false).add(GroupLayout.LEADING, txtDt_admissao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(GroupLayout.LEADING, txtRenda, GroupLayout.DEFAULT_SIZE, 135, Short.MAX_VALUE)).addContainerGap()))
                .add(pnlDadosTrabalhadorLayout.createSequentialGroup()
                .add(pnlDadosTrabalhadorLayout.createParallelGroup(GroupLayout.TRAILING, false).add(txtCart_Prof)
                .add(txtPis, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE)).add(77, 77, 77)
                .add(pnlDadosTrabalhadorLayout.createParallelGroup(GroupLayout.LEADING, false)
                .add(pnlDadosTrabalhadorLayout.createSequentialGroup().add(jLabel32).addPreferredGap(LayoutStyle.RELATED)
                .add(txtDt_emissao_cart, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)).add(cbIs_registrado)).addContainerGap(68, Short.MAX_VALUE)))));
        pnlDadosTrabalhadorLayout.setVerticalGroup(pnlDadosTrabalhadorLayout.createParallelGroup(GroupLayout.LEADING)
                .add(pnlDadosTrabalhadorLayout.createSequentialGroup()
                .add(pnlDadosTrabalhadorLayout.createParallelGroup(GroupLayout.BASELINE).add(jLabel7).add(lbFileChooser17, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(txtCargo, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(txtProfissao, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(lbFileChooser10, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).add(jLabel30))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pnlDadosTrabalhadorLayout.createParallelGroup(GroupLayout.BASELINE).add(jLabel27).add(txtDt_admissao, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .add(5, 5, 5)
                .add(pnlDadosTrabalhadorLayout.createParallelGroup(GroupLayout.BASELINE).add(jLabel28).add(txtRenda, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pnlDadosTrabalhadorLayout.createParallelGroup(GroupLayout.BASELINE).add(jLabel31).add(txtCart_Prof, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .add(jLabel32).add(txtDt_emissao_cart, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED)
                .add(pnlDadosTrabalhadorLayout.createParallelGroup(GroupLayout.BASELINE).add(cbIs_registrado, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .add(txtPis, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel29)).addContainerGap()));

        // General tab layout: one label column and two field columns. Rows run: code with type,
        // name, txtCPF with the citizen card, txtTel1 with txtTel2, txtTel3 with txtTel4, birth
        // date with registration date, and e-mail with situation. The worker panel takes the
        // remaining height.
        GroupLayout pnlGeralLayout = new GroupLayout(pnlGeral);
        pnlGeral.setLayout(pnlGeralLayout);
        pnlGeralLayout.setHorizontalGroup(pnlGeralLayout.createParallelGroup(GroupLayout.LEADING)
                .add(pnlGeralLayout.createSequentialGroup().addContainerGap()
                .add(pnlGeralLayout.createParallelGroup(GroupLayout.LEADING)
                .add(pnlGeralLayout.createSequentialGroup().add(pnlDadosTrabalhador, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap())
                .add(pnlGeralLayout.createSequentialGroup()
                .add(pnlGeralLayout.createParallelGroup(GroupLayout.LEADING).add(jLabel3).add(jLabel6).add(jLabel10).add(jLabel12)
                .add(jLabel16).add(jLabel23).add(dt_pessoa)).addPreferredGap(LayoutStyle.RELATED)
                .add(pnlGeralLayout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING,
                pnlGeralLayout.createSequentialGroup().add(txtCodigo, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED, 239, Short.MAX_VALUE)
                .add(jLabel24).add(27, 27, 27).add(txtTipo_Pessoa, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)).add(GroupLayout.TRAILING, txtNome, GroupLayout.DEFAULT_SIZE, 543, Short.MAX_VALUE)
                .add(pnlGeralLayout.createSequentialGroup()
                .add(pnlGeralLayout.createParallelGroup(GroupLayout.LEADING)
                .add(pnlGeralLayout.createParallelGroup(GroupLayout.LEADING, false).add(txtCPF, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(txtTel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(txtTel1, GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE).add(GroupLayout.TRAILING, txtNascimento, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)).add(txtEmail, GroupLayout.PREFERRED_SIZE, 296, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pnlGeralLayout.createParallelGroup(GroupLayout.TRAILING)
                .add(pnlGeralLayout.createParallelGroup(GroupLayout.LEADING, false).add(jLabel37, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE).add(jLabel39, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                .add(jLabel13, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)).add(jLabel11, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE).add(jLabel15, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED)
                .add(pnlGeralLayout.createParallelGroup(GroupLayout.LEADING).add(txtCartao_cidadao, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE)
                .add(txtSituacao, 0, 153, Short.MAX_VALUE).add(txtCadastro, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE).add(txtTel2, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE)
                .add(txtTel4, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE)))).add(15, 15, 15)))));
        pnlGeralLayout.setVerticalGroup(pnlGeralLayout.createParallelGroup(GroupLayout.LEADING)
                .add(pnlGeralLayout.createSequentialGroup().addContainerGap()
                .add(pnlGeralLayout.createParallelGroup(GroupLayout.BASELINE).add(txtTipo_Pessoa, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(txtCodigo, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .add(jLabel3).add(jLabel24)).addPreferredGap(LayoutStyle.RELATED)
                .add(pnlGeralLayout.createParallelGroup(GroupLayout.BASELINE).add(txtNome, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel6)).addPreferredGap(LayoutStyle.RELATED)
                .add(pnlGeralLayout.createParallelGroup(GroupLayout.LEADING)
                .add(pnlGeralLayout.createSequentialGroup()
                .add(pnlGeralLayout.createParallelGroup(GroupLayout.BASELINE).add(txtCPF, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel10)).addPreferredGap(LayoutStyle.RELATED)
                .add(pnlGeralLayout.createParallelGroup(GroupLayout.BASELINE).add(txtTel1, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel12)).addPreferredGap(LayoutStyle.RELATED)
                .add(pnlGeralLayout.createParallelGroup(GroupLayout.BASELINE).add(txtTel3, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel16)))
                .add(pnlGeralLayout.createSequentialGroup()
                .add(pnlGeralLayout.createParallelGroup(GroupLayout.BASELINE).add(txtCartao_cidadao, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel11))
                .addPreferredGap(LayoutStyle.RELATED).add(pnlGeralLayout.createParallelGroup(GroupLayout.BASELINE).add(txtTel2, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel13))
                .addPreferredGap(LayoutStyle.RELATED).add(pnlGeralLayout.createParallelGroup(GroupLayout.BASELINE).add(txtTel4, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel39))))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pnlGeralLayout.createParallelGroup(GroupLayout.LEADING)
                .add(pnlGeralLayout.createParallelGroup(GroupLayout.BASELINE).add(txtNascimento, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(dt_pessoa))
                .add(pnlGeralLayout.createParallelGroup(GroupLayout.BASELINE).add(txtCadastro, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel15)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pnlGeralLayout.createParallelGroup(GroupLayout.LEADING)
                .add(pnlGeralLayout.createParallelGroup(GroupLayout.BASELINE).add(txtEmail, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel23))
                .add(pnlGeralLayout.createParallelGroup(GroupLayout.BASELINE).add(txtSituacao, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel37)))
                .addPreferredGap(LayoutStyle.RELATED).add(pnlDadosTrabalhador, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));

        // This is tab index 0.
        pnlTab.addTab("Dados Gerais", pnlGeral);

        pnlPessoal.setBackground(new Color(255, 255, 255));
        pnlPessoal.setLayout(new BorderLayout());

        jPanel3.setBackground(new Color(255, 255, 255));

        txtRg.setFont(new Font("Dialog", 0, 11));
        txtRg.setName("rg");
        txtRg.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtRgKeyPressed(evt);
            }
        });

        jLabel45.setFont(new Font("Dialog", 0, 11));
        jLabel45.setText("Dt. RG:");

        txtDt_emissao_rg.setFont(new Font("Dialog", 0, 11));
        txtDt_emissao_rg.setMask("##/##/####");
        txtDt_emissao_rg.setName("dt_emissao_rg");
        txtDt_emissao_rg.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDt_emissao_rgKeyPressed(evt);
            }
        });

        jLabel46.setFont(new Font("Dialog", 0, 11));
        jLabel46.setText("UF:");

        // A null background makes these combos take their parent's background, as Swing does for a
        // component with no background of its own.
        txtUF_Rg.setBackground(null);
        txtUF_Rg.setFont(new Font("Dialog", 0, 11));
        txtUF_Rg.setForeground(new Color(0, 0, 102));
        txtUF_Rg.setName("uf_rg");
        txtUF_Rg.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtUF_RgKeyPressed(evt);
            }
        });

        txtOrgao_exp_rg.setBackground(null);
        txtOrgao_exp_rg.setFont(new Font("Dialog", 0, 11));
        txtOrgao_exp_rg.setForeground(new Color(0, 0, 102));
        txtOrgao_exp_rg.setName("orgao_exp_rg");
        txtOrgao_exp_rg.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtOrgao_exp_rgKeyPressed(evt);
            }
        });

        txtReligiao.setBackground(null);
        txtReligiao.setFont(new Font("Dialog", 0, 11));
        txtReligiao.setForeground(new Color(0, 0, 102));
        txtReligiao.setName("id_religiao");
        txtReligiao.setOpaque(false);
        txtReligiao.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtReligiaoActionPerformed(evt);
            }
        });
        txtReligiao.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtReligiaoKeyPressed(evt);
            }
        });

        jLabel48.setFont(new Font("Dialog", 0, 11));
        jLabel48.setText("Cor:");

        txtCor.setBackground(null);
        txtCor.setFont(new Font("Dialog", 0, 11));
        txtCor.setForeground(new Color(0, 0, 102));
        txtCor.setName("cor");
        txtCor.setOpaque(false);
        txtCor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtCorActionPerformed(evt);
            }
        });
        txtCor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCorKeyPressed(evt);
            }
        });

        jLabel49.setFont(new Font("Dialog", 0, 11));
        jLabel49.setText("Reservista:");

        txtTp_Sanguineo.setBackground(null);
        txtTp_Sanguineo.setFont(new Font("Dialog", 0, 11));
        txtTp_Sanguineo.setForeground(new Color(0, 0, 102));
        txtTp_Sanguineo.setName("tp_sanguineo");
        txtTp_Sanguineo.setOpaque(false);
        txtTp_Sanguineo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtTp_SanguineoActionPerformed(evt);
            }
        });
        txtTp_Sanguineo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtTp_SanguineoKeyPressed(evt);
            }
        });

        jLabel50.setFont(new Font("Dialog", 0, 11));
        jLabel50.setText("Nacionalidade:");

        txtNacionalidade.setFont(new Font("Dialog", 0, 11));
        txtNacionalidade.setName("nacionalidade");
        txtNacionalidade.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtNacionalidadeKeyPressed(evt);
            }
        });

        jLabel51.setFont(new Font("Dialog", 0, 11));
        jLabel51.setText("Tp. Sang\u00c3\u00bc\u00c3\u00adneo:");

        jLabel52.setFont(new Font("Dialog", 0, 11));
        jLabel52.setText("Vota em:");

        txtCod_cidade_eleitor.setBackground(null);
        txtCod_cidade_eleitor.setFont(new Font("Dialog", 0, 11));
        txtCod_cidade_eleitor.setForeground(new Color(0, 0, 102));
        txtCod_cidade_eleitor.setName("id_cidade_eleitor");
        txtCod_cidade_eleitor.setOpaque(false);
        txtCod_cidade_eleitor.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                txtCod_cidade_eleitorItemStateChanged(evt);
            }
        });
        txtCod_cidade_eleitor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtCod_cidade_eleitorActionPerformed(evt);
            }
        });
        txtCod_cidade_eleitor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCod_cidade_eleitorKeyPressed(evt);
            }
        });

        jLabel53.setFont(new Font("Dialog", 0, 11));
        jLabel53.setText("Nasceu em");

        txtCod_cidade_nasc.setBackground(null);
        txtCod_cidade_nasc.setFont(new Font("Dialog", 0, 11));
        txtCod_cidade_nasc.setForeground(new Color(0, 0, 102));
        txtCod_cidade_nasc.setName("id_cidade_nasc");
        txtCod_cidade_nasc.setOpaque(false);
        txtCod_cidade_nasc.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                txtCod_cidade_nascItemStateChanged(evt);
            }
        });
        txtCod_cidade_nasc.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtCod_cidade_nascActionPerformed(evt);
            }
        });
        txtCod_cidade_nasc.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCod_cidade_nascKeyPressed(evt);
            }
        });

        txtGrau_instrucao.setBackground(null);
        txtGrau_instrucao.setFont(new Font("Dialog", 0, 11));
        txtGrau_instrucao.setForeground(new Color(0, 0, 102));
        txtGrau_instrucao.setName("grau_instrucao");
        txtGrau_instrucao.setOpaque(false);
        txtGrau_instrucao.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                txtGrau_instrucaoItemStateChanged(evt);
            }
        });
        txtGrau_instrucao.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtGrau_instrucaoActionPerformed(evt);
            }
        });
        txtGrau_instrucao.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtGrau_instrucaoKeyPressed(evt);
            }
        });

        // Like cbIs_registrado, this checkbox has an empty name and is stored through an internal
        // field, campoIs_estudante.
        cbIs_estudante.setBackground(new Color(255, 255, 255));
        cbIs_estudante.setFont(new Font("Dialog", 0, 11));
        cbIs_estudante.setText("Estudante");
        cbIs_estudante.setHorizontalAlignment(SwingConstants.LEFT);
        cbIs_estudante.setName("");
        cbIs_estudante.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cbIs_estudanteKeyPressed(evt);
            }
        });

        txtReservista.setFont(new Font("Dialog", 0, 11));
        txtReservista.setName("cert_reservista");
        txtReservista.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtReservistaKeyPressed(evt);
            }
        });

        jLabel56.setFont(new Font("Dialog", 0, 11));
        jLabel56.setText("Est. Civil:");

        txtEstCivil.setBackground(null);
        txtEstCivil.setFont(new Font("Dialog", 0, 11));
        txtEstCivil.setForeground(new Color(0, 0, 102));
        txtEstCivil.setName("est_civil");
        txtEstCivil.setOpaque(false);
        txtEstCivil.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtEstCivilKeyPressed(evt);
            }
        });

        txtSexo.setBackground(null);
        txtSexo.setFont(new Font("Dialog", 0, 11));
        txtSexo.setForeground(new Color(0, 0, 102));
        txtSexo.setName("sexo");
        txtSexo.setOpaque(false);
        txtSexo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtSexoKeyPressed(evt);
            }
        });

        jLabel57.setFont(new Font("Dialog", 0, 11));
        jLabel57.setText("Sexo:");

        jLabel65.setFont(new Font("Dialog", 0, 11));
        jLabel65.setText("Migrante de:");

        txtCod_cidade_migracao.setBackground(null);
        txtCod_cidade_migracao.setFont(new Font("Dialog", 0, 11));
        txtCod_cidade_migracao.setForeground(new Color(0, 0, 102));
        // Migration city. Its focus-lost handler makes txtDt_migracao editable only while a city
        // is selected.
        txtCod_cidade_migracao.setName("id_origem_migracao");
        txtCod_cidade_migracao.setOpaque(false);
        txtCod_cidade_migracao.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                txtCod_cidade_migracaoItemStateChanged(evt);
            }
        });
        txtCod_cidade_migracao.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtCod_cidade_migracaoActionPerformed(evt);
            }
        });
        txtCod_cidade_migracao.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtCod_cidade_migracaoFocusLost(evt);
            }
        });
        txtCod_cidade_migracao.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCod_cidade_migracaoKeyPressed(evt);
            }
        });

        jLabel66.setFont(new Font("Dialog", 0, 11));
        jLabel66.setText("Dt. Migra\u00c3\u00a7\u00c3\u00a3o:");

        // Starts read-only. txtCod_cidade_migracaoFocusLost makes it editable once a migration
        // city has been chosen.
        txtDt_migracao.setEditable(false);
        txtDt_migracao.setMask("##/##/####");
        txtDt_migracao.setName("dt_migracao");
        txtDt_migracao.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDt_migracaoKeyPressed(evt);
            }
        });

        // On tab 1, the links F6, F7 and F8 open city searches for the voting city, the birth city
        // and the migration city, through eventoF6, eventoF7 and eventoF8.
        lbFileChooser11.setBackground(new Color(255, 255, 255));
        lbFileChooser11.setIcon(new ImageIcon(getClass().getResource("/img/binoculo_16.png")));
        lbFileChooser11.setText("F6");
        lbFileChooser11.setFont(new Font("Dialog", 1, 11));
        lbFileChooser11.setHorizontalTextPosition(SwingConstants.LEFT);
        lbFileChooser11.setName("");
        lbFileChooser11.setOpaque(false);
        lbFileChooser11.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                lbFileChooser11MouseClicked(evt);
            }
        });
        lbFileChooser11.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                lbFileChooser11KeyPressed(evt);
            }
        });

        lbFileChooser12.setBackground(new Color(255, 255, 255));
        lbFileChooser12.setIcon(new ImageIcon(getClass().getResource("/img/binoculo_16.png")));
        lbFileChooser12.setText("F7");
        lbFileChooser12.setFont(new Font("Dialog", 1, 11));
        lbFileChooser12.setHorizontalTextPosition(SwingConstants.LEFT);
        lbFileChooser12.setName("");
        lbFileChooser12.setOpaque(false);
        lbFileChooser12.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                lbFileChooser12MouseClicked(evt);
            }
        });
        lbFileChooser12.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                lbFileChooser12KeyPressed(evt);
            }
        });

        lbFileChooser13.setBackground(new Color(255, 255, 255));
        lbFileChooser13.setIcon(new ImageIcon(getClass().getResource("/img/binoculo_16.png")));
        lbFileChooser13.setText("F8");
        lbFileChooser13.setFont(new Font("Dialog", 1, 11));
        lbFileChooser13.setHorizontalTextPosition(SwingConstants.LEFT);
        lbFileChooser13.setName("");
        lbFileChooser13.setOpaque(false);
        lbFileChooser13.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                lbFileChooser13MouseClicked(evt);
            }
        });
        lbFileChooser13.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                lbFileChooser13KeyPressed(evt);
            }
        });

        jLabel44.setFont(new Font("Dialog", 0, 11));
        jLabel44.setText("N\u00c2\u00ba. RG:");

        jLabel55.setFont(new Font("Dialog", 0, 11));
        jLabel55.setText("Org\u00c3\u00a3o Exp.:");

        jLabel54.setFont(new Font("Dialog", 0, 11));
        jLabel54.setText("Escolaridade:");

        jLabel47.setFont(new Font("Dialog", 0, 11));
        jLabel47.setText("Religi\u00c3\u00a3o:");

        // Personal tab rows: RG with its date, issuing body with RG UF, schooling with the student
        // checkbox, religion, marital status, colour with sex, reservist with blood type, voting
        // city with nationality, birth city, and migration city with its date. Each city row has
        // its search link between the two field columns.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel3Layout.createSequentialGroup().addContainerGap()
                .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(jLabel47).add(jLabel56).add(jLabel48).add(jLabel49)
                .add(jLabel52).add(jLabel53).add(jLabel65).add(jLabel55).add(jLabel54).add(jLabel44)).addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel3Layout.createSequentialGroup()
                .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(txtCod_cidade_eleitor, 0, 235, Short.MAX_VALUE)
                .add(txtCod_cidade_nasc, 0, 235, Short.MAX_VALUE).add(txtCod_cidade_migracao, 0, 235, Short.MAX_VALUE)
                .add(txtReservista, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE).add(txtCor, 0, 235, Short.MAX_VALUE).add(txtEstCivil, 0, 235, Short.MAX_VALUE)
                .add(txtReligiao, 0, 235, Short.MAX_VALUE)
                .add(GroupLayout.TRAILING,
                jPanel3Layout.createSequentialGroup()
                .add(jPanel3Layout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, txtOrgao_exp_rg, 0, 160, Short.MAX_VALUE)
                .add(txtGrau_instrucao, 0, 160, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.RELATED).add(cbIs_estudante))).add(18, 18, 18)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(lbFileChooser13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(lbFileChooser12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(lbFileChooser11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(18, 18, 18)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(jLabel57).add(jLabel51).add(jLabel50).add(jLabel66)
                .add(jLabel46, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED))
                .add(jPanel3Layout.createSequentialGroup().add(txtRg, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE).add(82, 82, 82).add(jLabel45)
                .add(41, 41, 41)))
                .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel3Layout.createSequentialGroup().add(txtDt_emissao_rg, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).add(45, 45, 45))
                .add(GroupLayout.TRAILING,
                jPanel3Layout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, txtSexo, 0, 166, Short.MAX_VALUE)
                .add(GroupLayout.LEADING, txtTp_Sanguineo, 0, 166, Short.MAX_VALUE).add(GroupLayout.LEADING, txtNacionalidade, GroupLayout.DEFAULT_SIZE, 166, Short.MAX_VALUE)
                .add(GroupLayout.LEADING, txtDt_migracao, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE).add(GroupLayout.LEADING, txtUF_Rg, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE))).addContainerGap()));
        jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel3Layout.createSequentialGroup().addContainerGap()
                .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel44).add(jLabel45).add(txtDt_emissao_rg, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .add(txtRg, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(txtOrgao_exp_rg, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel55).add(jLabel46)
                .add(txtUF_Rg, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(txtGrau_instrucao, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel54)
                .add(cbIs_estudante)).addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(txtReligiao, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel47)).addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(txtEstCivil, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel56)).addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(txtCor, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(txtSexo, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel48)
                .add(jLabel57)).addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(txtReservista, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel51)
                .add(txtTp_Sanguineo, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).add(jLabel49)).addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(lbFileChooser11, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .add(txtNacionalidade, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel50))
                .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(txtCod_cidade_eleitor, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel52)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(txtCod_cidade_nasc, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .add(lbFileChooser12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(jLabel53)).addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(lbFileChooser13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(txtCod_cidade_migracao, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel65).add(jLabel66).add(txtDt_migracao, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(96, Short.MAX_VALUE)));

        // The field panel fills the personal tab through BorderLayout.CENTER.
        pnlPessoal.add(jPanel3, BorderLayout.CENTER);

        // This is tab index 1. txtTipo_PessoaItemStateChanged disables it for a company.
        pnlTab.addTab("Dados Pessoais", pnlPessoal);

        jPanel2.setBackground(new Color(255, 255, 255));
        // Fired each time tab 2 becomes the selected tab. jPanel2ComponentShown saves the person
        // first when no row exists yet, because link rows need the person id.
        jPanel2.addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent evt) {
                jPanel2ComponentShown(evt);
            }
        });

        jLabel26.setFont(new Font("Dialog", 0, 11));
        jLabel26.setText("Empresa / Morador:");

        jPanel6.setBackground(new Color(255, 255, 255));
        jPanel6.setBorder(BorderFactory.createTitledBorder("Endere\u00c3\u00a7o:"));
        jPanel6.setFont(new Font("Dialog", 1, 11));

        jLabel25.setFont(new Font("Dialog", 0, 11));
        jLabel25.setText("UF:");

        // The address combos and text fields have empty names and sit in jPanel6 on tab 2, a
        // container that is not passed to addContainer. They are filled by the lookups and
        // handlers in this class.
        txtUF.setFont(new Font("Bitstream Vera Sans", 1, 11));
        txtUF.setForeground(new Color(0, 0, 102));
        txtUF.setName("");
        txtUF.setOpaque(false);
        txtUF.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtUFActionPerformed(evt);
            }
        });
        txtUF.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtUFKeyPressed(evt);
            }
        });

        jLabel33.setFont(new Font("Dialog", 0, 11));
        jLabel33.setText("Cidade: ");

        txtCidade.setFont(new Font("Bitstream Vera Sans", 1, 11));
        txtCidade.setForeground(new Color(0, 0, 102));
        txtCidade.setName("");
        txtCidade.setOpaque(false);
        txtCidade.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtCidadeActionPerformed(evt);
            }
        });
        txtCidade.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCidadeKeyPressed(evt);
            }
        });

        // F6 link on tab 2. It opens a city search that sets UF and city and reloads the streets.
        lbFileChooser6.setBackground(new Color(255, 255, 255));
        lbFileChooser6.setIcon(new ImageIcon(getClass().getResource("/img/binoculo_16.png")));
        lbFileChooser6.setText("F6");
        lbFileChooser6.setFont(new Font("Dialog", 1, 11));
        lbFileChooser6.setHorizontalTextPosition(SwingConstants.LEFT);
        lbFileChooser6.setName("");
        lbFileChooser6.setOpaque(false);
        lbFileChooser6.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                lbFileChooser6MouseClicked(evt);
            }
        });
        lbFileChooser6.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                lbFileChooser6KeyPressed(evt);
            }
        });

        jLabel35.setFont(new Font("Dialog", 0, 11));
        jLabel35.setText("N.\u00c2\u00ba");

        // F8 link on tab 2. It opens a street search limited to the selected city, and the chosen
        // street also sets the neighbourhood.
        lbFileChooser9.setBackground(new Color(255, 255, 255));
        lbFileChooser9.setIcon(new ImageIcon(getClass().getResource("/img/binoculo_16.png")));
        lbFileChooser9.setText("F8");
        lbFileChooser9.setFont(new Font("Dialog", 1, 11));
        lbFileChooser9.setHorizontalTextPosition(SwingConstants.LEFT);
        lbFileChooser9.setName("");
        lbFileChooser9.setOpaque(false);
        lbFileChooser9.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                lbFileChooser9MouseClicked(evt);
            }
        });
        lbFileChooser9.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                lbFileChooser9KeyPressed(evt);
            }
        });

        // Choosing a different street clears the dependent fields through the action listener.
        // Losing focus reruns the property lookup for the number already typed.
        txtLogradouro.setFont(new Font("Bitstream Vera Sans", 1, 11));
        txtLogradouro.setForeground(new Color(0, 0, 102));
        txtLogradouro.setName("");
        txtLogradouro.setOpaque(false);
        txtLogradouro.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtLogradouroActionPerformed(evt);
            }
        });
        txtLogradouro.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtLogradouroFocusLost(evt);
            }
        });
        txtLogradouro.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtLogradouroKeyPressed(evt);
            }
        });

        jLabel36.setFont(new Font("Dialog", 0, 11));
        jLabel36.setText("Logradouro: ");

        // Focus gained stores the number in inputTextTrab. Focus lost looks the number up among
        // the properties on the selected street.
        txtNumero.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtNumeroFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtNumeroFocusLost(evt);
            }
        });
        txtNumero.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtNumeroKeyPressed(evt);
            }
        });

        jLabel38.setFont(new Font("Dialog", 0, 11));
        jLabel38.setText("CEP:");

        // CEP, reference point and neighbourhood are read-only, because their values come only
        // from the property, person and street lookups. The CEP mask holds eight digits.
        txtCep.setEditable(false);
        txtCep.setMask("##.###-###");
        txtCep.setName("");
        txtCep.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCepKeyPressed(evt);
            }
        });

        jLabel41.setFont(new Font("Dialog", 0, 11));
        jLabel41.setText("Pto. Ref.:");

        txtReferencia.setEditable(false);
        txtReferencia.setName("");
        txtReferencia.setPreferredSize(new Dimension(67, 21));
        txtReferencia.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtReferenciaKeyPressed(evt);
            }
        });

        jLabel42.setFont(new Font("Dialog", 0, 11));
        jLabel42.setText("Compl.:");

        // The choices are the complements of the properties that match the street and number.
        // Choosing one runs txtComplementoActionPerformed, which fills resident, CEP and reference
        // while controlComplTrab is on.
        txtComplemento.setFont(new Font("Bitstream Vera Sans", 1, 11));
        txtComplemento.setForeground(new Color(0, 0, 102));
        txtComplemento.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtComplementoActionPerformed(evt);
            }
        });
        txtComplemento.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtComplementoKeyPressed(evt);
            }
        });

        txtBairro.setEditable(false);
        txtBairro.setName("");
        txtBairro.setPreferredSize(new Dimension(67, 21));
        txtBairro.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtBairroKeyPressed(evt);
            }
        });

        jLabel43.setFont(new Font("Dialog", 0, 11));
        jLabel43.setText("Bairro:");

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel6Layout.createSequentialGroup().addContainerGap()
                .add(jPanel6Layout.createParallelGroup(GroupLayout.LEADING).add(jLabel36).add(jLabel43).add(jLabel25).add(jLabel38))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING,
                jPanel6Layout.createSequentialGroup().add(txtUF, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jLabel33)
                .add(3, 3, 3).add(txtCidade, 0, 0, Short.MAX_VALUE).add(10, 10, 10).add(lbFileChooser6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(GroupLayout.TRAILING,
                jPanel6Layout.createSequentialGroup().add(txtCep, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jLabel41)
                .addPreferredGap(LayoutStyle.RELATED).add(txtReferencia, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE).addPreferredGap(LayoutStyle.RELATED).add(jLabel42)
                .addPreferredGap(LayoutStyle.RELATED).add(txtComplemento, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)).add(txtBairro, GroupLayout.DEFAULT_SIZE, 516, Short.MAX_VALUE)
                .add(jPanel6Layout.createSequentialGroup().add(txtLogradouro, 0, 368, Short.MAX_VALUE).addPreferredGap(LayoutStyle.RELATED)
                .add(lbFileChooser9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jLabel35).addPreferredGap(LayoutStyle.RELATED)
                .add(txtNumero, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE))).addContainerGap()));
        jPanel6Layout.setVerticalGroup(jPanel6Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel6Layout.createSequentialGroup()
                .add(jPanel6Layout.createParallelGroup(GroupLayout.BASELINE).add(txtUF, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(lbFileChooser6, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .add(jLabel33).add(txtCidade, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel25)).addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel6Layout.createParallelGroup(GroupLayout.BASELINE).add(txtLogradouro, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel36)
                .add(txtNumero, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel35).add(lbFileChooser9, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel6Layout.createParallelGroup(GroupLayout.BASELINE).add(txtBairro, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel43)).addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel6Layout.createParallelGroup(GroupLayout.BASELINE).add(txtCep, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel41)
                .add(txtReferencia, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(txtComplemento, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel42).add(jLabel38))
                .addContainerGap(15, Short.MAX_VALUE)));

        // F9 link. It opens a search among persons with an open type 0 link and copies the chosen
        // person's address into tab 2.
        lbFileChooser14.setBackground(new Color(255, 255, 255));
        lbFileChooser14.setIcon(new ImageIcon(getClass().getResource("/img/binoculo_16.png")));
        lbFileChooser14.setText("F9");
        lbFileChooser14.setFont(new Font("Dialog", 1, 11));
        lbFileChooser14.setHorizontalTextPosition(SwingConstants.LEFT);
        lbFileChooser14.setName("");
        lbFileChooser14.setOpaque(false);
        lbFileChooser14.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                lbFileChooser14MouseClicked(evt);
            }
        });
        lbFileChooser14.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                lbFileChooser14KeyPressed(evt);
            }
        });

        // The name is empresa_trab, but the field sits in jPanel2 on tab 2, outside the containers
        // given to addContainer. Pressing Enter here runs the same person search as F9, started
        // with the typed text.
        txtPessoaMorador.setName("empresa_trab");
        txtPessoaMorador.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtPessoaMoradorFocusLost(evt);
            }
        });
        txtPessoaMorador.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtPessoaMoradorKeyPressed(evt);
            }
        });

        jLabel1.setFont(new Font("Dialog", 0, 11));
        jLabel1.setText("V\u00c3\u00adnculo:");

        // The link types are added by the constructor from ComboGlobal.vinculos. The selected
        // index is the tp_vinculo value that eventoF10 saves.
        txtVinculo.setFont(new Font("Dialog", 0, 11));
        txtVinculo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtVinculoActionPerformed(evt);
            }
        });
        txtVinculo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtVinculoKeyPressed(evt);
            }
        });

        jLabel2.setFont(new Font("Dialog", 0, 11));
        jLabel2.setText("Inicio do V\u00c3\u00adnculo:");

        // Start date of a new link. eventoF10 refuses the empty mask text and converts the typed
        // date with Util.parseSqlDate.
        txtDtVinculo.setMask("##/##/####");
        txtDtVinculo.setName("dt_nascimento");
        txtDtVinculo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDtVinculoKeyPressed(evt);
            }
        });

        // Shows the list entries. A row's index is also its key in chaves.
        listVinculos.setFont(new Font("Dialog", 0, 11));
        listVinculos.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                listVinculosKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(listVinculos);

        jLabel4.setFont(new Font("Dialog", 0, 11));
        jLabel4.setText("V\u00c3\u00adnculos Atuais:");

        // The F10 link adds a link, the F11 link opens the history, and the F12 link removes the
        // selected link. Each click calls the matching evento method.
        lbFileChooser15.setBackground(new Color(255, 255, 255));
        lbFileChooser15.setIcon(new ImageIcon(getClass().getResource("/img/adicionar_24.png")));
        lbFileChooser15.setText("F10");
        lbFileChooser15.setFont(new Font("Dialog", 1, 11));
        lbFileChooser15.setHorizontalTextPosition(SwingConstants.LEFT);
        lbFileChooser15.setName("");
        lbFileChooser15.setOpaque(false);
        lbFileChooser15.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                lbFileChooser15MouseClicked(evt);
            }
            public void mouseEntered(MouseEvent evt) {
                lbFileChooser15MouseEntered(evt);
            }
        });
        lbFileChooser15.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                lbFileChooser15KeyPressed(evt);
            }
        });

        // History link, which opens DlgHistVincPessoa through eventoF11.
        lbFileChooser16.setBackground(new Color(255, 255, 255));
        lbFileChooser16.setIcon(new ImageIcon(getClass().getResource("/img/calendario_24.png")));
        lbFileChooser16.setText("Hist\u00c3\u00b3rico - F11");
        lbFileChooser16.setFont(new Font("Dialog", 0, 11));
        lbFileChooser16.setName("");
        lbFileChooser16.setOpaque(false);
        lbFileChooser16.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                lbFileChooser16MouseClicked(evt);
            }
        });
        lbFileChooser16.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                lbFileChooser16KeyPressed(evt);
            }
        });

        lbFileChooser18.setBackground(new Color(255, 255, 255));
        lbFileChooser18.setIcon(new ImageIcon(getClass().getResource("/img/excluir_24.png")));
        lbFileChooser18.setText("Excluir - F12");
        lbFileChooser18.setFont(new Font("Dialog", 0, 11));
        lbFileChooser18.setName("");
        lbFileChooser18.setOpaque(false);
        lbFileChooser18.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                lbFileChooser18MouseClicked(evt);
            }
        });
        lbFileChooser18.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                lbFileChooser18KeyPressed(evt);
            }
        });

        // Link tab layout: the resident or company search row, the address panel, link type, then
        // start date with the add link, then the list label with the remove and history links, and
        // finally the list, which takes any extra height.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel2Layout.createSequentialGroup()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING)
                .add(GroupLayout.LEADING, jPanel2Layout.createSequentialGroup().addContainerGap().add(jPanel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .add(GroupLayout.LEADING, jPanel2Layout.createSequentialGroup().addContainerGap().add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 614, Short.MAX_VALUE))
                .add(GroupLayout.LEADING,
                jPanel2Layout.createSequentialGroup().add(18, 18, 18).add(jLabel26).addPreferredGap(LayoutStyle.RELATED)
                .add(txtPessoaMorador, GroupLayout.DEFAULT_SIZE, 472, Short.MAX_VALUE).addPreferredGap(LayoutStyle.RELATED).add(lbFileChooser14, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(jPanel2Layout.createSequentialGroup().addContainerGap()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel2Layout.createSequentialGroup().add(jLabel4).addPreferredGap(LayoutStyle.RELATED, 339, Short.MAX_VALUE)
                .add(lbFileChooser18, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.UNRELATED).add(lbFileChooser16, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(jPanel2Layout.createSequentialGroup().add(jLabel1).addPreferredGap(LayoutStyle.RELATED).add(txtVinculo, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)
                .add(12, 12, 12))
                .add(jPanel2Layout.createSequentialGroup().add(jLabel2).addPreferredGap(LayoutStyle.RELATED)
                .add(txtDtVinculo, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(lbFileChooser15, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(48, 48, 48)))))
                .addContainerGap()));
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel2Layout.createSequentialGroup().addContainerGap()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE).add(lbFileChooser14, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .add(txtPessoaMorador, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel26)).addPreferredGap(LayoutStyle.RELATED).add(jPanel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(4, 4, 4)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING)
                .add(jPanel2Layout.createSequentialGroup()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(jLabel1).add(txtVinculo, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)).add(7, 7, 7)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel2).add(txtDtVinculo, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .add(lbFileChooser15, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(jLabel4).add(21, 21, 21))
                .add(jPanel2Layout.createSequentialGroup()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE).add(lbFileChooser16, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .add(lbFileChooser18, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED))).add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 83, Short.MAX_VALUE)
                .addContainerGap()));

        // This is tab index 2, the one that jPanel2ComponentShown guards.
        pnlTab.addTab("V\u00c3\u00adnculos com Im\u00c3\u00b3veis", jPanel2);

        // The tab pane fills pnlCentro, with a preferred size of 639 by 411.
        GroupLayout pnlCentroLayout = new GroupLayout(pnlCentro);
        pnlCentro.setLayout(pnlCentroLayout);
        pnlCentroLayout.setHorizontalGroup(pnlCentroLayout.createParallelGroup(GroupLayout.LEADING).add(pnlTab, GroupLayout.DEFAULT_SIZE, 639, Short.MAX_VALUE));
        pnlCentroLayout.setVerticalGroup(pnlCentroLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCentroLayout.createSequentialGroup().add(pnlTab, GroupLayout.DEFAULT_SIZE, 411, Short.MAX_VALUE).addContainerGap()));

        add(pnlCentro, BorderLayout.CENTER);

        pnlBaixo.setBackground(new Color(255, 255, 255));

        // The buttons match F3, F4 and F5: save and start a new person, save and close, and
        // cancel. The mnemonics O, F and C let Alt plus that letter press them.
        btnSalvarNovo.setBackground(new Color(250, 250, 250));
        btnSalvarNovo.setFont(new Font("Bitstream Vera Sans", 0, 11));
        btnSalvarNovo.setMnemonic('O');
        btnSalvarNovo.setText("Salvar & Novo - F3");
        btnSalvarNovo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalvarNovoActionPerformed(evt);
            }
        });
        btnSalvarNovo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnSalvarNovoKeyPressed(evt);
            }
        });

        btnSalvarFechar.setBackground(new Color(250, 250, 250));
        btnSalvarFechar.setFont(new Font("Bitstream Vera Sans", 0, 11));
        btnSalvarFechar.setMnemonic('F');
        btnSalvarFechar.setText("Salvar & Fechar - F4");
        btnSalvarFechar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalvarFecharActionPerformed(evt);
            }
        });
        btnSalvarFechar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnSalvarFecharKeyPressed(evt);
            }
        });

        btnCancelar.setBackground(new Color(250, 250, 250));
        btnCancelar.setFont(new Font("Bitstream Vera Sans", 0, 11));
        btnCancelar.setMnemonic('C');
        btnCancelar.setText("Cancelar - F5");
        btnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });

        GroupLayout pnlBaixoLayout = new GroupLayout(pnlBaixo);
        pnlBaixo.setLayout(pnlBaixoLayout);
        pnlBaixoLayout.setHorizontalGroup(pnlBaixoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlBaixoLayout.createSequentialGroup().addContainerGap().add(btnSalvarNovo).addPreferredGap(LayoutStyle.UNRELATED).add(btnSalvarFechar).addPreferredGap(LayoutStyle.RELATED).add(btnCancelar).addContainerGap(280, Short.MAX_VALUE)));
        // DEFAULT_SIZE gives the default container gap. Because that gap can grow, any extra
        // height ends up below the buttons.
        pnlBaixoLayout.setVerticalGroup(pnlBaixoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlBaixoLayout.createSequentialGroup().add(pnlBaixoLayout.createParallelGroup(GroupLayout.BASELINE).add(btnSalvarNovo).add(btnSalvarFechar).add(btnCancelar)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        add(pnlBaixo, BorderLayout.SOUTH);
    }

    private void txtNomeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtNomeActionPerformed
    }//GEN-LAST:event_txtNomeActionPerformed

    /**
     * Enter's key char is '\n', whose value 10 equals KeyEvent.VK_ENTER, and that is the value
     * proximoFoco compares against.
     */
    private void txtCadastroKeyPressed(java.awt.event.KeyEvent evt) {
        proximoFoco(evt.getKeyChar());
    }

    /**
     * The arrow keys move through the tab 0 grid by position: txtEmail sits left of txtSituacao
     * and below txtNascimento. Enter follows reading order, to the right first, then down to the
     * next row.
     */
    private void txtEmailKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEmailKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtSituacao.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            // Index 0 of txtTipo_Pessoa keeps Down on this tab at the profession field. Any other
            // type jumps to the RG field on tab 1.
            if (txtTipo_Pessoa.getSelectedIndex() == 0) {
                txtProfissao.requestFocus();
            } else {
                pnlTab.setSelectedIndex(1);
                txtRg.requestFocus();
            }
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtNascimento.requestFocus();
        }
    }//GEN-LAST:event_txtEmailKeyPressed

    private void txtNascimentoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNascimentoKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_DOWN)) {
            txtEmail.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtTel3.requestFocus();
        }
    }//GEN-LAST:event_txtNascimentoKeyPressed

    /**
     * txtTel2 is the right-hand cell of the txtTel1 row. Enter therefore continues at the start of
     * the next row, txtTel3, and Left goes back to txtTel1.
     */
    private void txtTel2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTel2KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtTel3.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtTel1.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtTel4.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtNome.requestFocus();
        }
    }//GEN-LAST:event_txtTel2KeyPressed

    private void txtTel1KeyPressed(java.awt.event.KeyEvent evt) {
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtTel2.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtTel3.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtCPF.requestFocus();
        }
    }

    /**
     * The citizen card field moves on only with Enter, through proximoFoco. The arrow keys keep
     * their normal text-field behaviour.
     */
    private void txtCartao_cidadaoKeyPressed(java.awt.event.KeyEvent evt) {
        proximoFoco(evt.getKeyChar());
    }

    private void txtCPFKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCPFKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_DOWN)) {
            txtTel1.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtNome.requestFocus();
        }
    }//GEN-LAST:event_txtCPFKeyPressed

    /**
     * Up reaches the type combo only while that combo is enabled. iniciarCadastro disables it
     * during preencherCampos and enables it again afterwards.
     */
    private void txtNomeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNomeKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_DOWN) || (evt.getKeyCode() == KeyEvent.VK_ENTER)) {
            txtCPF.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (txtTipo_Pessoa.isEnabled())) {
            txtTipo_Pessoa.requestFocus();
        }
    }//GEN-LAST:event_txtNomeKeyPressed

    /**
     * Down moves on only while the popup is closed, so that the arrow keys still walk through an
     * open list. The same isPopupVisible check appears in the combo handlers below.
     */
    private void txtTipo_PessoaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTipo_PessoaKeyPressed
        if (((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtTipo_Pessoa.isPopupVisible())) || (evt.getKeyCode() == KeyEvent.VK_ENTER)) {
            txtNome.requestFocus();
        }
    }//GEN-LAST:event_txtTipo_PessoaKeyPressed

    /**
     * The action fires on every selection, including when novoRegistro resets the type to index 0.
     * Each time, selecionarMascara swaps the mask and the worker fields.
     */
    private void txtTipo_PessoaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtTipo_PessoaActionPerformed
        selecionarMascara();
    }//GEN-LAST:event_txtTipo_PessoaActionPerformed

    /**
     * When the char is Enter, hands focus to the next component in the traversal order. The
     * current focus owner is looked up through the window that holds this panel, so the panel must
     * already be inside a Window.
     */
    private void proximoFoco(char tecla) {
        if (tecla == KeyEvent.VK_ENTER) {
            Component c = ((Window) this.getTopLevelAncestor()).getFocusOwner();
            c.transferFocus();
        }
    }

    private void formFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_formFocusGained
        txtNome.requestFocus();
    }//GEN-LAST:event_formFocusGained

    private void txtProfissaoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtProfissaoActionPerformed
    }//GEN-LAST:event_txtProfissaoActionPerformed

    /**
     * Profession is the left cell of the worker panel's first row. Enter and Right go to txtCargo,
     * Down goes to the admission date, and Up goes back to txtEmail, the row above the panel.
     */
    private void txtProfissaoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtProfissaoKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtCargo.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtProfissao.isPopupVisible())) {
            txtDt_admissao.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (!txtProfissao.isPopupVisible())) {
            txtEmail.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_RIGHT) {
            txtCargo.requestFocus();
        }
    }//GEN-LAST:event_txtProfissaoKeyPressed

    /**
     * The admission date is the left cell of its row. Enter and Right go to the work card field,
     * one row down on the right, which follows the order of the layout's columns.
     */
    private void txtDt_admissaoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDt_admissaoKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtCart_Prof.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtProfissao.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtRenda.requestFocus();
        }
    }//GEN-LAST:event_txtDt_admissaoKeyPressed

    /**
     * Enter on the card issue date goes back to txtRenda, so the left column is filled before the
     * registered checkbox is reached with Down.
     */
    private void txtDt_emissao_cartKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDt_emissao_cartKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtRenda.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtCargo.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            cbIs_registrado.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtCart_Prof.requestFocus();
        }
    }//GEN-LAST:event_txtDt_emissao_cartKeyPressed

    /**
     * txtDt_emissao_rg is on tab 1. Up leaves the tab and returns to the last worker field of tab
     * 0.
     */
    private void txtDt_emissao_rgKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDt_emissao_rgKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtOrgao_exp_rg.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtRg.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtUF_Rg.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            // The tab is selected before requestFocus because a component on a tab that is not
            // showing cannot receive focus.
            pnlTab.setSelectedIndex(0);
            txtPis.requestFocus();
        }
    }//GEN-LAST:event_txtDt_emissao_rgKeyPressed

    private void txtReligiaoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtReligiaoActionPerformed
    }//GEN-LAST:event_txtReligiaoActionPerformed

    /**
     * Religion sits in the single left column between schooling above and marital status below.
     */
    private void txtReligiaoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtReligiaoKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || ((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtReligiao.isPopupVisible()))) {
            txtEstCivil.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (!txtReligiao.isPopupVisible())) {
            txtGrau_instrucao.requestFocus();
        }
    }//GEN-LAST:event_txtReligiaoKeyPressed

    private void txtCorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtCorActionPerformed
    }//GEN-LAST:event_txtCorActionPerformed

    /**
     * Colour is the left cell of the row it shares with sex, so Enter and Right move across to
     * txtSexo.
     */
    private void txtCorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCorKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtSexo.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtCor.isPopupVisible())) {
            txtReservista.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (!txtCor.isPopupVisible())) {
            txtEstCivil.requestFocus();
        }
    }//GEN-LAST:event_txtCorKeyPressed

    private void txtTp_SanguineoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtTp_SanguineoActionPerformed
    }//GEN-LAST:event_txtTp_SanguineoActionPerformed

    /**
     * Enter jumps to the voting city at the start of the next row, while Down stays in the right
     * column and goes to nationality.
     */
    private void txtTp_SanguineoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTp_SanguineoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCod_cidade_eleitor.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtTp_Sanguineo.isPopupVisible())) {
            txtNacionalidade.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtReservista.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (!txtTp_Sanguineo.isPopupVisible())) {
            txtSexo.requestFocus();
        }
    }//GEN-LAST:event_txtTp_SanguineoKeyPressed

    private void txtGrau_instrucaoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_txtGrau_instrucaoItemStateChanged
    }//GEN-LAST:event_txtGrau_instrucaoItemStateChanged

    private void txtGrau_instrucaoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtGrau_instrucaoActionPerformed
    }//GEN-LAST:event_txtGrau_instrucaoActionPerformed

    private void txtGrau_instrucaoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtGrau_instrucaoKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            cbIs_estudante.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtGrau_instrucao.isPopupVisible())) {
            txtReligiao.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (!txtGrau_instrucao.isPopupVisible())) {
            txtOrgao_exp_rg.requestFocus();
        }
    }//GEN-LAST:event_txtGrau_instrucaoKeyPressed

    private void txtEstCivilKeyPressed(java.awt.event.KeyEvent evt) {
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || ((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtEstCivil.isPopupVisible()))) {
            txtCor.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (!txtEstCivil.isPopupVisible())) {
            txtReligiao.requestFocus();
        }
    }

    /**
     * Sex is the right cell of the colour row. Up goes to the student checkbox, which is the
     * right-hand item two rows up.
     */
    private void txtSexoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtSexoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtReservista.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtSexo.isPopupVisible())) {
            txtTp_Sanguineo.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtCor.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (!txtSexo.isPopupVisible())) {
            cbIs_estudante.requestFocus();
        }
    }//GEN-LAST:event_txtSexoKeyPressed

    private void txtTel3KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTel3KeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtTel4.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtNascimento.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtTel1.requestFocus();
        }
    }//GEN-LAST:event_txtTel3KeyPressed

    /**
     * txtTel4 ends its row, so Enter continues at txtNascimento, the left cell of the next row.
     */
    private void txtTel4KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTel4KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtNascimento.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtTel3.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtTel2.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            // Down skips txtCadastro, which sits directly below but is not focusable, and lands on
            // txtSituacao.
            txtSituacao.requestFocus();
        }
    }//GEN-LAST:event_txtTel4KeyPressed

    /**
     * Enter on the last field of tab 1 saves through eventoF3, just as the save-and-new button
     * does.
     */
    private void txtDt_migracaoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDt_migracaoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            eventoF3();
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtCod_cidade_migracao.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtNacionalidade.requestFocus();
        }
    }//GEN-LAST:event_txtDt_migracaoKeyPressed

    private void lbFileChooser6MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbFileChooser6MouseClicked
        eventoF6();
    }//GEN-LAST:event_lbFileChooser6MouseClicked

    private void lbFileChooser9MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbFileChooser9MouseClicked
        eventoF8();
    }//GEN-LAST:event_lbFileChooser9MouseClicked

    private void lbFileChooser10MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbFileChooser10MouseClicked
        eventoF6();
    }//GEN-LAST:event_lbFileChooser10MouseClicked

    /**
     * The button clicks and the F3 to F5 keys share these evento methods, so any change to a save
     * path applies to both.
     */
    private void btnSalvarNovoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnSalvarNovoActionPerformed
        eventoF3();
    }//GEN-LAST:event_btnSalvarNovoActionPerformed

    private void btnSalvarFecharActionPerformed(ActionEvent evt) {
        eventoF4();
    }

    private void btnCancelarActionPerformed(ActionEvent evt) {
        eventoF5();
    }

    private void txtNomeFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtNomeFocusLost
    }//GEN-LAST:event_txtNomeFocusLost

    private void txtTipo_PessoaItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_txtTipo_PessoaItemStateChanged
        // Pessoa fisica enables tab 1, pessoa juridica disables it
        if (txtTipo_Pessoa.getSelectedIndex() == 0) {
            dt_pessoa.setText("Nascimento");
            pnlTab.setEnabledAt(1, true);
        } else if (txtTipo_Pessoa.getSelectedIndex() == 1) {
            dt_pessoa.setText("Dt. Abertura");
            pnlTab.setEnabledAt(1, false);
        }
        this.repaint();
    }//GEN-LAST:event_txtTipo_PessoaItemStateChanged

    private void lbFileChooser11MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbFileChooser11MouseClicked
        eventoF6();
    }//GEN-LAST:event_lbFileChooser11MouseClicked

    /**
     * Runs when a UF is chosen while peopleOn[0] is on. It reloads the cities of that UF into
     * combo.cmbCidadeClone, gives txtCidade that model, selects index 1 and clears each address
     * field below the city. Flags 1 and 2 are off meanwhile, so selecting the city does not load
     * streets; txtLogradouro is only emptied, and stays empty until the user picks a city. The
     * city reload uses acesso.getConexao(), while the street reloads use getTransacao().
     */
    private void txtUFActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtUFActionPerformed
        if (combo.peopleOn[0]) {
            combo.peopleOn[1] = false;
            combo.peopleOn[2] = false;
            combo.preencherCmbCidade(acesso.getConexao(), (String) ((Valor) txtUF.getSelectedItem()).getValor(), 1);
            txtCidade.setModel(combo.cmbCidadeClone.getModel());
            txtCidade.setSelectedIndex(1);
            txtBairro.setText("");
            id_bairro = null;
            txtLogradouro.removeAllItems();
            txtNumero.setText("");
            txtCep.setText("");
            txtReferencia.setText("");
            // Turned off around removeAllItems, so that txtComplementoActionPerformed does not
            // query with no complement selected.
            controlComplTrab = false;
            txtComplemento.removeAllItems();
            controlComplTrab = true;
            combo.peopleOn[1] = true;
            combo.peopleOn[2] = true;
        }
    }//GEN-LAST:event_txtUFActionPerformed

    /**
     * Loads the streets of the selected city into txtLogradouro and clears the neighbourhood,
     * which belonged to the old street. Flag 2 is off while the model is swapped, so any action
     * event this raises on txtLogradouro is ignored by its handler.
     */
    private void txtCidadeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtCidadeActionPerformed
        if (combo.peopleOn[1]) {
            combo.peopleOn[2] = false;
            combo.preencherCmbLogCidade(getTransacao(), (Integer) ((Valor) txtCidade.getSelectedItem()).getValor(), 1);
            txtLogradouro.setModel(combo.cmbLogClone.getModel());
            txtBairro.setText("");
            id_bairro = null;
            combo.peopleOn[2] = true;
        }
    }//GEN-LAST:event_txtCidadeActionPerformed

    private void txtLogradouroActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtLogradouroActionPerformed
        // A new logradouro clears the address fields that depend on it
        if (combo.peopleOn[2]) {
            txtNumero.setText("");
            txtCep.setText("");
            txtReferencia.setText("");
            txtBairro.setText("");
            id_bairro = null;

            controlComplTrab = false;
            txtComplemento.removeAllItems();
            controlComplTrab = true;
        }
    }//GEN-LAST:event_txtLogradouroActionPerformed

    private void lbFileChooser14MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbFileChooser14MouseClicked
        eventoF9();
    }//GEN-LAST:event_lbFileChooser14MouseClicked

    private void lbFileChooser12MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbFileChooser12MouseClicked
        eventoF7();
    }//GEN-LAST:event_lbFileChooser12MouseClicked

    private void lbFileChooser13MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbFileChooser13MouseClicked
        eventoF8();
    }//GEN-LAST:event_lbFileChooser13MouseClicked

    private void txtSituacaoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtSituacaoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // When txtProfissao is disabled, Enter and Down both skip ahead to the RG field on tab
            // 1 instead of the profession row.
            if (txtProfissao.isEnabled()) {
                txtProfissao.requestFocus();
            } else {
                pnlTab.setSelectedIndex(1);
                txtRg.requestFocus();
            }
        } else if ((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtSituacao.isPopupVisible())) {
            if (txtProfissao.isEnabled()) {
                txtCargo.requestFocus();
            } else {
                pnlTab.setSelectedIndex(1);
                txtRg.requestFocus();
            }
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtEmail.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (!txtSituacao.isPopupVisible())) {
            txtTel4.requestFocus();
        }
    }//GEN-LAST:event_txtSituacaoKeyPressed

    private void txtNumeroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumeroKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_DOWN)) {
            txtComplemento.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtBairro.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtLogradouro.requestFocus();
        }
    }//GEN-LAST:event_txtNumeroKeyPressed

    private void txtCart_ProfKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCart_ProfKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtDt_emissao_cart.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtDt_admissao.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtProfissao.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtPis.requestFocus();
        }
    }//GEN-LAST:event_txtCart_ProfKeyPressed

    /**
     * Down from txtRenda crosses to tab 1 at txtRg, skipping the work card and PIS rows below.
     */
    private void txtRendaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtRendaKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtPis.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtDt_admissao.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            pnlTab.setSelectedIndex(1);
            txtRg.requestFocus();
        }
    }//GEN-LAST:event_txtRendaKeyPressed

    private void txtPisKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPisKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            cbIs_registrado.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtRenda.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            pnlTab.setSelectedIndex(1);
            txtRg.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtCart_Prof.requestFocus();
        }
    }//GEN-LAST:event_txtPisKeyPressed

    /**
     * Enter or Down on the last worker field leaves tab 0 for the first field of tab 1.
     */
    private void cbIs_registradoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cbIs_registradoKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_DOWN)) {
            pnlTab.setSelectedIndex(1);
            txtRg.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtPis.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtDt_emissao_cart.requestFocus();
        }
    }//GEN-LAST:event_cbIs_registradoKeyPressed

    /**
     * Down goes to txtBairro, which is read-only but still takes focus. Up goes to the resident
     * field above the address panel.
     */
    private void txtUFKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtUFKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtCidade.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtUF.isPopupVisible())) {
            txtBairro.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (!txtUF.isPopupVisible())) {
            txtPessoaMorador.requestFocus();
        }
    }//GEN-LAST:event_txtUFKeyPressed

    /**
     * Enter and Down from the city move to the street. Up goes out of the address panel to
     * txtPessoaMorador.
     */
    private void txtCidadeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCidadeKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || ((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtCidade.isPopupVisible()))) {
            txtLogradouro.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (!txtCidade.isPopupVisible())) {
            txtPessoaMorador.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtUF.requestFocus();
        }
    }//GEN-LAST:event_txtCidadeKeyPressed

    /**
     * Enter and Right move from the street to the number on the same row. Down skips the read-only
     * neighbourhood row and reaches the complement.
     */
    private void txtLogradouroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtLogradouroKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtNumero.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (!txtLogradouro.isPopupVisible())) {
            txtCidade.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtLogradouro.isPopupVisible())) {
            txtComplemento.requestFocus();
        }
    }//GEN-LAST:event_txtLogradouroKeyPressed

    /**
     * Up returns to tab 0 at txtPis, after switching the tab so that the field can take focus.
     */
    private void txtRgKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtRgKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtDt_emissao_rg.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtOrgao_exp_rg.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            pnlTab.setSelectedIndex(0);
            txtPis.requestFocus();
        }
    }//GEN-LAST:event_txtRgKeyPressed

    /**
     * The issuing body is the left cell of the RG UF row. Enter and Right go across, Down goes to
     * schooling and Up to the RG number.
     */
    private void txtOrgao_exp_rgKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtOrgao_exp_rgKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtUF_Rg.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtOrgao_exp_rg.isPopupVisible())) {
            txtGrau_instrucao.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (!txtOrgao_exp_rg.isPopupVisible())) {
            txtRg.requestFocus();
        }
    }//GEN-LAST:event_txtOrgao_exp_rgKeyPressed

    /**
     * RG UF closes its row. Enter starts the next row at schooling, while Down goes to the student
     * checkbox in the same right-hand position.
     */
    private void txtUF_RgKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtGrau_instrucao.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN && !txtUF_Rg.isPopupVisible()) {
            cbIs_estudante.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP && !txtUF_Rg.isPopupVisible()) {
            txtDt_emissao_rg.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtOrgao_exp_rg.requestFocus();
        }
    }

    /**
     * The student checkbox has no Right move. Enter starts the next row at religion, and Down goes
     * to sex, the next right-hand item.
     */
    private void cbIs_estudanteKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtReligiao.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtSexo.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtGrau_instrucao.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtUF_Rg.requestFocus();
        }
    }

    /**
     * The reservist field is the left cell of the blood type row. Enter and Right go across, and
     * Down goes to the voting city below.
     */
    private void txtReservistaKeyPressed(KeyEvent evt) {

        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtTp_Sanguineo.requestFocus();
            
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCod_cidade_eleitor.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtCor.requestFocus();
        }
    }

    /**
     * Nationality is the right cell of the voting city row. Enter moves on to the birth city, and
     * Down to the migration date further down the right column.
     */
    private void txtNacionalidadeKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCod_cidade_nasc.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtDt_migracao.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtTp_Sanguineo.requestFocus();
            
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtCod_cidade_eleitor.requestFocus();
        }
    }

    private void txtCepKeyPressed(KeyEvent evt) {}

    /**
     * Compares the key char with VK_ENTER, which works because Enter's char '\n' has the same
     * value, 10.
     */
    private void txtReferenciaKeyPressed(KeyEvent evt) {

        if (evt.getKeyChar() == KeyEvent.VK_ENTER) {
            txtComplemento.requestFocus();
        }
    }

    /**
     * The complement ends the address panel. Enter goes on to the link type and Down to the link
     * start date, while Up and Left go back to the number and the street.
     */
    private void txtComplementoKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_UP && !txtComplemento.isPopupVisible()) {
            txtNumero.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtVinculo.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN && !txtComplemento.isPopupVisible()) {
            txtDtVinculo.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtLogradouro.requestFocus();
        }
    }

    /**
     * With text typed, Enter opens a person search restricted to open type 0 links (tp_vinculo=0
     * with no dt_baixa) and starts it with that text. Enter always ends by asking focus for txtUF.
     * Up goes back to the previous tab, to the migration city only when the person type allows tab
     * 1.
     */
    private void txtPessoaMoradorKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtPessoaMorador.getText().trim().equals("")) {
                // When a person is picked, the callback copies that person's address into tab 2.
                // All four peopleOn flags are off during the copy, so setting UF, city, street and
                // complement one after another does not let each cascade clear what was set before
                // it.
                DlgBuscaPessoaEndereco dlg = new DlgBuscaPessoaEndereco((Window) getTopLevelAncestor(), acesso.getConexao(), new DlgBuscaPessoaEndereco.Callback() {

                    @Override
                    public void acao(DlgBuscaPessoaEndereco.Pessoa p) {
                        if (p != null) {
                            // Reading the selected UF can throw when nothing is selected. The
                            // exception is swallowed and uf stays null, which sends the code down
                            // the branch that reloads the city list.
                            Object uf = null;

                            try {
                                uf = ((Valor) txtUF.getSelectedItem()).getValor();
                            } catch (Exception e) {
                            }

                            combo.peopleOn[0] = false;
                            combo.peopleOn[1] = false;
                            combo.peopleOn[2] = false;
                            combo.peopleOn[3] = false;

                            txtPessoaMorador.setText(p.getNome());

                            // With the same UF, the city list already loaded is kept and only the
                            // city is selected. Otherwise the UF is selected and its cities are
                            // reloaded first, so that the person's city exists in the model before
                            // it is selected.
                            if (uf != null && uf.equals(p.getUf())) {
                                selecionarItemCombo(txtCidade, p.getId_cidade());
                            } else {
                                selecionarItemCombo(txtUF, p.getUf());
                                combo.preencherCmbCidade(getTransacao(), p.getUf(), 1);
                                txtCidade.setModel(combo.cmbCidadeClone.getModel());
                                selecionarItemCombo(txtCidade, p.getId_cidade());
                            }

                            id_bairro = p.getId_bairro();

                            // The neighbourhood label is read by id and city with the same
                            // abbreviation query that eventoF9 uses.
                            txtBairro.setText(acesso.getPrimeiroValorStr(getTransacao(),
                                    "select coalesce(A.NOME || ' ', '') || B.NOME from BAIRRO B\n"
                                    + "left join ABREVIATURA A on A.ID_ABREVIATURA = B.ID_ABREVIATURA\n"
                                    + "where B.ID_BAIRRO = " + id_bairro + " and B.ID_CIDADE = " + p.getId_cidade()));

                            combo.preencherCmbLogCidade(getTransacao(), p.getId_cidade(), 1);
                            txtLogradouro.setModel(combo.cmbLogClone.getModel());
                            selecionarItemCombo(txtLogradouro, p.getId_logradouro());

                            // The number is written as text. The complement choices for that
                            // number are then loaded with controlComplTrab off, and the person's
                            // complement is selected among them, so no per-complement query runs.
                            txtNumero.setText("" + p.getNr_imovel());
                            txtCep.setText(p.getCep());
                            txtReferencia.setText(p.getPonto_referencia());

                            controlComplTrab = false;
                            fillCmbComplTrab(p.getNr_imovel());

                            selecionarItemCombo(txtComplemento, p.getComplemento());
                            controlComplTrab = true;

                            combo.peopleOn[0] = true;
                            combo.peopleOn[1] = true;
                            combo.peopleOn[2] = true;
                            combo.peopleOn[3] = true;

                            txtComplemento.requestFocus();
                        }
                    }
                }, " tp_vinculo=0 and dt_baixa is null", "Busca de Pessoas / Empresas");
                dlg.buscar(txtPessoaMorador.getText(), 1);
            }

            txtUF.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {

            // The tab to go back to depends on the person type. Index 0 returns to tab 1 at the
            // migration city; any other type goes to tab 0.
            if (txtTipo_Pessoa.getSelectedIndex() == 0) {
                pnlTab.setSelectedIndex(1);
                txtCod_cidade_migracao.requestFocus();
            } else {
                pnlTab.setSelectedIndex(0);
            }

        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtUF.requestFocus();
        }
    }

    /**
     * Checks the CPF or CNPJ when the field loses focus and warns when another person already has
     * it. The lookup value is prepared before any check, unmasked with the mask of the current
     * type: ###.###.###-## for index 0 and the CNPJ mask otherwise.
     */
    private void txtCPFFocusLost(FocusEvent evt) {

        String sql_pessoa = "SELECT NOME, CPF_CNPJ, TP_PESSOA FROM PESSOA WHERE CPF_CNPJ = "
                + Util.quotarStr((txtTipo_Pessoa.getSelectedIndex() == 0 ? Util.desmascarar("###.###.###-##", txtCPF.getText()) : Util.desmascarar("##.###.###/####-##", txtCPF.getText())).trim()) + " ";

        // A field still showing its empty mask passes. A partly typed value fails: for a CPF,
        // fewer than 11 characters once Util.desmascarar removes the mask, and for a CNPJ fewer
        // than 14. On failure the field is cleared and keeps focus, and the method returns before
        // the check digits are tested.
        if (txtTipo_Pessoa.getSelectedIndex() == 0) {
            if (!txtCPF.getText().equals("   .   .   -  ")
                    && Util.desmascarar("###.###.###-##", txtCPF.getText().trim()).length() < 11) {
                Util.mensagemErro("Favor, preencher corretamente os 11 n\u00c3\u00bameros do CPF!");
                txtCPF.setText("");
                txtCPF.requestFocus();
                return;
            }
        } else {
            if (!txtCPF.getText().equals("  .   .   /    -  ")
                    && Util.desmascarar("##.###.###/####-##", txtCPF.getText().trim()).length() < 14) {
                Util.mensagemErro("Favor, preencher corretamente os 14 n\u00c3\u00bameros do CNPJ!");
                txtCPF.setText("");
                txtCPF.requestFocus();
                return;
            }
        }
        // A filled document must also have valid check digits.
        if (Util.desmascarar(txtCPF.getMask(), txtCPF.getText()).trim().length() > 0
                && !verificarCPFCNPJ(txtCPF.getText())) {
            Util.mensagemErro((pessoa == 2 ? "CNPJ" : "CPF") + " inv\u00e1lido!");
            txtCPF.setText("");
            txtCPF.requestFocus();
            return;
        }

        // The duplicate query runs only when the text changed since focus was gained, so an
        // unchanged value causes no warning.
        if (!inputCPF.equals(txtCPF.getText())) {
            try {
                ResultSet rs = getTransacao().createStatement().executeQuery(sql_pessoa);

                if (rs.next()) {
                    String doc = "";

                    // TP_PESSOA 0 is shown with the CPF mask and 1 with the CNPJ mask. After the
                    // alert, CPF and name are cleared, so the form no longer holds the document
                    // that is already on file.
                    if (rs.getInt(3) == 0) {
                        doc = "CPF: " + Util.mascarar("###.###.###-##", rs.getString(2));

                    } else if (rs.getInt(3) == 1) {
                        doc = "CNPJ: " + Util.mascarar("##.###.###/####-##", rs.getString(2));
                    }

                    Util.mensagemAlerta("Registro encontrado:\nNome: " + rs.getString(1) + "\n" + doc + "");
                    txtCPF.setText("");
                    txtNome.setText("");
                }

                // Closing the statement also closes the ResultSet it produced, as JDBC specifies.
                rs.getStatement().close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void lbFileChooser10KeyPressed(KeyEvent evt) {

        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtCargo.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtProfissao.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCart_Prof.requestFocus();
        }
    }

    private void txtPessoaMoradorFocusLost(FocusEvent evt) {}

    /**
     * This link is the right end of the resident row. Enter goes down into the address at txtUF.
     */
    private void lbFileChooser14KeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtUF.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            cbIs_registrado.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtPessoaMorador.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            lbFileChooser6.requestFocus();
        }
    }

    /**
     * The city search link has no Right move. Enter goes to the neighbourhood, and Down goes to
     * the number, the field below it on the right.
     */
    private void lbFileChooser6KeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtBairro.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtNumero.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            lbFileChooser14.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtPessoaMorador.requestFocus();
        }
    }

    /**
     * The street search link sits between the street and the number, so Enter and Right go to the
     * number and Left goes back to the street.
     */
    private void lbFileChooser9KeyPressed(KeyEvent evt) {

        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtNumero.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtLogradouro.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtCidade.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtComplemento.requestFocus();
        }
    }

    /**
     * Looks up the properties at the typed number on the selected street and city, then fills
     * resident, CEP, reference, neighbourhood and the complement list from them. It runs only when
     * the number is not empty and differs from inputTextTrab. controlComplTrab stays off for the
     * whole method, so the complement changes here do not start txtComplementoActionPerformed's
     * query.
     */
    private void txtNumeroFocusLost(FocusEvent evt) {

        controlComplTrab = false;

        if (!txtNumero.getText().equals("") && !inputTextTrab.equals(txtNumero.getText())) {

            // The number must fall within the NR_INICIAL to NR_FINAL range of a BAIRRO_LOGRADOURO
            // segment of this street, and it must equal the property's NR_IMOVEL. There is one row
            // per matching property, and so one per complement. The left join keeps properties
            // with no resident, whose name is then null.
            String sql_empresa = "select P.NOME, I.COMPLEMENTO, I.CEP, I.PONTO_REFERENCIA, COALESCE(AB.NOME || ' ', '') || B.NOME AS BAIRRO, B.ID_BAIRRO from IMOVEL I\n"
                    + "left join PESSOA P on P.ID_IMOVEL = I.ID_IMOVEL\n"
                    + "inner join BAIRRO_LOGRADOURO BL on BL.ID_BAIRROLOGRADOURO = I.ID_BAIRROLOGRADOURO\n"
                    + "inner join BAIRRO B on B.ID_BAIRRO = BL.ID_BAIRRO AND B.ID_CIDADE = BL.ID_CIDADE\n"
                    + "left join ABREVIATURA AB on AB.ID_ABREVIATURA = B.ID_ABREVIATURA\n"
                    + "inner join CIDADE C on C.ID_CIDADE = B.ID_CIDADE\n"
                    + "inner join LOGRADOURO L on L.ID_LOGRADOURO = BL.ID_LOGRADOURO and L.ID_CIDADE = BL.ID_CIDADE\n"
                    + "where " + Util.parseSqlInt(txtNumero.getText()) + "\n"
                    + "between BL.NR_INICIAL AND BL.NR_FINAL "
                    + "\nand BL.ID_LOGRADOURO = " + ((Valor) txtLogradouro.getSelectedItem()).getValor() + " "
                    + "\nand I.NR_IMOVEL = " + Util.parseSqlInt(txtNumero.getText())
                    + "\nand BL.ID_CIDADE = " + ((Valor) txtCidade.getSelectedItem()).getValor();

            try {
                ResultSet rs = getTransacao().createStatement().executeQuery(sql_empresa);

                // No matching property: the number is cleared together with its dependent fields,
                // the neighbourhood id is dropped, and focus returns to txtNumero for another try.
                if (!rs.next()) {
                    JOptionPane.showMessageDialog(null, "N\u00c3\u00bamero n\u00c3\u00a3o cadastrado para este endere\u00c3\u00a7o", "Alerta", JOptionPane.INFORMATION_MESSAGE);

                    txtNumero.setText("");
                    txtCep.setText("");
                    txtReferencia.setText("");
                    txtComplemento.removeAllItems();
                    txtBairro.setText("");
                    id_bairro = null;

                    txtNumero.requestFocus();
                } else {
                    // Each row adds its complement, while resident, CEP, reference and
                    // neighbourhood are overwritten row by row, so the last row's values remain.
                    // The last complement is selected to match them: with three rows, i ends at 3
                    // and index 2 is chosen.
                    txtComplemento.removeAllItems();

                    int i = 0;
                    do {
                        Valor v = new Valor();

                        v.setAlias(rs.getString(2));
                        v.setValor(rs.getString(2));

                        txtComplemento.addItem(v);

                        txtPessoaMorador.setText(rs.getString(1));
                        txtCep.setText(rs.getString(3));
                        txtReferencia.setText(rs.getString(4));
                        txtBairro.setText(rs.getString("BAIRRO"));

                        id_bairro = rs.getInt("ID_BAIRRO");

                        i++;
                    } while (rs.next());

                    txtComplemento.setSelectedIndex(i - 1);
                }
                rs.getStatement().close();
                rs.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        controlComplTrab = true;
    }

    /**
     * Voting city search link. Enter and Right go to nationality on the right; Down goes to the
     * next search link.
     */
    private void lbFileChooser11KeyPressed(KeyEvent evt) {

        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtNacionalidade.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            lbFileChooser12.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtCod_cidade_nasc.requestFocus();
            
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtReservista.requestFocus();
        }
    }

    /**
     * Birth city search link. Enter skips to the migration city; Up and Down walk the column of
     * search links.
     */
    private void lbFileChooser12KeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCod_cidade_migracao.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            lbFileChooser11.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            lbFileChooser13.requestFocus();
        }
    }

    /**
     * Migration city search link. Enter and Right go to the migration date; Left goes back to the
     * city.
     */
    private void lbFileChooser13KeyPressed(KeyEvent evt) {

        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtDt_migracao.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtCod_cidade_migracao.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            lbFileChooser12.requestFocus();
        }
    }

    /**
     * On tab 1 or tab 2, Up returns to the last field of that tab, txtDt_migracao or
     * txtComplemento. On tab 0 the key does nothing here. The other two buttons follow the same Up
     * rule.
     */
    private void btnSalvarFecharKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_RIGHT) {
            btnCancelar.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            btnSalvarNovo.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP && pnlTab.getSelectedIndex() != 0) {

            if (pnlTab.getSelectedIndex() == 2) {
                txtComplemento.requestFocus();

            } else if (pnlTab.getSelectedIndex() == 1) {
                txtDt_migracao.requestFocus();
            }
        }
    }

    /**
     * Save-and-new is the leftmost button, so it has no Left move.
     */
    private void btnSalvarNovoKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_RIGHT) {
            btnSalvarFechar.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP && pnlTab.getSelectedIndex() != 0) {

            if (pnlTab.getSelectedIndex() == 2) {
                txtComplemento.requestFocus();

            } else if (pnlTab.getSelectedIndex() == 1) {
                txtDt_migracao.requestFocus();
            }
        }
    }

    /**
     * Cancel is the rightmost button, so it has no Right move.
     */
    private void btnCancelarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            btnSalvarFechar.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP && pnlTab.getSelectedIndex() != 0) {

            if (pnlTab.getSelectedIndex() == 2) {
                txtComplemento.requestFocus();

            } else if (pnlTab.getSelectedIndex() == 1) {
                txtDt_migracao.requestFocus();
            }
        }
    }

    /**
     * With controlComplTrab on, reads resident, CEP and reference for the property that matches
     * neighbourhood, street, city, number and the chosen complement. Only the first row is used. A
     * null or empty resident name clears txtPessoaMorador, and when no row matches the fields keep
     * their values.
     */
    private void txtComplementoActionPerformed(ActionEvent evt) {

        if (controlComplTrab) {
            String sql_empresa = "select P.NOME, I.CEP, I.PONTO_REFERENCIA \n"
                    + "from IMOVEL I \n"
                    + "left join PESSOA P on P.ID_IMOVEL = I.ID_IMOVEL \n"
                    + "inner join BAIRRO_LOGRADOURO BL ON BL.ID_BAIRROLOGRADOURO = I.ID_BAIRROLOGRADOURO \n"
                    + "inner join BAIRRO B on B.ID_BAIRRO = BL.ID_BAIRRO and B.ID_CIDADE = BL.ID_CIDADE \n"
                    + "inner join CIDADE C on C.ID_CIDADE = B.ID_CIDADE \n"
                    + "inner join LOGRADOURO L ON L.ID_LOGRADOURO = BL.ID_LOGRADOURO AND L.ID_CIDADE = BL.ID_CIDADE \n"
                    + "where BL.ID_BAIRRO = " + id_bairro + " "
                    + "\nand BL.ID_LOGRADOURO = " + ((Valor) txtLogradouro.getSelectedItem()).getValor() + " "
                    + "\nand I.ID_CIDADE = " + ((Valor) txtCidade.getSelectedItem()).getValor() + " "
                    + "\nand I.NR_IMOVEL = " + Util.parseSqlInt(txtNumero.getText()) + " "
                    + "\nand I.COMPLEMENTO = " + Util.quotarStr(txtComplemento.getSelectedItem().toString());

            try {
                ResultSet rs = getTransacao().createStatement().executeQuery(sql_empresa);

                // The left join gives a null name for a property without a resident, and that case
                // clears the field instead of showing stale text.
                if (rs.next()) {
                    if (rs.getString(1) != null && !rs.getString(1).equals("")) {
                        txtPessoaMorador.setText(rs.getString(1));
                    } else {
                        txtPessoaMorador.setText("");
                    }

                    txtCep.setText(rs.getString(2));
                    txtReferencia.setText(rs.getString(3));
                }

                rs.getStatement().close();
                rs.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Save and start over: after a successful save, salvarRegistro calls novoRegistro.
     */
    protected void eventoF3() //inserir novo
    {
        salvarRegistro(true, false);
    }

    /**
     * Save and close: after a successful save, salvarRegistro calls fechar. On failure the form
     * stays open.
     */
    protected void eventoF4() //salvar e fechar
    {
        salvarRegistro(false, false);
    }

    /**
     * Cancel: cancelar deletes a half-saved person and then closes.
     */
    protected void eventoF5() //fechar
    {
        cancelar();
    }

    /**
     * All peopleOn flags are off while the search runs, and are set back on at the end. Setting
     * UF, city and street from the tab 2 callback therefore does not start the cascade handlers
     * that would clear the fields.
     */
    protected void eventoF6()
    {
        for (int i = 0; i < combo.peopleOn.length; i++)
        {
            combo.peopleOn[i] = false;
        }
        combo.peopleOn[0] = false;
        // The search depends on the selected tab: tab 0 searches profissão, tab 2 the address city
        // and tab 1 the voter's city.
        if (pnlTab.getSelectedIndex() == 0)
        {//dados pessoais
            DlgBuscaProfissao dlg = new DlgBuscaProfissao(acesso.getConexao(), new DlgBuscaProfissao.Callback()
            {
                @Override
                public void acao(DlgBuscaProfissao.Profissao p)
                {
                    // No profession chosen sets the selection to -1. Otherwise selecionarItemCombo
                    // selects the item whose value is the profession id.
                    if (p == null)
                    {
                        txtProfissao.setSelectedIndex(-1);
                    }
                    else
                    {
                        selecionarItemCombo(txtProfissao, p.getId_profissao());
                    }
                }

            }, "", null);
            dlg.buscar("");
        }

        if (pnlTab.getSelectedIndex() == 2)
        {//aba endereço
            DlgBuscaCidade dlg = new DlgBuscaCidade((Window) this.getTopLevelAncestor(), acesso.getConexao(),
                    new DlgBuscaCidade.Callback()
                    {
                        @Override
                        public void acao(DlgBuscaCidade.Cidade c)
                        {
                            // Cancelling the city search clears UF and city. A chosen city sets
                            // the UF, reloads its cities and streets, and clears the neighbourhood
                            // and the street. Focus goes to txtBairro in both cases.
                            if (c == null)
                            {
                                txtUF.setSelectedIndex(-1);
                                txtCidade.setSelectedIndex(-1);
                            }
                            else
                            {
                                selecionarItemCombo(txtUF, c.getUf());
                                combo.preencherCmbCidade(acesso.getConexao(), c.getUf(), 1);
                                txtCidade.setModel(combo.cmbCidadeClone.getModel());
                                selecionarItemCombo(txtCidade, c.getId_cidade());
                                //preencher logradouro também
                                combo.preencherCmbLogCidade(getTransacao(), c.getId_cidade(), 1);
                                txtLogradouro.setModel(combo.cmbLogClone.getModel());
                                txtBairro.setText("");
                                id_bairro = null;
                                txtLogradouro.setSelectedIndex(-1);
                            }
                            txtBairro.requestFocus();
                        }

                    }, "", "Busca de Cidades");
            dlg.buscar("");
        }
        if (pnlTab.getSelectedIndex() == 1)
        {//aba informações
            DlgBuscaCidade dlg = new DlgBuscaCidade((Window) this.getTopLevelAncestor(), acesso.getConexao(),
                    new DlgBuscaCidade.Callback()
                    {
                        @Override
                        public void acao(DlgBuscaCidade.Cidade c)
                        {
                            // Cancelling clears the voting city, and choosing one selects it by
                            // id. In both cases focus moves on to nationality.
                            if (c == null)
                            {
                                txtCod_cidade_eleitor.setSelectedIndex(-1);
                            }
                            else
                            {
                                selecionarItemCombo(txtCod_cidade_eleitor, c.getId_cidade());
                            }
                            txtNacionalidade.requestFocus();
                        }

                    }, "", "Busca de Cidades");
            dlg.buscar("");
        }

        for (int i = 0; i < combo.peopleOn.length; i++)
        {
            combo.peopleOn[i] = true;
        }
    }

    /*Profissão*/
    protected void eventoF7()
    {
        combo.peopleOn[2] = false;
        combo.peopleOn[3] = false;
        if (pnlTab.getSelectedIndex() == 0)
        {//dados pessoais
            DlgBuscaProfissao dlg = new DlgBuscaProfissao(acesso.getConexao(), new DlgBuscaProfissao.Callback()
            {
                @Override
                public void acao(DlgBuscaProfissao.Profissao p)
                {
                    if (p == null)
                    {
                        txtCargo.setSelectedIndex(-1);
                    }
                    else
                    {
                        selecionarItemCombo(txtCargo, p.getId_profissao());
                    }
                }

            }, "", null);
            dlg.buscar("");
        }

        // Cancelling clears the birth city, and choosing one selects it by id. Focus then moves to
        // the migration city.
        if (pnlTab.getSelectedIndex() == 1)
        {//aba inf. complementares
            DlgBuscaCidade dlg = new DlgBuscaCidade((Window) this.getTopLevelAncestor(), acesso.getConexao(),
                    new DlgBuscaCidade.Callback()
                    {
                        @Override
                        public void acao(DlgBuscaCidade.Cidade c)
                        {
                            if (c == null)
                            {
                                txtCod_cidade_nasc.setSelectedIndex(-1);
                            }
                            else
                            {
                                selecionarItemCombo(txtCod_cidade_nasc, c.getId_cidade());
                            }
                            txtCod_cidade_migracao.requestFocus();
                        }

                    }, "", "Busca de Cidades");
            dlg.buscar("");
        }

        combo.peopleOn[2] = true;
        combo.peopleOn[3] = true;
    }

    protected void eventoF8()
    {//logradouro
        // The logradouro filter below reads the selected city's value, so on the address tab a
        // city must be selected before the search starts.
        if (pnlTab.getSelectedIndex() == 2 && txtCidade.getSelectedIndex() == -1)
        {
            Util.mensagemErro("Selecione uma cidade!");
            return;
        }
        combo.peopleOn[2] = false;
        combo.peopleOn[3] = false;
        // On tab 2 the street search is limited by the filter c.id_cidade set to the selected
        // city's id. Picking a street sets id_bairro from it, shows the neighbourhood name,
        // reloads the city's streets and selects the chosen one, then focus goes to the number.
        if (pnlTab.getSelectedIndex() == 2)
        {//aba endereço
            DlgBuscaLogradouro dlg = new DlgBuscaLogradouro((Window) this.getTopLevelAncestor(), acesso.getConexao(),
                    new DlgBuscaLogradouro.Callback()
                    {
                        @Override
                        public void acao(DlgBuscaLogradouro.Logradouro l)
                        {
                            if (l != null)
                            {
                                id_bairro = l.getId_bairro();
                                txtBairro.setText(acesso.getPrimeiroValorStr(getTransacao(),
                                                "select coalesce(A.NOME || ' ', '') || B.NOME from BAIRRO B\n"
                                                + "left join ABREVIATURA A on A.ID_ABREVIATURA = B.ID_ABREVIATURA\n"
                                                + "where B.ID_BAIRRO = " + id_bairro + " and B.ID_CIDADE = " + l.getId_cidade()));
                                combo.preencherCmbLogCidade(getTransacao(), l.getId_cidade(), 1);
                                txtLogradouro.setModel(combo.cmbLogClone.getModel());
                                selecionarItemCombo(txtLogradouro, l.getId_logradouro());
                                txtNumero.requestFocus();
                            }
                        }

                    }, "c.id_cidade=" + ((Valor) txtCidade.getSelectedItem()).getValor(), "Busca de Logradouros");
            dlg.buscar("");
        }

        if (pnlTab.getSelectedIndex() == 1)
        {//aba inf. complementares
            DlgBuscaCidade dlg = new DlgBuscaCidade((Window) this.getTopLevelAncestor(), acesso.getConexao(),
                    new DlgBuscaCidade.Callback()
                    {
                        @Override
                        public void acao(DlgBuscaCidade.Cidade c)
                        {
                            if (c == null)
                            {
                                txtCod_cidade_migracao.setSelectedIndex(-1);
                            }
                            else
                            {
                                selecionarItemCombo(txtCod_cidade_migracao, c.getId_cidade());
                                // Focus moves to the migration date only when a city was chosen.
                                // Cancelling leaves focus where the dialog returns it.
                                txtDt_migracao.requestFocus();
                            }
                        }

                    }, "", "Busca de Cidades");
            dlg.buscar("");
        }

        combo.peopleOn[2] = true;
        combo.peopleOn[3] = true;
    }

    private void txtCPFFocusGained(java.awt.event.FocusEvent evt)
    {

        inputCPF = txtCPF.getText();
    }

    private void txtNumeroFocusGained(java.awt.event.FocusEvent evt)
    {
        inputTextTrab = txtNumero.getText();
    }

    private void txtVinculoActionPerformed(java.awt.event.ActionEvent evt)
    {
    }

    /**
     * Down moves into the list and selects its first row. On an empty list, JList's
     * setSelectedIndex(0) selects nothing.
     */
    private void txtDtVinculoKeyPressed(java.awt.event.KeyEvent evt)
    {
        if (evt.getKeyCode() == KeyEvent.VK_UP)
        {//KEY UP
            txtLogradouro.requestFocus();
        }
        else if (evt.getKeyCode() == KeyEvent.VK_LEFT)
        {//KEY LEFT
            txtVinculo.requestFocus();
        }
        else if (evt.getKeyCode() == KeyEvent.VK_DOWN)
        {//SETA PARA BAIXO
            listVinculos.requestFocus();
            try
            {
                listVinculos.setSelectedIndex(0);
            }
            catch (Exception e)
            {
            }
        }
    }

    private void lbFileChooser15MouseClicked(java.awt.event.MouseEvent evt)
    {
        eventoF10();
    }

    private void lbFileChooser15KeyPressed(java.awt.event.KeyEvent evt)
    {
    }

    /**
     * Delete removes the selected link, as F12 does. Up on the first row leaves the list for
     * txtVinculo.
     */
    private void listVinculosKeyPressed(java.awt.event.KeyEvent evt)
    {
        if (evt.getKeyCode() == KeyEvent.VK_DELETE)
        {//KEY DELETE(excluir)
            eventoF12();
        }
        else if (listVinculos.getSelectedIndex() == 0 && evt.getKeyCode() == KeyEvent.VK_UP)
        {//KEY UP
            txtVinculo.requestFocus();
        }
    }

    private void lbFileChooser16MouseClicked(java.awt.event.MouseEvent evt)
    {
        eventoF11();
    }

    private void lbFileChooser16KeyPressed(java.awt.event.KeyEvent evt)
    {
    }

    private void txtVinculoKeyPressed(java.awt.event.KeyEvent evt)
    {
        if (evt.getKeyCode() == KeyEvent.VK_UP && !txtVinculo.isPopupVisible())
        {//KEY UP
            txtLogradouro.requestFocus();
        }
        else if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_RIGHT)
        {
            txtDtVinculo.requestFocus();
        }
        else if (evt.getKeyCode() == KeyEvent.VK_DOWN && !txtVinculo.isPopupVisible())
        {//SETA PARA BAIXO
            listVinculos.requestFocus();
            try
            {
                listVinculos.setSelectedIndex(0);
            }
            catch (Exception e)
            {
            }
        }
    }

    private void lbFileChooser15MouseEntered(java.awt.event.MouseEvent evt)
    {
    }

    /**
     * Runs whenever tab 2 is shown. Without a saved person it tries a partial save:
     * salvarRegistro(false, true) validates, inserts and commits, then switches the form to
     * editing with halfSaved set. If validation stops it or the save fails, the user is sent back
     * to the name on tab 0, so the link tab cannot be used without a person row.
     */
    private void jPanel2ComponentShown(java.awt.event.ComponentEvent evt)
    {
        if (!currentSavedRecord)
        {
            salvarRegistro(false, true);
            if (!currentSavedRecord)
            {
                Util.mensagemErro("Preencha os dados da pessoa primeiramente!");
                pnlTab.setSelectedIndex(0);
                txtNome.requestFocus();
            }
        }
    }

    private void txtBairroKeyPressed(java.awt.event.KeyEvent evt)
    {
    }

    /**
     * Blanking inputTextTrab makes txtNumeroFocusLost treat the number as changed, so leaving the
     * street reruns the property lookup for the new street.
     */
    private void txtLogradouroFocusLost(java.awt.event.FocusEvent evt)
    {
        inputTextTrab = "";
        txtNumeroFocusLost(evt);
    }

    private void lbFileChooser17MouseClicked(java.awt.event.MouseEvent evt)
    {
        eventoF7();
    }

    private void lbFileChooser17KeyPressed(java.awt.event.KeyEvent evt)
    {
    }

    private void txtCargoActionPerformed(java.awt.event.ActionEvent evt)
    {
    }

    private void txtCargoKeyPressed(java.awt.event.KeyEvent evt)
    {

    }

    private void lbFileChooser18MouseClicked(java.awt.event.MouseEvent evt)
    {
        eventoF12();
    }

    private void lbFileChooser18KeyPressed(java.awt.event.KeyEvent evt)
    {
        eventoF12();
    }

    /**
     * Enter with no migration city skips the migration date, which is read-only in that case, and
     * goes to the first field of tab 2. With a city chosen, Enter goes to the date. Down always
     * crosses to tab 2.
     */
    private void txtCod_cidade_migracaoKeyPressed(java.awt.event.KeyEvent evt)
    {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {//ENTER
            if (txtCod_cidade_migracao.getSelectedIndex() == -1)
            {
                pnlTab.setSelectedIndex(2);//aba endereço
                txtPessoaMorador.requestFocus();
            }
            else
            {
                txtDt_migracao.requestFocus();
            }
        }
        else if (evt.getKeyCode() == KeyEvent.VK_DOWN && !txtCod_cidade_migracao.isPopupVisible())
        {//SETA PARA BAIXO
            pnlTab.setSelectedIndex(2);//aba endereço  
            txtPessoaMorador.requestFocus();
        }
        else if (evt.getKeyCode() == KeyEvent.VK_UP && !txtCod_cidade_migracao.isPopupVisible())
        {//KEY UP
            txtCod_cidade_nasc.requestFocus();
        }
        else if (evt.getKeyCode() == KeyEvent.VK_RIGHT)
        {//KEY RIGHT
            txtDt_migracao.requestFocus();
        }
    }

    /**
     * The migration date is editable only while a migration city is selected, and this is checked
     * each time the city combo loses focus.
     */
    private void txtCod_cidade_migracaoFocusLost(java.awt.event.FocusEvent evt)
    {
        if (txtCod_cidade_migracao.getSelectedIndex() != -1)
        {
            txtDt_migracao.setEditable(true);
        }
        else
        {
            txtDt_migracao.setEditable(false);
        }
    }

    private void txtCod_cidade_migracaoActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void txtCod_cidade_migracaoItemStateChanged(java.awt.event.ItemEvent evt)
    {

    }

    /**
     * The birth city sits between the voting city above and the migration city below, and Enter
     * and Down both move down.
     */
    private void txtCod_cidade_nascKeyPressed(java.awt.event.KeyEvent evt)
    {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER || (evt.getKeyCode() == KeyEvent.VK_DOWN && !txtCod_cidade_nasc.isPopupVisible()))
        {//ENTER
            txtCod_cidade_migracao.requestFocus();
        }
        else if (evt.getKeyCode() == KeyEvent.VK_UP && !txtCod_cidade_nasc.isPopupVisible())
        {//SETA PARA CIMA
            txtCod_cidade_eleitor.requestFocus();
        }
    }

    private void txtCod_cidade_nascActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void txtCod_cidade_nascItemStateChanged(java.awt.event.ItemEvent evt)
    {

    }

    /**
     * Enter and Right go across to nationality on the same row. Down goes to the birth city in the
     * left column.
     */
    private void txtCod_cidade_eleitorKeyPressed(java.awt.event.KeyEvent evt)
    {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_RIGHT)
        {//ENTER
            txtNacionalidade.requestFocus();
        }
        else if (evt.getKeyCode() == KeyEvent.VK_DOWN && !txtCod_cidade_eleitor.isPopupVisible())
        {//SETA PARA BAIXO
            txtCod_cidade_nasc.requestFocus();
        }
        else if (evt.getKeyCode() == KeyEvent.VK_UP && !txtCod_cidade_eleitor.isPopupVisible())
        {//SETA PARA CIMA
            txtReservista.requestFocus();
        }
    }

    private void txtCod_cidade_eleitorActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void txtCod_cidade_eleitorItemStateChanged(java.awt.event.ItemEvent evt)
    {

    }

    /**
     * On tab 2, F9 searches persons with an open type 0 link and copies the chosen one's address
     * into the property fields.
     */
    protected void eventoF9() {
        switch (pnlTab.getSelectedIndex()) {
            case 2:
                DlgBuscaPessoaEndereco dlg = new DlgBuscaPessoaEndereco((Window) getTopLevelAncestor(), acesso.getConexao(), new DlgBuscaPessoaEndereco.Callback() {

                    @Override
                    public void acao(DlgBuscaPessoaEndereco.Pessoa p) {
                        if (p != null) {
                            Object uf = null;
                            try {
                                uf = ((Valor) txtUF.getSelectedItem()).getValor();
                            } catch (Exception e) {
                            }
                            combo.peopleOn[0] = false;
                            combo.peopleOn[1] = false;
                            combo.peopleOn[2] = false;
                            combo.peopleOn[3] = false;
                            txtPessoaMorador.setText(p.getNome());
                            // With the same UF, the city list already loaded is kept. Otherwise
                            // the UF is selected and its cities are reloaded through the
                            // connection before the city is picked.
                            if (uf != null && uf.equals(p.getUf())) {
                                ModeloCadastro.selecionarItemCombo(txtCidade, p.getId_cidade());
                            } else {
                                ModeloCadastro.selecionarItemCombo(txtUF, p.getUf());
                                combo.preencherCmbCidade(acesso.getConexao(), p.getUf(), 1);
                                txtCidade.setModel(combo.cmbCidadeClone.getModel());
                                ModeloCadastro.selecionarItemCombo(txtCidade, p.getId_cidade());
                            }
                            id_bairro = p.getId_bairro();
                            // The result is the abbreviation name plus a space, then the
                            // neighbourhood name. A null abbreviation name gives the neighbourhood
                            // name alone, also for a neighbourhood with no abbreviation row.
                            txtBairro.setText(acesso.getPrimeiroValorStr(getTransacao(), "select coalesce(A.NOME || ' ', '') || B.NOME from BAIRRO B\n"
                                    + "left join ABREVIATURA A on A.ID_ABREVIATURA = B.ID_ABREVIATURA\n"
                                    + "where B.ID_BAIRRO = " + id_bairro + " and B.ID_CIDADE = " + p.getId_cidade()));
                            // The streets of the person's city are reloaded and the street
                            // selected before the complements are filled, because fillCmbComplTrab
                            // reads the selected street's id.
                            combo.preencherCmbLogCidade(getTransacao(), p.getId_cidade(), 1);
                            txtLogradouro.setModel(combo.cmbLogClone.getModel());
                            ModeloCadastro.selecionarItemCombo(txtLogradouro, p.getId_logradouro());
                            txtNumero.setText("" + p.getNr_imovel());
                            txtCep.setText(p.getCep());
                            txtReferencia.setText(p.getPonto_referencia());
                            controlComplTrab = false;
                            fillCmbComplTrab(p.getNr_imovel());
                            ModeloCadastro.selecionarItemCombo(txtComplemento, p.getComplemento());
                            controlComplTrab = true;
                            combo.peopleOn[0] = true;
                            combo.peopleOn[1] = true;
                            combo.peopleOn[2] = true;
                            combo.peopleOn[3] = true;
                            txtComplemento.requestFocus();
                        }
                    }
                },
                        "tp_vinculo=0 and dt_baixa is null",
                        "Busca de Pessoas / Empresas");
                // Starts with an empty search text, unlike the Enter path in
                // txtPessoaMoradorKeyPressed, which passes the typed name.
                dlg.buscar("", 1);
                break;
        }
    }

    /**
     * On tab 2, F10 links the current person to the property described by the address fields, with
     * the chosen link type and start date.
     */
    protected void eventoF10() {
        switch (pnlTab.getSelectedIndex()) {
            case 2:
                // The empty mask text of txtDtVinculo means no start date was typed.
                if (txtDtVinculo.getText().equals("  /  /    ")) {
                    Util.mensagemErro("Preencha a data de inï¿½cio do vï¿½nculo!");
                    return;
                }
                Savepoint ponto = null;
                try {
                    // A neighbourhood comes only from the number, person or street lookups, so a
                    // hand-typed address with no lookup stops here.
                    if (id_bairro == null) {
                        Util.mensagemErro("Bairro nï¿½o encontrado para o imï¿½vel!");
                        return;
                    }
                    if (txtLogradouro.getSelectedIndex() == -1) {
                        Util.mensagemErro("Selecione um Logradouro!");
                        return;
                    }
                    // Finds the property by street, neighbourhood, number and complement, and uses
                    // only the first id returned. Integer.parseInt throws for a blank number,
                    // which ends in the catch below.
                    String sql = "select id_imovel from imovel where id_logradouro="
                            + ((Valor) txtLogradouro.getSelectedItem()).getValor()
                            + " and id_bairro=" + id_bairro
                            + " and nr_imovel=" + Integer.parseInt(txtNumero.getText().trim())
                            + " and complemento=" + Util.quotarStr(txtComplemento.getSelectedItem().toString());
                    ResultSet qry = getTransacao().createStatement().executeQuery(sql);
                    if (!qry.next()) {
                        qry.getStatement().close();
                        Util.mensagemErro("Escolha um imï¿½vel corretamente. Preencha todos os campos!");
                        return;
                    }
                    current_idProperty = qry.getInt(1);
                    qry.getStatement().close();
                    // Types 2, 3, 5 and 6 allow one open holder per property: an open link of the
                    // same type on this property, by any person, blocks the insert and the
                    // holder's name is shown. For example, linking type 5 to a property that
                    // already has an open type 5 row is refused.
                    int idx_vinculo = txtVinculo.getSelectedIndex();
                    if (idx_vinculo == 2 || idx_vinculo == 3 || idx_vinculo == 5 || idx_vinculo == 6) {
                        sql = "select p.nome from pessoa_imovel pi inner join pessoa p on p.id_pessoa=pi.id_pessoa "
                                + " where pi.id_imovel=" + current_idProperty
                                + " and pi.tp_vinculo=" + idx_vinculo
                                + " and dt_baixa is null";
                        qry = getTransacao().createStatement().executeQuery(sql);
                        if (qry.next()) {
                            Util.mensagemErro("Jï¿½ existe um " + ((idx_vinculo == 2) ? "proprietï¿½rio" : (idx_vinculo == 3) ? "compromissï¿½rio" : (idx_vinculo == 5) ? "locatï¿½rio" : "possuidor") + " cadastrado para esse Imï¿½vel: " + qry.getString(1) + ". Verificar!");
                            qry.getStatement().close();
                            return;
                        } else {
                            qry.getStatement().close();
                        }
                    } else if (idx_vinculo == 0) {
                        sql = "select id_pessoa from pessoa_imovel where id_pessoa=" + current_idPerson
                                + " and dt_baixa is null"
                                + " and tp_vinculo=0";
                        System.out.println(sql);
                        qry = getTransacao().createStatement().executeQuery(sql);
                        if (qry.next()) {
                            Util.mensagemErro("Pessoa jï¿½ possui um domicilio. Verifique!");
                            qry.getStatement().close();
                            return;
                        } else {
                            qry.getStatement().close();
                        }
                    }
                    // For every type, the same person, property and type may not already be open
                    // together.
                    sql = "select id_pessoa from pessoa_imovel pi"
                            + " where id_pessoa=" + current_idPerson
                            + " and id_imovel=" + current_idProperty
                            + " and tp_vinculo=" + idx_vinculo
                            + " and dt_baixa is null";
                    qry = getTransacao().createStatement().executeQuery(sql);
                    if (!qry.next()) {
                        qry.getStatement().close();
                        sql = "insert into pessoa_imovel (id_pessoa, id_imovel, tp_vinculo, dt_vinculo) values ("
                                + current_idPerson
                                + ", " + current_idProperty
                                + ", " + idx_vinculo
                                + ", " + Util.parseSqlDate(txtDtVinculo.getText())
                                + ")";
                        // The insert runs in the current transaction and is not committed here.
                        // The savepoint lets a failed insert be undone without aborting it.
                        ponto = getTransacao().setSavepoint();
                        acesso.executarUpdate(getTransacao(), sql);
                        // The row text uses the same format as fillListVinculos: type name, then
                        // street, number, neighbourhood and city separated by commas. Rows added
                        // here therefore look the same as rows loaded later.
                        list.add(ComboGlobal.vinculos[idx_vinculo]
                                + ": "
                                + txtLogradouro.getSelectedItem().toString()
                                + ", " + txtNumero.getText()
                                + ", " + txtBairro.getText()
                                + ", " + txtCidade.getSelectedItem().toString());
                        Object[] aux = new Object[4];
                        aux[0] = current_idPerson;
                        aux[1] = current_idProperty;
                        aux[2] = idx_vinculo;
                        aux[3] = txtDtVinculo.getText();
                        // Keys in chaves are list indexes, so the entry is put after list.add, at
                        // size - 1. The array order is person, property, type, date text, and
                        // eventoF12 casts it in that order.
                        chaves.put(list.size() - 1, aux);
                        listVinculos.setListData(list);
                    } else {
                        Util.mensagemErro("Jï¿½ existe um vï¿½nculo de " + ComboGlobal.vinculos[idx_vinculo] + " entre essa pessoa e esse imï¿½vel!");
                        qry.getStatement().close();
                        return;
                    }
                } catch (Exception e) {
                    // The savepoint exists only when the failure happened at or after the insert.
                    // Earlier failures have nothing to undo.
                    if (ponto != null) {
                        try {
                            getTransacao().rollback(ponto);
                        } catch (SQLException ex) {
                            ex.printStackTrace();
                        }
                    }
                    // A message naming pessoa_imovel_pkey becomes its own user message. Any other
                    // failure, such as a non-numeric number in txtNumero, is shown with its cause.
                    if (e.getMessage() != null && e.getMessage().contains("pessoa_imovel_pkey")) {
                        Util.mensagemErro("Vï¿½nculo jï¿½ incluï¿½do para essa data. Verifique!");
                        return;
                    } else {
                        Util.erro("Falha ao incluir o v\u00ednculo.", e);
                    }
                }
                break;
        }
    }

    /**
     * Opens the history of this person's links. When the dialog reports deleted rows once
     * setVisible returns, list and chaves are rebuilt from the database.
     */
    protected void eventoF11() {
        DlgHistVincPessoa dlg = new DlgHistVincPessoa(acesso, getTransacao(), current_idPerson, txtNome.getText());
        dlg.setVisible(true);
        dlg.requestFocus();
        if (dlg.deletedItens) {
            fillListVinculos(current_idPerson);
        }
    }

    /**
     * Sets the base class up for PESSOA keyed by ID_PESSOA, fills every combo, then loads the
     * record when a key is given. The combos are filled before preencherCampos so that stored
     * codes can be selected among their items. iniciando turns false only after all of that, so
     * selecionarMascara runs once, on complete data.
     */
    private void iniciarCadastro(String[] valorChavePrimaria) {

        super.setTabela("PESSOA");
        super.getChavePrimaria().addCampo("ID_PESSOA", java.sql.Types.INTEGER, null);
        super.setValor(valorChavePrimaria);
        // Without the citizen-card option the field is read-only, and salvarRegistro also skips
        // its card question.
        if (usa_cartao_cidadao == false) {
            txtCartao_cidadao.setEditable(false);
        }
        if (tributario) {
            escondeCampos();
        }
        campoId_cidadao = super.addCampoInterno("ID_PESSOA", java.sql.Types.INTEGER, null);
        campoIs_estudante = super.addCampoInterno("IS_ESTUDANTE", java.sql.Types.INTEGER, null);
        campoIs_registrado = super.addCampoInterno("IS_REGISTRADO", java.sql.Types.INTEGER, null);
        // The UF and city models come from ComboGlobal. The city list is loaded for whichever UF
        // the cloned UF model has selected, then the default city and UF are selected. All
        // peopleOn flags are still off from the constructor, so selecting the UF does not reload
        // the cities.
        combo.preencherCmbUF();
        txtUF.setModel(combo.cmbUFClone.getModel());
        String ufSelecionada = txtUF.getSelectedItem() != null ? (String) ((Valor) txtUF.getSelectedItem()).getValor() : null;
        combo.preencherCmbCidade(acesso.getConexao(), ufSelecionada, 1);
        txtCidade.setModel(combo.cmbCidadeClone.getModel());
        ModeloCadastro.selecionarItemCombo(txtCidade, ComboGlobal.padraoCidade);
        ModeloCadastro.selecionarItemCombo(txtUF, ComboGlobal.padraoUF);
        Integer cidadeSelecionada = txtCidade.getSelectedItem() != null ? (Integer) ((Valor) txtCidade.getSelectedItem()).getValor() : null;
        preencherCor();
        preencherGrau_instrucao();
        preencherIs_estudante();
        preencherIs_registrado();
        preencherOrgao_exp_rg();
        preencherSituacao();
        preencherTp_sanguineo();
        preencherTp_pessoa();
        preencherEstCivil();
        preencherSexo();
        preencherProfissao();
        preencherCargo();
        preencherReligiao();
        preencherCity();
        preencherUF();
        // The streets of the selected city are loaded with none selected, so the user picks one.
        // With no city selected, no streets are loaded.
        if (cidadeSelecionada != null) {
            combo.preencherCmbLogCidade(getTransacao(), cidadeSelecionada, 1);
            txtLogradouro.setModel(combo.cmbLogClone.getModel());
            txtLogradouro.setSelectedIndex(-1);
        }
        // Only the general and personal tabs are handed to the base class; the link tab is handled
        // in this class.
        super.addContainer(pnlGeral);
        super.addContainer(pnlPessoal);

        iniciando = false;
        selecionarMascara();


        // A null key means a new person. For an existing person, the type combo is disabled while
        // preencherCampos fills the fields, the person id is read from campoId_cidadao, and the
        // link list is loaded.
        if (valorChavePrimaria == null) {
            operacao = ModeloCadastro.TipoOperacao.insercao;
            txtTipo_Pessoa.setEnabled(true);

        } else {
            txtTipo_Pessoa.setEnabled(false);
            operacao = ModeloCadastro.TipoOperacao.alteracao;
            super.preencherCampos(true);
            current_idPerson = Util.extrairInteiro(campoId_cidadao.getValor());
            fillListVinculos(Util.extrairInteiro(campoId_cidadao.getValor()));
            currentSavedRecord = true;
            txtTipo_Pessoa.setEnabled(true);
        }

        // A stored code of "0" checks the box and any other code unchecks it. A null value leaves
        // the box unchanged. salvarRegistro writes the same mapping back.
        if (campoIs_estudante.getValor() != null) {
            String vl_estudante = campoIs_estudante.getValor().toString();
            if (vl_estudante.equals("0")) {
                cbIs_estudante.setSelected(true);
            } else {
                cbIs_estudante.setSelected(false);
            }
        }
        if (campoIs_registrado.getValor() != null) {
            String vl_registrado = campoIs_registrado.getValor().toString();
            if (vl_registrado.equals("0")) {
                cbIs_registrado.setSelected(true);
            } else {
                cbIs_registrado.setSelected(false);
            }
        }



        // The code field is read-only and shows the key when editing. A new person gets today's
        // date as the registration date.
        txtCodigo.setEditable(false);
        if (operacao != ModeloCadastro.TipoOperacao.insercao) {
            txtCodigo.setText(valorChavePrimaria[0]);
        }
        if (operacao == ModeloCadastro.TipoOperacao.insercao) {
            txtCadastro.setText(Util.hoje());
        }
    }

    /**
     * Removes the selected link through the exclusion dialog, which receives the ids and date from
     * chaves for that row and the row text. After a confirmed removal the row is taken out of list
     * first, then updateHash shifts chaves from the same index. The selected index is still the
     * removed row's index because listVinculos has not been refreshed yet.
     */
    protected void eventoF12() {
        if (listVinculos.getSelectedIndex() > -1) {
            Object[] aux = chaves.get(listVinculos.getSelectedIndex());
            DlgExclusaoVinculo dlg = new DlgExclusaoVinculo(acesso, getTransacao(), (Integer) aux[0], (Integer) aux[1], (Integer) aux[2], (String) aux[3], txtNome.getText(), list.get(listVinculos.getSelectedIndex()));
            dlg.setVisible(true);
            if (dlg.resultado) {
                list.remove(listVinculos.getSelectedIndex());
                updateHash(listVinculos.getSelectedIndex());
                listVinculos.setListData(list);
            }
        } else {
            Util.mensagemAlerta("Vï¿½nculo nï¿½o selecionado!");
        }
    }

    // Shifts the entries after the removed index down by one so keys stay aligned with the list
    private void updateHash(int base_index) {
        // Example with keys 0, 1 and 2 and index 1 removed: key 1 takes the array of key 2, the
        // loop stops, and key 2 is dropped, leaving keys 0 and 1. chaves.size() is read on each
        // pass, after that pass's remove and put have restored the size.
        for (int i = base_index; i < chaves.size() - 1; i++) {
            chaves.remove(Integer.valueOf(i));
            chaves.put(i, chaves.get(i + 1));
        }
        chaves.remove(Integer.valueOf(chaves.size() - 1));
    }

    /**
     * Rebuilds list and chaves for one person. Each entry stores the person id, the property id,
     * tp_vinculo and the start date converted with Util.parseSqlToBrDate. The row text is type
     * name, street, number, neighbourhood and city. With id -1, which novoRegistro passes, no row
     * matches and the list is emptied.
     */
    private void fillListVinculos(int id_pessoa) {
        list.removeAllElements();
        chaves.clear();
        // Only open links (dt_baixa null) are listed. chaves and list are rebuilt together so their
        // indexes match.
        String sql = "select pi.tp_vinculo, coalesce(al.nome || ' ', '') || l.nome, i.nr_imovel, coalesce(ab.nome || ' ', '') || b.nome, c.nome, pi.id_imovel, pi.dt_vinculo from PESSOA_IMOVEL PI\n"
                + "inner join IMOVEL I on pi.id_imovel = i.id_imovel\n"
                + "inner join BAIRRO_LOGRADOURO BL on BL.ID_BAIRROLOGRADOURO = I.ID_BAIRROLOGRADOURO\n"
                + "inner join LOGRADOURO L on BL.ID_LOGRADOURO = L.ID_LOGRADOURO and BL.ID_CIDADE = L.ID_CIDADE\n"
                + "inner join BAIRRO B on BL.ID_BAIRRO = B.ID_BAIRRO and BL.ID_CIDADE = B.ID_CIDADE\n"
                + "left join abreviatura ab on ab.id_abreviatura = b.id_abreviatura\n"
                + "inner join cidade c on b.id_cidade = c.id_cidade\n"
                + "left join abreviatura al on al.id_abreviatura = l.id_abreviatura\n"
                + "where pi.id_pessoa=" + id_pessoa
                + " and pi.dt_baixa is null";
        try {
            ResultSet qry = getTransacao().createStatement().executeQuery(sql);
            while (qry.next()) {
                Object[] aux = new Object[4];
                aux[0] = id_pessoa;
                aux[1] = qry.getInt(6);
                aux[2] = qry.getInt(1);
                aux[3] = Util.parseSqlToBrDate(qry.getString(7));
                // The key is list.size() read before the add, which is the index the new row is
                // about to get.
                chaves.put(list.size(), aux);
                list.add(ComboGlobal.vinculos[qry.getInt(1)] + ": " + qry.getString(2) + ", " + qry.getString(3) + ", " + qry.getString(4) + ", " + qry.getString(5));
            }
            qry.getStatement().close();
            listVinculos.setListData(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes and commits a half-saved person, then closes in either case. Errors during the
     * delete are only printed, and the form still closes.
     */
    private void cancelar() {
        try {
            if (halfSaved == true) {
                String sql = "delete from pessoa where id_pessoa=" + campoId_cidadao.getValor();
                acesso.executarUpdate(getTransacao(), sql);
                getTransacao().commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fechar();
    }

    /**
     * Codes and descriptions pair by position, 29 of each, and the stored value is the code rather
     * than the position.
     */
    private void preencherOrgao_exp_rg() {

        String[] codOrgao = {"0", "9", "3", "4", "5", "6", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32"};
        String[] descricaoOrgao = {"", "Secretaria de Seguranï¿½a Pï¿½blica", "Ministï¿½rio da Aeronï¿½utica", "Ministï¿½rio do Exï¿½rcito", "Ministï¿½rio da Marinha", "Polï¿½cia Federal", "Carteira de Identidade Classista", "Conselho Regional de Administraï¿½ï¿½o", "Conselho Regional de Assistï¿½ncia Social", "Conselho Regional de Biblioteconomia", "Conselho Regional de Contabilidade", "Conselho Regional de Corretores de Imï¿½veis", "Conselho Regional de Enfermagem", "Conselho Regional de Engenharia e Arquitetura", "Conselho Regional de Estatï¿½stica", "Conselho Regional de Farmï¿½cia", "Conselho Regional de Fisioterapia e Terapia", "Conselho Regional de Medicina", "Conselho Regional de Medicina Veterinï¿½ria", "Ordem dos Mï¿½sicos do Brasil", "Conselho Regional de Nutriï¿½ï¿½o", "Conselho Regional de Odontologia", "Conselho Regional de Profissionais de Relac.", "Conselho Regional de Psicologia", "Conselho Regional de Quï¿½mica", "Conselho Regional de Representantes Comerciais", "Ordem dos Advogados do Brasil", "Outros emissores", "Carteira de Estrangeiro"};

        for (int i = 0; i < descricaoOrgao.length; i++) {

            Valor valor = new Valor();
            valor.setAlias(descricaoOrgao[i]);
            valor.setValor(codOrgao[i]);
            txtOrgao_exp_rg.addItem(valor);
        }
    }

    /**
     * Fills txtComplemento with the complements of all properties at this number on the selected
     * street, neighbourhood and city. Callers turn controlComplTrab off around the call, because
     * removeAllItems and the first addItem fire the action listener.
     */
    private void fillCmbComplTrab(int number) {

        String sql = " SELECT NR_IMOVEL, CEP, PONTO_REFERENCIA, COMPLEMENTO FROM IMOVEL WHERE ID_BAIRRO =  "
                + id_bairro
                + " AND ID_LOGRADOURO = " + ((Valor) txtLogradouro.getSelectedItem()).getValor()
                + " AND NR_IMOVEL = " + number
                + " AND ID_CIDADE = " + ((Valor) txtCidade.getSelectedItem()).getValor();
        try {

            ResultSet qry = getTransacao().createStatement().executeQuery(sql);
            txtComplemento.removeAllItems();
            while (qry.next()) {

                Valor v = new Valor();
                v.setValor(qry.getString(4));
                v.setAlias(qry.getString(4));
                txtComplemento.addItem(v);
            }
            qry.getStatement().close();
            qry.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Popula os campos de cidade do eleitor, de nascimento e de migração com
     * todas as cidades
     */
    private void preencherCity() {
        try {
            ResultSet qry = super.getTransacao().createStatement()
                    .executeQuery("SELECT ID_CIDADE, NOME ||'/'|| UF FROM CIDADE ORDER BY NOME");

            while (qry.next()) {
                Valor valor = new Valor();
                valor.setAlias(qry.getString(2));
                valor.setValor(qry.getObject(1));
                txtCod_cidade_eleitor.addItem(valor);
                txtCod_cidade_eleitor.setSelectedIndex(-1);
                txtCod_cidade_nasc.addItem(valor);
                txtCod_cidade_nasc.setSelectedIndex(-1);
                txtCod_cidade_migracao.addItem(valor);
                txtCod_cidade_migracao.setSelectedIndex(-1);
            }

            qry.getStatement().close();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Preenche o campo TP_PESSOA com todos os tipos de pessoa
     */
    private void preencherTp_pessoa() {
        String[] codTp_pessoa = {
            "0",
            "1"
        };
        String[] descricaoTp_pessoa = {
            "Pessoa F\u00c3\u00adsica",
            "Pessoa Jur\u00c3\u00addica",};

        for (int i = 0; i < descricaoTp_pessoa.length; i++) {

            Valor valor = new Valor();
            valor.setAlias(descricaoTp_pessoa[i]);
            valor.setValor(codTp_pessoa[i]);
            txtTipo_Pessoa.addItem(valor);
        }
    }

    /**
     * Preenche o campo situação com todas as situações da pessoa.
     */
    private void preencherSituacao() {
        String[] codSituacao = {
                    "0", "4", "1", "2", "3",};

        String[] descricaoSituacao = {
                    "",
                    "Ativo(a)",
                    "Exclu\u00ef\u00bf\u00bddo(a)",
                    "Suspenso(a)",
                    "Falecido(a)",};

        for (int i = 0; i < descricaoSituacao.length; i++) {
            Valor valor = new Valor();
            valor.setAlias(descricaoSituacao[i]);
            valor.setValor(codSituacao[i]);
            txtSituacao.addItem(valor);
        }
    }

    /**
     * Preenche o campo estado civil com todos os estados civis
     */
    private void preencherEstCivil() {
        String[] siglaCivil = {
            "0",
            "7",
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",};
        String[] descricaoCivil = {
            "",
            "Solteiro(a)",
            "Casado(a)",
            "Vi\u00ef\u00bf\u00bdvo(a)",
            "Desquitado(a)",
            "Divorciado(a)",
            "Uni\u00ef\u00bf\u00bdo Est\u00ef\u00bf\u00bdvel",
            "Outro"};

        for (int i = 0; i < descricaoCivil.length; i++) {
            Valor valor = new Valor();
            valor.setAlias(descricaoCivil[i]);
            valor.setValor(siglaCivil[i]);
            txtEstCivil.addItem(valor);
        }
        txtEstCivil.setSelectedIndex(-1);
    }

    /**
     * Preenche o campo SEXO com todas as siglas do sexo
     */
    private void preencherSexo() {
        String[] siglaSexo = {
            "0",
            "3",
            "1",
            "2"
        };
        String[] descricaoSexo = {
            "",
            "Masculino",
            "Feminino",
            "Empresa",
        };
        for (int i = 0; i < descricaoSexo.length; i++) {
            Valor valor = new Valor();
            valor.setAlias(descricaoSexo[i]);
            valor.setValor(siglaSexo[i]);
            txtSexo.addItem(valor);
        }
        txtSexo.setSelectedIndex(-1);
    }

    /**
     * Preenche o campo cor com todas as cores.
     */
    private void preencherCor() {
        String[] codCor = {
            "0",
            "6",
            "1",
            "2",
            "3",
            "4",
            "5",};
        String[] descricaoCor = {
            "",
            "Branco(a)",
            "Negro(a)",
            "Amarelo(a)",
            "Pardo(a)",
            "Ind\u00ef\u00bf\u00bdgena",
            "Sem Declara\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo"};

        for (int i = 0; i < descricaoCor.length; i++) {
            Valor valor = new Valor();
            valor.setAlias(descricaoCor[i]);
            valor.setValor(codCor[i]);
            txtCor.addItem(valor);
        }
    }

    // Preenche o campo Tipo sanguineo.
    private void preencherTp_sanguineo() {
        String[] codTp_sanguineo = {
            "0",
            "8",
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7"
        };
        String[] descricaoTp_sanguineo = {
            "",
            "A+",
            "A-",
            "B+",
            "B-",
            "AB+",
            "AB-",
            "O+",
            "O-"
        };

        for (int i = 0; i < descricaoTp_sanguineo.length; i++) {
            Valor valor = new Valor();
            valor.setAlias(descricaoTp_sanguineo[i]);
            valor.setValor(codTp_sanguineo[i]);
            txtTp_Sanguineo.addItem(valor);
        }
    }

    // Preenche o campo Grau de instrução.
    private void preencherGrau_instrucao() {
        String[] codGrau_instrucao = {
            "0", "14",
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "10",
            "11",
            "12",
            "13"
        };

        String[] descricaoGrau_instrucao = {
            "",
            "Analfabeto(a)",
            "At\u00e9 4a. s\u00e9rie do 1o. Grau Incompleto",
            "At\u00e9 4a. s\u00e9rie do 1o. Grau Completo",
            "De 5o. a 9o. s\u00e9rie do 1o. Grau Incompleto",
            "De 5o. a 9o. s\u00e9rie do 1o. Grau Completo",
            "Ensino Medio Incompleto",
            "Ensino M\u00e9dio Completo",
            "Superior Incompleto",
            "Superior Completo",
            "P\u00f3s-Gradua\u00e7\u00e3o Lato Sensu",
            "Mestrado",
            "Doutorado",
            "P\u00f3s-Doutorado",
            "Livre Docente"};

        for (int i = 0; i < descricaoGrau_instrucao.length; i++) {
            Valor valor = new Valor();
            valor.setAlias(descricaoGrau_instrucao[i]);
            valor.setValor(codGrau_instrucao[i]);
            txtGrau_instrucao.addItem(valor);
        }
    }

    // Monta os valores Sim/Não de registrado; nenhum campo recebe os itens.
    private void preencherIs_registrado() {
        String[] codIs_registrado = {
            "0",
            "1"
        };
        String[] descricaoIs_registrado = {
            "Sim",
            "N\u00e3o"
        };

        for (int i = 0; i < descricaoIs_registrado.length; i++) {
            Valor valor = new Valor();
            valor.setAlias(descricaoIs_registrado[i]);
            valor.setValor(codIs_registrado[i]);
        }
    }

    // Monta os valores Sim/Não de estudante; nenhum campo recebe os itens.
    private void preencherIs_estudante() {
        String[] codIs_estudante = {
            "0",
            "1"
        };
        String[] descricaoIs_estudante = {
            "Sim",
            "N\u00e3o"};

        for (int i = 0; i < descricaoIs_estudante.length; i++) {
            Valor valor = new Valor();
            valor.setAlias(descricaoIs_estudante[i]);
            valor.setValor(codIs_estudante[i]);
        }
    }

    /**
     * Popula o campo UF do RG com todas as unidades federativas, deixando SP
     * selecionado.
     */
    private void preencherUF() {
        String[] siglaEstados = {
            "AC", "AL", "AM", "AP", "BA", "CE", "DF", "ES", "GO", "MA", "MG", "MS", "MT", "PA", "PB", "PE", "PI", "PR", "RJ", "RN", "RO", "RR", "RS", "SC", "SE", "SP", "TO"};

        String[] nomeEstados = {
            "AC", "AL", "AM", "AP", "BA", "CE", "DF", "ES", "GO", "MA", "MG", "MS", "MT", "PA", "PB", "PE", "PI", "PR", "RJ", "RN", "RO", "RR", "RS", "SC", "SE", "SP", "TO"};
        for (int i = 0; i < nomeEstados.length; i++) {
            Valor valor = new Valor();
            valor.setAlias(nomeEstados[i]);
            valor.setValor(siglaEstados[i]);
            txtUF_Rg.addItem(valor);
        }
        // Index 25 is "SP" in the 27-entry list above, so reordering the array changes the
        // default.
        txtUF_Rg.setSelectedIndex(25);
    }

    /**
     * Referente ao campo Profissão. Populando todas as profissões.
     */
    private void preencherProfissao() {
        try {
            String sql = "SELECT ID_PROFISSAO, NOME FROM PROFISSAO ORDER BY NOME";
            ResultSet qry = super.getTransacao().createStatement()
                    .executeQuery(sql);

            while (qry.next()) {
                Valor valor = new Valor();
                valor.setAlias(qry.getString(2));
                valor.setValor(qry.getObject(1));
                txtProfissao.addItem(valor);
            }
            qry.getStatement().close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        txtProfissao.setSelectedIndex(-1);
    }

    /**
     * Referente ao campo Cargo. Populando com todas as profissões.
     */
    private void preencherCargo() {
        try {
            String sql = "SELECT ID_PROFISSAO, NOME FROM PROFISSAO ORDER BY NOME";
            ResultSet qry = super.getTransacao().createStatement()
                    .executeQuery(sql);

            while (qry.next()) {
                Valor valor = new Valor();
                valor.setAlias(qry.getString(2));
                valor.setValor(qry.getObject(1));
                txtCargo.addItem(valor);
            }
            qry.getStatement().close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        txtCargo.setSelectedIndex(-1);
    }

    /**
     * Referente ao campo Religião. Populando todas as religiões.
     */
    private void preencherReligiao() {
        try {
            String sql = "SELECT ID_RELIGIAO, NOME FROM RELIGIAO ORDER BY NOME";
            ResultSet qry = super.getTransacao().createStatement()
                    .executeQuery(sql);

            while (qry.next()) {
                Valor valor = new Valor();
                valor.setAlias(qry.getString(2));
                valor.setValor(qry.getObject(1));
                txtReligiao.addItem(valor);
            }
            qry.getStatement().close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        txtReligiao.setSelectedIndex(-1);
    }

    private void gerarCartaoCidadao() {
        try {
            String sql_cartao = "SELECT MAX(CARTAO_CIDADAO) AS NOVO_CARTAO FROM PESSOA";
            EddyDataSource.Query qry = acesso.newQuery(sql_cartao);
            qry.next();
            ultimo_cartao = qry.getInt("NOVO_CARTAO") + 1;
            txtCartao_cidadao.setText("" + ultimo_cartao);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retorna o nome da cidade do órgão, usado para perguntar se a pessoa
     * reside no mesmo município que o sistema
     */
    private String getCidadePadrao() {
        String saida = "";
        String sql = " SELECT C.NOME FROM CIDADE C "
                + " INNER JOIN CONTABIL_ORGAO O ON O.ID_CIDADE = C.ID_CIDADE";
        try {
            EddyDataSource.Query qry = acesso.newQuery(sql);
            if (qry.next()) {
                saida = qry.getString("NOME");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return saida;
    }

    /**
     * Monta uma sentença SQL de INSERT ou UPDATE de acordo com o tipo de
     * operação e a executa, realizando commit somente se exatamente um
     * registro for afetado.
     */
    public void salvarRegistro(boolean inserirNovo, boolean parcial) {

        // Name and resident text are upper-cased before validation and SQL generation, so they are
        // stored in upper case.
        txtNome.setText(txtNome.getText().toUpperCase());
        txtPessoaMorador.setText(txtPessoaMorador.getText().toUpperCase());

        if (!permitirSalvar()) {
            return;
        }
        int registrosAfetados = 0;
        // Checked boxes store "0" and unchecked ones "1", the same mapping iniciarCadastro reads
        // back.
        if (cbIs_estudante.isSelected()) {
            campoIs_estudante.setValor("0");
        } else {
            campoIs_estudante.setValor("1");
        }
        if (cbIs_registrado.isSelected()) {
            campoIs_registrado.setValor("0");
        } else {
            campoIs_registrado.setValor("1");
        }
        /**
         * Tratando a validação do cartao cidadao
         */
        if (txtCartao_cidadao.getText().length() < 2 && (txtTipo_Pessoa.getSelectedIndex() == 0) && usa_cartao_cidadao) {
            if (Util.confirmado("Pessoa reside em " + this.getCidadePadrao() + " ?")) {
                Util.mensagemAlerta("Informe o No. do Cart\u00c3\u00a3o Cidad\u00c3\u00a3o !");
                txtCartao_cidadao.requestFocus();
                return;
            }
        }
        // An empty card becomes "0" before the SQL is generated.
        if (txtCartao_cidadao.getText().length() == 0) {
            txtCartao_cidadao.setText("0");
        }

        try {
            String sql;
            // operacao selects the statement: insercao builds an INSERT with a new id, and
            // alteracao builds an UPDATE from gerarSqlAlteracao.
            switch (operacao) {
                case insercao:
                    // The new id is one past the largest stored ID_PESSOA, e.g. 41 becomes 42. It
                    // goes into the key field and the code box before the INSERT is generated, so
                    // the generated SQL carries it. The table is locked first, in the INSERT's
                    // transaction, so a second user saving at the same time waits for this commit
                    // and then reads the new MAX.
                    acesso.executarUpdate(getTransacao(), "LOCK TABLE PESSOA IN EXCLUSIVE MODE");
                    String sql_ultimo = " SELECT MAX(ID_PESSOA) AS ULTIMO FROM PESSOA";
                    EddyDataSource.Query qry = acesso.newQuery(sql_ultimo);
                    qry.next();
                    int ultimo = qry.getInt("ULTIMO") + 1;
                    campoId_cidadao.setValor(ultimo);
                    txtCodigo.setText("" + ultimo);
                    sql = super.gerarSqlInsercao();
                    System.out.println(sql);
                    registrosAfetados = acesso.executarUpdate(getTransacao(), sql);
                    // Only an insert sets currentSavedRecord, and the catch below clears it again
                    // if the insert is not committed. An update leaves it unchanged.
                    currentSavedRecord = true;
                    break;

                case alteracao:
                    sql = super.gerarSqlAlteracao();
                    registrosAfetados = acesso.executarUpdate(getTransacao(), sql);
                    break;
            }

            if (registrosAfetados == 0) {
                //Houve algum problema e o registro não foi salvo.
                throw new Exception("O registro n\u00e3o foi salvo.", null);
            } else if (registrosAfetados == 1) {
                //Caso apenas 1 registro tenha sido afetado pode realizar o commit
                getTransacao().commit();
            } else if (registrosAfetados > 1) {
                //Caso seja maior que 1 deve realizar rollback
                getTransacao().rollback();
                throw new Exception("M\u00faltiplos registros afetados.");
            }
        } catch (Exception e) {
            try {
                getTransacao().rollback();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The error is shown and the form stays open with what was typed: the close,
            // new-record and partial-save steps below run only after a successful save. A failed
            // insert leaves no row, so only an existing row (alteração) still counts as saved.
            Util.erro("Falha ao salvar registro.", e);
            currentSavedRecord = operacao == TipoOperacao.alteracao;
            return;
        }

        // After a full save, the form either resets for a new person or closes. A partial save
        // keeps it open and switches it to editing: later saves generate an UPDATE for the same
        // key, and halfSaved lets cancelar delete the row.
        if (!parcial) {
            if (inserirNovo) {
                novoRegistro();
            } else {
                fechar();
            }
        } else {
            // From now on, saves use UPDATE and the base class holds the new key.
            operacao = TipoOperacao.alteracao;
            halfSaved = true;
            String[] aux = new String[1];
            aux[0] = campoId_cidadao.getValor().toString();
            super.setValor(aux);
            current_idPerson = Util.extrairInteiro(campoId_cidadao.getValor());
        }

    }

    /**
     * Resets the form for a new person: insert mode, no key, cleared fields on tabs 0 and 1,
     * today's registration date, the default UF, type index 0, a new transaction and an empty link
     * list. The peopleOn flags and controlComplTrab are off while this runs.
     */
    private void novoRegistro() {
        operacao = TipoOperacao.insercao;
        super.setValor(null);
        for (int i = 0; i < combo.peopleOn.length; i++) {
            combo.peopleOn[i] = false;
        }
        controlComplTrab = false;
        Util.limparCampos(pnlPessoal);
        Util.limparCampos(pnlGeral);
        txtCadastro.setText(Util.hoje());
        selecionarItemCombo(txtUF, ComboGlobal.padraoUF);
        txtTipo_Pessoa.setEnabled(true);
        // Selecting index 0 fires the action listener, so selecionarMascara restores the CPF mask
        // and enables the worker fields again.
        txtTipo_Pessoa.setSelectedIndex(0);
        controlComplTrab = true;
        // The new transaction is opened before the link list is reloaded, so fillListVinculos runs
        // its query on it.
        novaTransacao();
        currentSavedRecord = false;
        halfSaved = false;
        current_idProperty = -1;
        current_idPerson = -1;
        this.pnlTab.setSelectedIndex(0);
        txtNome.requestFocus();
        fillListVinculos(-1);
        for (int i = 0; i < combo.peopleOn.length; i++) {
            combo.peopleOn[i] = true;
        }
    }

    /**
     * Fecha o cadastro e aciona o callback, se houver.
     */
    @Override
    public void fechar() {
        super.fechar();
        if (callback != null) {
            callback.acao();
        }
    }

    /**
     * Seleciona a máscara a partir do TipoPessoa = Física ou Jurídica
     */
    private void selecionarMascara() {
        if (iniciando) {
            return;
        }
        String old_val = Util.desmascarar(txtCPF.getMask(), txtCPF.getText());
        if (txtTipo_Pessoa.getSelectedItem() == null) {
            return;
        }
        // Second type: CNPJ mask, pessoa set to 2, and each worker field disabled and emptied.
        if (txtTipo_Pessoa.getSelectedIndex() == 1) {
            txtCPF.setMask("##.###.###/####-##");
            pessoa = 2;
            txtProfissao.setEnabled(false);
            txtProfissao.setSelectedIndex(-1);
            txtCargo.setEnabled(false);
            txtCargo.setEnabled(false);
            txtCargo.setSelectedIndex(-1);

            txtDt_admissao.setEnabled(false);
            txtDt_admissao.setText("");
            txtCart_Prof.setEnabled(false);
            txtCart_Prof.setText("");
            txtDt_emissao_cart.setEnabled(false);
            txtDt_emissao_cart.setText("");
            txtRenda.setEnabled(false);
            txtRenda.setText("");
            txtPis.setEnabled(false);
            txtPis.setText("");
            cbIs_registrado.setEnabled(false);
            cbIs_registrado.setSelected(false);

        } else if (txtTipo_Pessoa.getSelectedIndex() == 0) {
            txtCPF.setMask("###.###.###-##");
            pessoa = 1;
            txtProfissao.setEnabled(true);
            txtCargo.setEnabled(true);
            txtCargo.setEnabled(true);
            txtDt_admissao.setEnabled(true);
            txtCart_Prof.setEnabled(true);
            txtDt_emissao_cart.setEnabled(true);
            txtRenda.setEnabled(true);
            txtPis.setEnabled(true);
            cbIs_registrado.setEnabled(true);

        } else {
            // Any other index: a plain 18-digit mask built one # at a time, set only after the
            // mask has been cleared to null, and pessoa -1, so no check-digit test runs.
            String mask = "";
            for (int i = 1; i <= 18; i++) {
                mask = mask + "#";
            }
            txtCPF.setMask(null);
            txtCPF.setMask(mask);
            pessoa = -1;
        }

        txtCPF.setText(old_val);
    }

    /**
     * Verifica o Cpf ou cnpj
     */
    private boolean verificarCPFCNPJ(String val) {
        if (pessoa == 1) {
            return Util.cpfValido(Util.desmascarar(".-/\\",
                    val));
        } else if (pessoa == 2) {
            return Util.cgcValido(Util.desmascarar(".-/\\",
                    val));
        } else {
            return true;
        }
    }

    /**
     * Valida o nome e as datas preenchidas antes de salvar.
     */
    private boolean permitirSalvar() {

        // An empty name blocks the save. The warning dialog is centred on this panel.
        if (txtNome.getText().length() == 0) {
            JOptionPane.showMessageDialog(
                    this,
                    "\u00c3\u0089 necess\u00c3\u00a1rio digitar um nome!",
                    "Aten\u00e7\u00e3o",
                    JOptionPane.WARNING_MESSAGE);
            return false;
        }
        // Each date check lets an empty field pass and rejects one that was started but not
        // finished, meaning fewer than eight characters once unmasked. For example, 12/05/20
        // leaves 6 and is refused. A full date passes without any check that it is a real calendar
        // date.
        if (Util.desmascarar("##/##/####", txtDt_admissao.getText()).trim().length() > 0
                && Util.desmascarar("##/##/####", txtDt_admissao.getText()).trim().length() < 8) {
            JOptionPane.showMessageDialog(
                    this,
                    "Favor, preencher corretamente a data de admiss\u00c3\u00a3o!",
                    "Aten\u00e7\u00e3o",
                    JOptionPane.WARNING_MESSAGE);
            return false;
        }
        if (Util.desmascarar("##/##/####", txtDt_emissao_cart.getText()).trim().length() > 0
                && Util.desmascarar("##/##/####", txtDt_emissao_cart.getText()).trim().length() < 8) {
            JOptionPane.showMessageDialog(
                    this,
                    "Favor, preencher corretamente a data de emiss\u00c3\u00a3o da carteira profissional!",
                    "Aten\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo",
                    JOptionPane.WARNING_MESSAGE);
            return false;
        }
        if (Util.desmascarar("##/##/####", txtDt_emissao_rg.getText()).trim().length() > 0
                && Util.desmascarar("##/##/####", txtDt_emissao_rg.getText()).trim().length() < 8) {
            JOptionPane.showMessageDialog(
                    this,
                    "Favor, preencher corretamente a data de emiss\u00c3\u00a3o do RG!",
                    "Ate\u00e7\u00e3o",
                    JOptionPane.WARNING_MESSAGE);
            return false;
        }
        if (Util.desmascarar("##/##/####", txtDt_migracao.getText()).trim().length() > 0
                && Util.desmascarar("##/##/####", txtDt_migracao.getText()).trim().length() < 8) {
            JOptionPane.showMessageDialog(
                    this,
                    "Favor, preencher corretamente a data de migra\u00e7\u00e3o!",
                    "Aten\u00e7\u00e3o",
                    JOptionPane.WARNING_MESSAGE);
            return false;
        }

        return true;
    }

    /**
     * Callback run by fechar after the form closes, so the code that opened the form can react.
     */
    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private void escondeCampos() {
        pnlDadosTrabalhador.setEnabled(true);
    }
}
