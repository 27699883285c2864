package social.pessoa;
import componente.EddyFormattedTextField;
import componente.EddyLinkLabel;

import eddydata.modelo.ModeloCadastro;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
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
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import social.imovel.ComboGlobal;

/**
 * Person registration screen: general, personal and property-link tabs,
 * the lookup links and the bottom buttons.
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
    private ComboGlobal combo = new ComboGlobal();
    private byte pessoa;
    private boolean iniciando = true;
    private boolean controlComplTrab = false;
    private String inputTextTrab = null;
    /**
     * Both ids start at -1 rather than null, so unboxing them before any record is loaded yields
     * -1 instead of throwing NullPointerException.
     */
    private Integer current_idProperty = -1;
    private Integer current_idPerson = -1;
    /**
     * Hashtable throws NullPointerException on a null key or value, so every entry needs a
     * non-null Integer key and a non-null Object[] array. Each of its methods is synchronized on
     * its own.
     */
    private Hashtable<Integer, Object[]> ht1 = new Hashtable<Integer, Object[]>();
    /**
     * Each Vector method is synchronized, but a check followed by an add is two calls and is not
     * atomic unless both run while holding the vector's lock.
     */
    private Vector<String> list = new Vector<String>();
    private boolean currentSavedRecord = false;
    private boolean halfSaved = false;

    /**
     * Creates every component, attaches its listeners, and lays out the three tabs and the button
     * bar. Every field used here is null until this method runs, so it must run once before any
     * handler or other method reads a field. All components are created in the block below before
     * any layout code runs, because each GroupLayout receives these references and would otherwise
     * be given fields that are still null.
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

        setBackground(new Color(255, 255, 255));
        addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                formFocusGained(evt);
            }
        });
        setLayout(new BorderLayout());

        pnlCentro.setBackground(new Color(255, 255, 255));
        // A 10-pixel line border in the same white as the panel's background appears as a plain
        // 10-pixel margin around the tabs.
        pnlCentro.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255), 10));

        pnlTab.setBackground(new Color(242, 242, 242));
        pnlTab.setForeground(new Color(1, 1, 1));

        pnlGeral.setBackground(new Color(255, 255, 255));
        // Throughout this method, font style 0 is Font.PLAIN and 1 is Font.BOLD, and the last
        // argument is the point size. ("Dialog", 1, 11) is therefore 11-point bold Dialog.
        pnlGeral.setFont(new Font("Dialog", 0, 11));
        // A preferred size set here overrides what pnlGeralLayout would compute for this tab.
        // JTabbedPane takes the largest preferred size among its tabs, and this tab contributes
        // only 100 by 23 to that maximum. The 639 by 411 in pnlCentroLayout and the other tabs
        // supply the real starting size.
        pnlGeral.setPreferredSize(new Dimension(100, 23));

        jLabel3.setBackground(new Color(255, 255, 255));
        jLabel3.setFont(new Font("Dialog", 1, 11));
        jLabel3.setText("C\u00c3\u00b3digo:");

        txtNome.setFont(new Font("Dialog", 1, 12));
        txtNome.setForeground(Color.red);
        // setName attaches a string that any code can read back through getName. A component given
        // an empty name, as several are below, returns "" from getName. A Swing component that is
        // never named returns null.
        txtNome.setName("nome");
        txtNome.setPreferredSize(new Dimension(67, 21));
        // Pressing Enter in a JTextField fires an ActionEvent through its key binding, and the
        // binding runs only after the KeyListeners. Enter therefore reaches txtNomeKeyPressed
        // first and txtNomeActionPerformed second. If the key handler consumes the event, the
        // action handler does not run.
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
        // txtCPF handles both focus directions. txtCPFFocusGained runs when the field is entered.
        // txtCPFFocusLost runs when focus leaves the field, including a temporary loss when the
        // window itself loses focus, which FocusEvent.isTemporary reports.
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
        // The mask has ten # positions: two inside the parentheses, then four, then four after the
        // dash. The other three phone fields use the same mask.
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
        // Eight # positions, grouped two, two and four around the slashes. Every date field on
        // this screen uses this mask.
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

        // Not editable and not focusable: the user can neither type here nor tab into this field,
        // so the date shown comes only from code.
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

        txtTipo_Pessoa.setBackground(new Color(250, 250, 255));
        txtTipo_Pessoa.setFont(new Font("Dialog", 0, 11));
        txtTipo_Pessoa.setForeground(new Color(1, 1, 1));
        txtTipo_Pessoa.setName("tp_pessoa");
        txtTipo_Pessoa.setOpaque(false);
        // A single user selection change fires itemStateChanged twice, once as DESELECTED for the
        // old item and once as SELECTED for the new one, and fires actionPerformed once.
        // Programmatic changes through setSelectedItem or setSelectedIndex fire the same events.
        // So does adding the first item to an empty model, because that item becomes selected.
        // Code that must act once per change has to check ItemEvent.getStateChange.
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
        // This combo is not made editable here. If it were, typed keys would go to its editor
        // component, and a KeyListener on the combo itself would stop receiving them. The same
        // holds for every combo on this screen.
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

        txtSituacao.setBackground(new Color(250, 250, 255));
        txtSituacao.setFont(new Font("Dialog", 0, 11));
        txtSituacao.setName("situacao");
        txtSituacao.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtSituacaoKeyPressed(evt);
            }
        });

        txtCodigo.setFont(new Font("Dialog", 1, 11));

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

        cbIs_registrado.setBackground(new Color(255, 255, 255));
        cbIs_registrado.setFont(new Font("Dialog", 0, 11));
        cbIs_registrado.setText("Registrado em carteira");
        // Named with an empty string, so getName returns "" here instead of null.
        cbIs_registrado.setName("");
        // Space toggles a JCheckBox on key release. keyPressed for space therefore runs while the
        // box still shows its old state.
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
        // getResource with a leading slash looks the image up from the classpath root. If the file
        // is absent, getResource returns null and the ImageIcon(URL) constructor throws
        // NullPointerException. A missing image therefore stops the whole screen from being built,
        // not just this icon. The same applies to every link label below that loads an image this
        // way.
        lbFileChooser10.setIcon(new ImageIcon(getClass().getResource("/img/binoculo_16.png")));
        // The caption names a function key, but this method binds no key to it. Only the mouse and
        // key listeners below are attached here.
        lbFileChooser10.setText("F6");
        lbFileChooser10.setFont(new Font("Dialog", 1, 11));
        lbFileChooser10.setHorizontalTextPosition(SwingConstants.LEFT);
        lbFileChooser10.setName("");
        lbFileChooser10.setOpaque(false);
        // mouseClicked fires only when the press and the release land on the label with no drag in
        // between. A press that moves off the label before release is not treated as a click.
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

        GroupLayout pnlDadosTrabalhadorLayout = new GroupLayout(pnlDadosTrabalhador);
        pnlDadosTrabalhador.setLayout(pnlDadosTrabalhadorLayout);
        // In each (min, pref, max) triple, PREFERRED_SIZE for min and max fixes a component at its
        // preferred size, DEFAULT_SIZE uses the component's own value, and Short.MAX_VALUE lets it
        // grow. In the first row, txtProfissao is fixed at 282, lbFileChooser10 at 40 and
        // lbFileChooser17 at 32. txtCargo has min 0, pref 109 and max unbounded, so it alone
        // absorbs any change in width. Below, a fixed 77-pixel gap separates the PIS and card
        // column from the issue-date column, and the trailing container gap prefers 68 and may
        // grow.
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
        // Each row is a BASELINE group, so label text lines up with field text. Fields are fixed
        // at 22 pixels high and the link labels at 23. Rows are separated by RELATED gaps, except
        // for a fixed 5 pixels between the admission row and the income row.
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

        GroupLayout pnlGeralLayout = new GroupLayout(pnlGeral);
        pnlGeral.setLayout(pnlGeralLayout);
        // txtNome prefers 543 and grows. txtCodigo is fixed at 72 and followed by a gap that
        // prefers 239 and may grow, which pushes jLabel24 and txtTipo_Pessoa (fixed at 140, placed
        // 27 pixels after its label) to the right edge. At preferred widths that first row is 72 +
        // 239 + 27 + 140 = 478 pixels plus the label and the two RELATED gaps. The right-hand
        // labels are all fixed at 86, so the third column starts at the same x whatever their
        // text. txtEmail is fixed at 296, and the block ends with a fixed 15-pixel gap.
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
        // Every row here has a fixed 22-pixel field height. pnlDadosTrabalhador is the only piece
        // with growable height, so it takes all spare height in the tab.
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

        // The order of the addTab calls fixes the tab indexes: pnlGeral is 0, pnlPessoal is 1 and
        // jPanel2 is 2. Reordering these calls changes the indexes any code selects by. The first
        // tab added becomes the selected tab.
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

        // A null background makes the combo report its parent's background, so it takes jPanel3's
        // white instead of keeping a colour of its own. The other combos on this tab set to null
        // behave the same way.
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
        // The same pairing applies here: each change produces two item events and one action
        // event, and filling the combo from code fires them as well.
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
        // Same event pattern as txtCod_cidade_eleitor: two item events and one action event per
        // change, including changes made from code.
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
        // Same event pattern: two item events and one action event per selection change, whether
        // from the user or from code.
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

        cbIs_estudante.setBackground(new Color(255, 255, 255));
        cbIs_estudante.setFont(new Font("Dialog", 0, 11));
        cbIs_estudante.setText("Estudante");
        cbIs_estudante.setHorizontalAlignment(SwingConstants.LEFT);
        cbIs_estudante.setName("");
        // As with cbIs_registrado, a space keyPressed arrives before the toggle, so
        // cbIs_estudanteKeyPressed sees the previous selection.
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
        txtCod_cidade_migracao.setName("id_origem_migracao");
        txtCod_cidade_migracao.setOpaque(false);
        // This combo registers item, action and focus-lost handlers. One user change runs the item
        // handler twice and the action handler once, and leaving the combo later runs
        // txtCod_cidade_migracaoFocusLost.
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

        // Not editable, so the date can only be set from code. The field stays focusable, so
        // txtDt_migracaoKeyPressed still receives keys.
        txtDt_migracao.setEditable(false);
        txtDt_migracao.setMask("##/##/####");
        txtDt_migracao.setName("dt_migracao");
        txtDt_migracao.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDt_migracaoKeyPressed(evt);
            }
        });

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

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // The first field column prefers 235 for each combo. txtOrgao_exp_rg and txtGrau_instrucao
        // prefer 160, which leaves room for cbIs_estudante beside them. Fixed 18-pixel gaps sit on
        // both sides of the link-label column. The right column prefers 166 for the sex,
        // blood-type and nationality fields, with txtDt_migracao fixed at 95 and txtUF_Rg at 70.
        // The RG row is txtRg (prefers 222), a fixed 82, jLabel45, then a fixed 41.
        // txtDt_emissao_rg is fixed at 120 and followed by a fixed 45.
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
        // Rows are BASELINE groups of fixed-height fields. The bottom container gap prefers 96 and
        // can grow, so extra height becomes empty space below the last row rather than taller
        // fields.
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

        // In BorderLayout.CENTER with nothing else around it, jPanel3 fills the whole tab.
        pnlPessoal.add(jPanel3, BorderLayout.CENTER);

        pnlTab.addTab("Dados Pessoais", pnlPessoal);

        jPanel2.setBackground(new Color(255, 255, 255));
        // componentShown fires each time this panel goes from hidden to visible. Inside a
        // JTabbedPane that happens every time its tab is selected, not just the first time. It
        // does not fire while the screen is being built, because the first tab added is the one
        // shown.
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

        txtUF.setFont(new Font("Bitstream Vera Sans", 1, 11));
        txtUF.setForeground(new Color(0, 0, 102));
        // An empty name, as on txtCidade, txtLogradouro and the other address fields: getName
        // returns "", not null.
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

        // The paired focus handlers run on entry and on exit. Exit includes temporary losses
        // caused by window switches.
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

        // Not editable but still focusable. The user can tab into the field and key presses still
        // reach txtCepKeyPressed, but typing and pasting change nothing. The mask has eight #
        // positions, split two, three and three around the dot and the dash.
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

        // Like txtCep, this field can take focus and key presses but cannot be changed by typing.
        // Its text is set only by code.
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

        // Read-only in the same way as txtReferencia: it takes focus and keys, but the user cannot
        // change its text.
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
        // txtCidade has min 0, pref 0 and max unbounded. It gets only the width left after txtUF
        // (fixed at 67), jLabel33, a fixed 3, a fixed 10 and lbFileChooser6, and it can shrink to
        // nothing in a narrow window. Elsewhere, txtBairro prefers 516, txtLogradouro 368 and
        // txtReferencia 185, and all three grow. txtNumero is fixed at 87, txtCep at 86 and
        // txtComplemento at 150.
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
        // Four BASELINE rows of fixed-height fields. Only the bottom container gap, preferring 15,
        // can grow.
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

        txtPessoaMorador.setName("empresa_trab");
        // focusLost also fires on a temporary loss, for example when another window is activated,
        // so txtPessoaMoradorFocusLost can run without the user leaving the field inside this
        // screen.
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

        txtDtVinculo.setMask("##/##/####");
        txtDtVinculo.setName("dt_nascimento");
        txtDtVinculo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDtVinculoKeyPressed(evt);
            }
        });

        // No model is set here. A JList built with the no-argument constructor starts with an
        // empty model that cannot be modified, so rows must arrive through a new model or
        // setListData.
        listVinculos.setFont(new Font("Dialog", 0, 11));
        listVinculos.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                listVinculosKeyPressed(evt);
            }
        });
        // The list sits in the scroll pane's viewport and scrolls once its rows exceed the visible
        // height. jScrollPane1 is the only part of jPanel2 laid out to grow vertically, so any
        // extra tab height goes to the list.
        jScrollPane1.setViewportView(listVinculos);

        jLabel4.setFont(new Font("Dialog", 0, 11));
        jLabel4.setText("V\u00c3\u00adnculos Atuais:");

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
            // mouseEntered fires when the pointer moves over the label, so
            // lbFileChooser15MouseEntered runs on hover alone, before and without any click.
            public void mouseEntered(MouseEvent evt) {
                lbFileChooser15MouseEntered(evt);
            }
        });
        lbFileChooser15.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                lbFileChooser15KeyPressed(evt);
            }
        });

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

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // The gap between jLabel4 and lbFileChooser18 prefers 339 and grows, which keeps the
        // delete and history links against the right edge. The UNRELATED gap between those two
        // links is wider than a RELATED one. txtVinculo is fixed at 158 and followed by a fixed
        // 12. txtDtVinculo is fixed at 127, then the add link, then a fixed 48. The jLabel26 row
        // starts 18 pixels in instead of at the container gap.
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
        // jPanel6 is fixed at its preferred height, and jScrollPane1 prefers 83 and grows, so the
        // list is the only vertical stretch in this tab.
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

        pnlTab.addTab("V\u00c3\u00adnculos com Im\u00c3\u00b3veis", jPanel2);

        GroupLayout pnlCentroLayout = new GroupLayout(pnlCentro);
        pnlCentro.setLayout(pnlCentroLayout);
        // pnlTab prefers 639 wide and 411 tall and grows in both directions with pnlCentro.
        pnlCentroLayout.setHorizontalGroup(pnlCentroLayout.createParallelGroup(GroupLayout.LEADING).add(pnlTab, GroupLayout.DEFAULT_SIZE, 639, Short.MAX_VALUE));
        pnlCentroLayout.setVerticalGroup(pnlCentroLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCentroLayout.createSequentialGroup().add(pnlTab, GroupLayout.DEFAULT_SIZE, 411, Short.MAX_VALUE).addContainerGap()));

        // This panel uses BorderLayout. pnlBaixo in SOUTH keeps its preferred height, and
        // pnlCentro in CENTER takes everything else, so resizing the window changes only the
        // height of the tabbed area.
        add(pnlCentro, BorderLayout.CENTER);

        pnlBaixo.setBackground(new Color(255, 255, 255));

        btnSalvarNovo.setBackground(new Color(250, 250, 250));
        btnSalvarNovo.setFont(new Font("Bitstream Vera Sans", 0, 11));
        // Alt plus the mnemonic letter presses the button. The underline goes on the first
        // matching letter in the text, ignoring case. In "Salvar & Novo - F3", 'O' falls on the o
        // of Novo, the first o in the text.
        btnSalvarNovo.setMnemonic('O');
        btnSalvarNovo.setText("Salvar & Novo - F3");
        // The action fires on a mouse click, on a space release while the button has focus, and on
        // the Alt mnemonic. btnSalvarNovoKeyPressed sees the space press before the action runs.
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
        // 'F' matches the F of Fechar, which comes before the F of F4, so that is the letter
        // underlined.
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
        // 'C' matches the C at index 0 of the text.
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
        // The buttons keep their preferred widths, with an UNRELATED gap after the first and a
        // RELATED gap before Cancelar. The trailing container gap prefers 280 and grows, so the
        // buttons stay left-aligned as the window widens.
        pnlBaixoLayout.setHorizontalGroup(pnlBaixoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlBaixoLayout.createSequentialGroup().addContainerGap().add(btnSalvarNovo).addPreferredGap(LayoutStyle.UNRELATED).add(btnSalvarFechar).addPreferredGap(LayoutStyle.RELATED).add(btnCancelar).addContainerGap(280, Short.MAX_VALUE)));
        // A preferred size of -1 is GroupLayout.DEFAULT_SIZE, which gives the default container
        // gap. Because that gap can grow, any extra height ends up below the buttons.
        pnlBaixoLayout.setVerticalGroup(pnlBaixoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlBaixoLayout.createSequentialGroup().add(pnlBaixoLayout.createParallelGroup(GroupLayout.BASELINE).add(btnSalvarNovo).add(btnSalvarFechar).add(btnCancelar)).addContainerGap(-1, Short.MAX_VALUE)));

        add(pnlBaixo, BorderLayout.SOUTH);
    }
}
