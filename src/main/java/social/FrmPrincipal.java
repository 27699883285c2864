/*
 * Builds and runs the main window of the social-assistance module: a home panel of three titled
 * sections with clickable labels, a status bar, and a menu bar. The constructor builds every
 * component, fills the status bar, applies the user's permissions to the menu bar and to the named
 * components, then installs pnlCorpo and pnlCorpoPadrao as the body and default body of the base
 * frame. Menu items and home labels lead to exibir* methods, each of which builds a new form and
 * passes it to exibirPanel. exibirPanel hides the top panel and disables the Cadastro and
 * Movimento menus, and exibirCorpoPadrao undoes both and refreshes the competência label. Logoff
 * disconnects, closes this frame and any open calculator, and reopens the login window.
 */
package social;

import componente.Acesso;
import componente.EddyLinkLabel;
import componente.Util;

import eddydata.FontePermissaoPadrao;
import eddydata.UsuarioPermissao;
import eddydata.calculadora.Interface;
import eddydata.usuario.v2.DlgUsuario;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
import org.jdesktop.swingx.JXTitledPanel;
import org.jdesktop.swingx.painter.MattePainter;

import social.atendimento.Atendimento;
import social.cadastro.Beneficio;
import social.cadastro.Funcionario;
import social.cadastro.Local;
import social.cadastro.Material;
import social.cadastro.Parente;
import social.cadastro.TipoAtendimento;
import social.pessoa.Pessoa;
import social.pessoa.Profissao;
import social.pessoa.Religiao;


/**
 * The window depends on shared state in Global (user, profile, organ, competência, administrator
 * flag) and on the Acesso passed in, which every form and dialog opened from here also receives.
 */
public class FrmPrincipal extends comum.modelo.FrmPrincipal {

    /**
     * Set once in the constructor and kept for the life of the window. It is handed to the
     * permission objects, to every form built by the exibir* methods and to the user dialog, and
     * logoff disconnects it.
     */
    private Acesso acesso;
    /**
     * Built in the constructor from the user's profile. cadastroUsuario later reads its permission
     * data for the user dialog.
     */
    private UsuarioPermissao permissao;
    /**
     * Stays null until the Calculadora item is first chosen. After that the same instance is
     * reused, and logoff disposes it only if it was ever created.
     */
    private Interface calculadora;
    private JMenuItem itemLocal;
    private JMenuItem itemFuncionario;
    public JMenuItem itemLogoff;
    private JMenuItem itemParente;
    private JMenuItem itemParametros;
    public JMenuItem itemUsuario;
    private JMenuItem itmAuditoria;
    private JMenuItem itmBeneficio;
    private JMenuItem itmCalculadora;
    private JMenuItem itmIncorporaIndividual;
    private JMenuItem itmNotaVersao;
    private JMenuItem itmReligiao;
    private JMenuItem itmRptEstoque;
    private JMenuItem itmRptGrupo;
    private JMenuItem itmRptMaterial;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel6;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel5;
    private JPanel jPanel9;
    private JSeparator jSeparator16;
    private JSeparator jSeparator19;
    private JSeparator jSeparator20;
    private JSeparator jSeparator21;
    private JSeparator jSeparator5;
    private JSeparator jSeparator6;
    private JSeparator jSeparator62;
    private JSeparator jSeparator9;
    private JTextPane jTextPane10;
    private JTextPane jTextPane11;
    private JTextPane jTextPane2;
    private JTextPane jTextPane3;
    private JTextPane jTextPane4;
    private JTextPane jTextPane6;
    private JTextPane jTextPane8;
    private JTextPane jTextPane9;
    private JXTitledPanel jXTitledPanel1;
    private JXTitledPanel jXTitledPanel2;
    private JXTitledPanel jXTitledPanel4;
    /**
     * These home-screen labels and the public menus below carry names set in initComponents. Those
     * names are how the permission structure finds components when it is applied to this frame.
     */
    public EddyLinkLabel labDestino;
    public EddyLinkLabel labEntrada;
    public EddyLinkLabel labEstoque;
    public EddyLinkLabel labGrupo;
    public EddyLinkLabel labRelBalanco;
    public EddyLinkLabel labRelEntrada;
    public EddyLinkLabel labRelPosicao;
    public EddyLinkLabel labRelSaida;
    /**
     * Rewritten from Global.Competencia each time the default body is shown, whereas lblData is
     * only written at startup.
     */
    private JLabel lblCompetencia;
    private JLabel lblData;
    private JLabel lblEstoque;
    private JLabel lblOrgao;
    private JLabel lblUsuario;
    /**
     * Enabled by exibirCorpoPadrao and disabled by exibirPanel, together with mnuMovimento, so
     * these two menus only work while the home panel is showing.
     */
    public JMenu mnuCadastro;
    private JMenuItem mnuCidadao;
    public JMenu mnuConfigurar;
    public JMenu mnuMovimento;
    /**
     * Given to the permission object as the structure it builds from, so it must be fully
     * populated before the constructor reaches that call.
     */
    private JMenuBar mnuPrincipal;
    public JMenu mnuRelatorio;
    /**
     * Passed to setCorpo as the body container. It holds pnlCorpoPadrao in its centre, and
     * pnlCorpoPadrao in turn holds the home panel.
     */
    private JPanel pnlCorpo;
    private JPanel pnlCorpoPadrao;
    private JPanel pnlStatusBar;

    /**
     * The order of steps matters. Components must exist before any label is written, permissions
     * must be applied to a complete menu bar, and the size is set last so that centring uses the
     * final size.
     */
    public FrmPrincipal(Acesso acesso) {

        // The title joins the version text from Global.versao and the entity name after a fixed
        // prefix, separated by " - ".
        super(Global.getParceiro(),"Sistema Social ver. " + Global.versao.getVersao() + " - " + Global.entidade);

        // All component fields are null until this runs. exibirStatusPrincipal and the permission
        // calls below both depend on it, so it has to come first.
        initComponents();
        this.acesso = acesso;


 
        // Replaces the placeholder texts of the date and competência labels with current values
        // from Util and Global.
        this.exibirStatusPrincipal();

        this.lblUsuario.setText(Global.Usuario.nome);


        // The permission object is built with a false flag and the session's Acesso, and its
        // source is a default one keyed by the user's profile id. criarEstrutura then receives the
        // whole menu bar.
        permissao = new UsuarioPermissao(false, acesso);
        permissao.setFontePermissao(new FontePermissaoPadrao(acesso, Global.Usuario.id_perfil));
        permissao.criarEstrutura(mnuPrincipal);

        // Administrators skip both calls below, so every menu item and label keeps the enabled
        // state that initComponents gave it.
        if (!Global.administrador) {
            // This receives the frame itself, so the component names set with setName in
            // initComponents are visible to it. Note that labGrupo and itemLocal share the name
            // "GRUPO_ESTOQUE", and labEstoque and jMenuItem3 share "MATERIAL".
            permissao.aplicarEstruturaComponentes(this);
            // Runs after the component structure has been registered, so the permissions have
            // names to match against.
            permissao.aplicarPermissoes();
            
        }

        // A second call that rewrites the same two status labels with the current Global values,
        // after permissions have been applied.
        this.exibirStatusPrincipal();

        // The body container must be registered before the default body, and both before
        // exibirCorpoPadrao, which shows the default body through the base class.
        this.setCorpo(pnlCorpo);
        this.setCorpoPadrao(pnlCorpoPadrao);
        this.exibirCorpoPadrao();

        // Overrides the size computed by pack() at the end of initComponents. centralizar comes
        // after this so the window is centred at 800 by 600.
        this.setSize(800, 600);
        this.centralizar();


    }

    /**
     * Asks for confirmation with custom "Sim" and "Não" buttons, "Sim" being the default. Any
     * answer other than the first button, including closing the dialog, leaves the session
     * running.
     */
    private void logoff() {
        // showOptionDialog returns the index of the chosen button in this array, so index 0
        // ("Sim") is the only value that triggers the logoff below.
        String[] opcoes = new String[2];
        opcoes[0] = "Sim";
        opcoes[1] = "Não";

        // Steps after a "Sim": disconnect from acesso, dispose the calculator and this frame, then
        // open the login window with Global.propriedades. This returns the user to the login
        // screen. Closing the window with the close button does something else: it exits the JVM
        // (EXIT_ON_CLOSE).
        if (JOptionPane.showOptionDialog(this, "Deseja efetuar logoff?", "Confirmação", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, opcoes, opcoes[0]) == 0) {
            // The connection is closed first, before any window is released.
            acesso.desconectar();
            // The calculator exists only if the user opened it during this session.
            if (calculadora != null) {
                calculadora.dispose();
            }
            dispose();
            Main.exibirLogin(Global.propriedades);
            System.gc();
        }
    }

    /**
     * Opens the user and permission dialog. It receives the permission data built in the
     * constructor, the module code "SOCIAL", and the current profile id, organ id and login from
     * Global.
     */
    private void cadastroUsuario() {
        DlgUsuario dlg = new DlgUsuario(this, acesso, permissao.getPermissao(), "SOCIAL", Global.Usuario.id_perfil, Global.Orgao.id, Global.Usuario.login);
        dlg.setVisible(true);
    }

    /**
     * Fills the date from Util.hoje() and the competência as the month name from Util.getNomeMes,
     * then " de ", then the year, both read from Global.Competencia.
     */
    private void exibirStatusPrincipal() {
               
        lblData.setText(Util.hoje());
        
        lblCompetencia.setText(Util.getNomeMes( Global.Competencia.mes)+ " de " + Global.Competencia.ano);


    }

    /**
     * Only the competência is refreshed here, because it can differ each time the home panel
     * returns. The date label keeps the text set by exibirStatusPrincipal.
     */
    private void atualizaStatusPrincipal() {
        lblCompetencia.setText(Util.getNomeMes( Global.Competencia.mes)+ " de " + Global.Competencia.ano);

    }

    /**
     * Counterpart of exibirPanel. It lets the base class restore the default body, then re-enables
     * the two menus and shows the top panel that exibirPanel hid. The constructor also calls it
     * once at startup.
     */
    @Override
    public void exibirCorpoPadrao() {
        super.exibirCorpoPadrao();
        mnuCadastro.setEnabled(true);
        mnuMovimento.setEnabled(true);
        super.pnlTopo.setVisible(true);

        atualizaStatusPrincipal();
    }

    /**
     * The top panel is hidden before the base class shows the form, and the Cadastro and Movimento
     * menus are disabled afterwards. The Relatório and Manutenção menus stay usable while a form
     * is open.
     */
    @Override
    public void exibirPanel(JPanel p, String janela) {
        super.pnlTopo.setVisible(false);
        super.exibirPanel(p, janela);
        mnuCadastro.setEnabled(false);
        mnuMovimento.setEnabled(false);
    }

    /**
     * Builds every component of the window. The home sections use absolute positioning, where each
     * child gets explicit bounds after being added. Names given with setName are the keys the
     * permission structure looks for.
     */
    private void initComponents() {
        pnlCorpo = new JPanel();
        pnlCorpoPadrao = new JPanel();
        jPanel2 = new JPanel();
        jXTitledPanel2 = new JXTitledPanel();
        jPanel3 = new JPanel();
        labEntrada = new EddyLinkLabel();
        jTextPane3 = new JTextPane();
        jLabel6 = new JLabel();
        jXTitledPanel1 = new JXTitledPanel();
        jPanel1 = new JPanel();
        labEstoque = new EddyLinkLabel();
        jTextPane2 = new JTextPane();
        labGrupo = new EddyLinkLabel();
        jTextPane4 = new JTextPane();
        labDestino = new EddyLinkLabel();
        jTextPane6 = new JTextPane();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jXTitledPanel4 = new JXTitledPanel();
        jPanel5 = new JPanel();
        labRelEntrada = new EddyLinkLabel();
        jTextPane8 = new JTextPane();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        labRelSaida = new EddyLinkLabel();
        jTextPane9 = new JTextPane();
        jLabel10 = new JLabel();
        labRelPosicao = new EddyLinkLabel();
        jTextPane10 = new JTextPane();
        jLabel11 = new JLabel();
        labRelBalanco = new EddyLinkLabel();
        jTextPane11 = new JTextPane();
        pnlStatusBar = new JPanel();
        jPanel9 = new JPanel();
        lblData = new JLabel();
        lblCompetencia = new JLabel();
        lblOrgao = new JLabel();
        jSeparator5 = new JSeparator();
        jSeparator6 = new JSeparator();
        jSeparator9 = new JSeparator();
        lblUsuario = new JLabel();
        jSeparator21 = new JSeparator();
        lblEstoque = new JLabel();
        mnuPrincipal = new JMenuBar();
        mnuCadastro = new JMenu();
        mnuCidadao = new JMenuItem();
        jSeparator16 = new JSeparator();
        jMenuItem3 = new JMenuItem();
        itmBeneficio = new JMenuItem();
        itemLocal = new JMenuItem();
        itemParente = new JMenuItem();
        jMenuItem2 = new JMenuItem();
        itmReligiao = new JMenuItem();
        itemFuncionario = new JMenuItem();
        jMenuItem1 = new JMenuItem();
        mnuMovimento = new JMenu();
        itmIncorporaIndividual = new JMenuItem();
        mnuRelatorio = new JMenu();
        itmRptEstoque = new JMenuItem();
        itmRptGrupo = new JMenuItem();
        itmRptMaterial = new JMenuItem();
        mnuConfigurar = new JMenu();
        itmCalculadora = new JMenuItem();
        jSeparator62 = new JSeparator();
        itemParametros = new JMenuItem();
        itemUsuario = new JMenuItem();
        jSeparator19 = new JSeparator();
        itmAuditoria = new JMenuItem();
        itmNotaVersao = new JMenuItem();
        jSeparator20 = new JSeparator();
        itemLogoff = new JMenuItem();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setBackground(new Color(255, 255, 255));
        pnlCorpo.setBackground(new Color(255, 255, 255));
        pnlCorpo.setLayout(new BorderLayout());

        pnlCorpoPadrao.setBackground(new Color(255, 255, 255));
        pnlCorpoPadrao.setLayout(new BorderLayout());

        jPanel2.setOpaque(false);

        jXTitledPanel2.setBackground(new Color(255, 255, 255));
        jXTitledPanel2.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));
        jXTitledPanel2.setForeground(new Color(255, 255, 255));
        jXTitledPanel2.setTitle("Movimento");
        // The gradient runs from orange at x 0 to pale yellow at x 1. The true flag makes the
        // painter stretch it over the title, so the blend covers its full width. jXTitledPanel1
        // sets no painter and keeps the default title look.
        jXTitledPanel2.setTitlePainter(new MattePainter(new GradientPaint(0, 0, new Color(255, 153, 0), 1, 0, new Color(255, 255, 204)), true));
        jXTitledPanel2.setTitleFont(new Font("Tahoma", 1, 12));
        jXTitledPanel2.getContentContainer().setLayout(new BorderLayout());

        jPanel3.setBackground(new Color(245, 245, 245));
        // With a null layout, a child added without setBounds would have zero size and not appear,
        // so each add below is followed by setBounds.
        jPanel3.setLayout(null);

        labEntrada.setBackground(new Color(255, 255, 255));
        labEntrada.setText("Atendimento ao Cidadão");
        labEntrada.setFont(new Font("Dialog", 1, 11));
        labEntrada.setName("ENTRADA");
        labEntrada.setOpaque(false);
        labEntrada.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                labEntradaMouseClicked(evt);
            }
        });
        jPanel3.add(labEntrada);
        // In each home section a row places the 50-pixel icon at x 10, the link label at x 60, and
        // the description text pane 10 pixels under the label.
        labEntrada.setBounds(60, 10, 240, 15);

        jTextPane3.setEditable(false);
        jTextPane3.setFont(new Font("Dialog", 0, 11));
        jTextPane3.setText("Módulo para cadastros e Manutenção nos atendimentos feitos aos cidadãos");
        jTextPane3.setOpaque(false);
        jPanel3.add(jTextPane3);
        jTextPane3.setBounds(60, 20, 250, 40);

        // getResource returns null when the image is absent from the classpath, and ImageIcon then
        // fails with a NullPointerException. Because of this, every icon under /img must be
        // packaged or the frame cannot be built.
        jLabel6.setIcon(new ImageIcon(getClass().getResource("/img/individual.png")));
        jLabel6.setText("jLabel2");

        jPanel3.add(jLabel6);
        jLabel6.setBounds(10, 10, 50, 50);

        jXTitledPanel2.getContentContainer().add(jPanel3, BorderLayout.CENTER);

        jXTitledPanel1.setBackground(new Color(255, 255, 255));
        jXTitledPanel1.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));
        jXTitledPanel1.setForeground(new Color(255, 255, 255));
        jXTitledPanel1.setTitle("Cadastros");
        jXTitledPanel1.setTitleFont(new Font("Tahoma", 1, 12));
        jXTitledPanel1.getContentContainer().setLayout(new BorderLayout());

        jPanel1.setBackground(new Color(245, 245, 245));
        jPanel1.setLayout(null);

        // Rows in the Cadastros section sit 60 pixels apart: Benefícios at y 10, Locais de Entrega
        // at y 70, Materiais para Doação at y 130.
        labEstoque.setBackground(new Color(255, 255, 255));
        labEstoque.setText("Materiais para Doação");
        labEstoque.setFont(new Font("Dialog", 1, 11));
        labEstoque.setName("MATERIAL");
        labEstoque.setOpaque(false);
        labEstoque.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                labEstoqueMouseClicked(evt);
            }
        });
        jPanel1.add(labEstoque);
        labEstoque.setBounds(60, 130, 160, 15);

        jTextPane2.setEditable(false);
        jTextPane2.setFont(new Font("Dialog", 0, 11));
        jTextPane2.setText("Clique aqui para cadastro e manutenção de materias para doação aos cidadãos");
        jTextPane2.setOpaque(false);
        jPanel1.add(jTextPane2);
        jTextPane2.setBounds(60, 140, 250, 40);

        labGrupo.setBackground(new Color(255, 255, 255));
        labGrupo.setText("Locais de Entrega");
        labGrupo.setFont(new Font("Dialog", 1, 11));
        labGrupo.setName("GRUPO_ESTOQUE");
        labGrupo.setOpaque(false);
        labGrupo.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                labGrupoMouseClicked(evt);
            }
        });
        jPanel1.add(labGrupo);
        labGrupo.setBounds(60, 70, 110, 10);

        jTextPane4.setEditable(false);
        jTextPane4.setFont(new Font("Dialog", 0, 11));
        jTextPane4.setText("Clique aqui para cadastro das secretarias autorizadas a fazer doações.");
        jTextPane4.setOpaque(false);
        jPanel1.add(jTextPane4);
        jTextPane4.setBounds(60, 80, 260, 40);

        labDestino.setBackground(new Color(255, 255, 255));
        labDestino.setText("Benefícios Recebidos");
        labDestino.setFont(new Font("Dialog", 1, 11));
        labDestino.setName("DESTINO");
        labDestino.setOpaque(false);
        labDestino.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                labDestinoMouseClicked(evt);
            }
        });
        jPanel1.add(labDestino);
        labDestino.setBounds(60, 10, 130, 15);

        jTextPane6.setEditable(false);
        jTextPane6.setFont(new Font("Dialog", 0, 11));
        jTextPane6.setText("Clique aqui para cadastro e manutenção nos tipos de benefícios recebidos");
        jTextPane6.setOpaque(false);
        jPanel1.add(jTextPane6);
        jTextPane6.setBounds(60, 20, 250, 40);

        jLabel2.setIcon(new ImageIcon(getClass().getResource("/img/item.png")));
        jLabel2.setText("jLabel2");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(10, 130, 50, 50);

        jLabel3.setIcon(new ImageIcon(getClass().getResource("/img/grupo.png")));
        jLabel3.setText("jLabel2");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(10, 70, 50, 50);

        jLabel4.setIcon(new ImageIcon(getClass().getResource("/img/destino.png")));
        jLabel4.setText("jLabel2");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(10, 10, 50, 50);

        jXTitledPanel1.getContentContainer().add(jPanel1, BorderLayout.CENTER);

        jXTitledPanel4.setBackground(new Color(255, 255, 255));
        jXTitledPanel4.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));
        jXTitledPanel4.setForeground(new Color(255, 255, 255));
        jXTitledPanel4.setTitle("Relatórios");
        jXTitledPanel4.setTitlePainter(new MattePainter(new GradientPaint(0, 0, new Color(0, 153, 0), 1, 0, new Color(204, 255, 204)), true));
        jXTitledPanel4.setTitleFont(new Font("Tahoma", 1, 12));
        jXTitledPanel4.getContentContainer().setLayout(new BorderLayout());

        jPanel5.setBackground(new Color(245, 245, 245));
        jPanel5.setLayout(null);

        // Rows in the Relatórios section follow the same 60-pixel step at y 10, 70, 130 and 190,
        // giving four report entries.
        labRelEntrada.setBackground(new Color(255, 255, 255));
        labRelEntrada.setText("Listagem Cidadãos");
        labRelEntrada.setFont(new Font("Dialog", 1, 11));
        labRelEntrada.setName("RPTEntraListagem");
        labRelEntrada.setOpaque(false);
        labRelEntrada.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                labRelEntradaMouseClicked(evt);
            }
        });
        jPanel5.add(labRelEntrada);
        labRelEntrada.setBounds(60, 10, 140, 15);

        jTextPane8.setEditable(false);
        jTextPane8.setFont(new Font("Dialog", 0, 11));
        jTextPane8.setText("Clique aqui para impressão do relatório de listagem geral dos cidadãos");
        jTextPane8.setOpaque(false);
        jPanel5.add(jTextPane8);
        jTextPane8.setBounds(60, 20, 280, 40);

        jLabel8.setIcon(new ImageIcon(getClass().getResource("/img/listaGeral.png")));
        jLabel8.setText("jLabel2");
        jPanel5.add(jLabel8);
        jLabel8.setBounds(10, 10, 50, 50);

        jLabel9.setIcon(new ImageIcon(getClass().getResource("/img/relExercicio.png")));
        jLabel9.setText("jLabel2");
        jPanel5.add(jLabel9);
        jLabel9.setBounds(10, 70, 50, 50);

        labRelSaida.setBackground(new Color(255, 255, 255));
        labRelSaida.setText("Listagem Cidadãos Atendidos");
        labRelSaida.setFont(new Font("Dialog", 1, 11));
        labRelSaida.setName("RPTSaidaListagem");
        labRelSaida.setOpaque(false);
        labRelSaida.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                labRelSaidaMouseClicked(evt);
            }
        });
        jPanel5.add(labRelSaida);
        labRelSaida.setBounds(60, 70, 270, 15);

        jTextPane9.setEditable(false);
        jTextPane9.setFont(new Font("Dialog", 0, 11));
        jTextPane9.setText("Clique aqui para impressão do relatório de cidadãos atendidos");
        jTextPane9.setOpaque(false);
        jPanel5.add(jTextPane9);
        jTextPane9.setBounds(60, 80, 280, 40);

        jLabel10.setIcon(new ImageIcon(getClass().getResource("/img/termo.png")));
        jLabel10.setText("jLabel2");
        jPanel5.add(jLabel10);
        jLabel10.setBounds(10, 130, 50, 50);

        labRelPosicao.setBackground(new Color(255, 255, 255));
        labRelPosicao.setText("Ficha Cadastral do Cidadão");
        labRelPosicao.setFont(new Font("Dialog", 1, 11));
        labRelPosicao.setName("RPTPosicao");
        labRelPosicao.setOpaque(false);
        labRelPosicao.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                labRelPosicaoMouseClicked(evt);
            }
        });
        jPanel5.add(labRelPosicao);
        labRelPosicao.setBounds(60, 130, 280, 15);

        jTextPane10.setEditable(false);
        jTextPane10.setFont(new Font("Dialog", 0, 11));
        jTextPane10.setText("Clique aqui  emitir a ficha cadastral do cidadão");
        jTextPane10.setOpaque(false);
        jPanel5.add(jTextPane10);
        jTextPane10.setBounds(60, 140, 280, 40);

        jLabel11.setIcon(new ImageIcon(getClass().getResource("/img/dinheiro_48.png")));
        jLabel11.setText("jLabel2");
        jPanel5.add(jLabel11);
        jLabel11.setBounds(10, 190, 50, 50);

        labRelBalanco.setBackground(new Color(255, 255, 255));
        labRelBalanco.setText("Estatísticas");
        labRelBalanco.setFont(new Font("Dialog", 1, 11));
        labRelBalanco.setName("RPTBalancoAnalitico");
        labRelBalanco.setOpaque(false);
        labRelBalanco.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                labRelBalancoMouseClicked(evt);
            }
        });
        jPanel5.add(labRelBalanco);
        labRelBalanco.setBounds(60, 190, 170, 15);

        jTextPane11.setEditable(false);
        jTextPane11.setFont(new Font("Dialog", 0, 11));
        jTextPane11.setText("Clique aqui para imprimir a totalização de benefícios recebidos no municipio.");
        jTextPane11.setOpaque(false);
        jPanel5.add(jTextPane11);
        jTextPane11.setBounds(60, 200, 280, 40);

        jXTitledPanel4.getContentContainer().add(jPanel5, BorderLayout.CENTER);

        // jPanel2 is the whole home screen and uses the jdesktop GroupLayout with gaps from the
        // look-and-feel.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // Cadastros and Movimento share the left column at a preferred width of 342, and
        // Relatórios fills the right column from 372. Both columns may grow without limit as the
        // window widens.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jXTitledPanel2, GroupLayout.DEFAULT_SIZE, 342, Short.MAX_VALUE)
                    .add(jXTitledPanel1, GroupLayout.DEFAULT_SIZE, 342, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jXTitledPanel4, GroupLayout.DEFAULT_SIZE, 372, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Cadastros keeps a fixed height of 212 and Movimento takes the rest of the left column
        // from 159. Relatórios, from 377, stretches alongside both, and the two columns line up at
        // their bottom edges.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(jXTitledPanel4, GroupLayout.DEFAULT_SIZE, 377, Short.MAX_VALUE)
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(jXTitledPanel1, GroupLayout.PREFERRED_SIZE, 212, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jXTitledPanel2, GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // pnlCorpoPadrao holds the home screen and sits inside pnlCorpo, which fills the centre of
        // the content pane. The status bar goes south below it.
        pnlCorpoPadrao.add(jPanel2, BorderLayout.CENTER);

        pnlCorpo.add(pnlCorpoPadrao, BorderLayout.CENTER);

        getContentPane().add(pnlCorpo, BorderLayout.CENTER);

        pnlStatusBar.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED, new Color(99, 130, 191), new Color(255, 255, 255)));

        // A preferred height of 20 keeps the status bar a single thin strip. BorderLayout then
        // stretches it across the window width.
        pnlStatusBar.setPreferredSize(new Dimension(100, 20));
        jPanel9.setOpaque(false);

        lblData.setFont(new Font("Arial", 0, 11));
        lblData.setHorizontalAlignment(SwingConstants.LEFT);
        // These placeholder texts are visible only until the constructor writes the date,
        // competência and user name. lblOrgao and lblEstoque are not written again anywhere in
        // this class.
        lblData.setText("00/00/0000");

        lblCompetencia.setFont(new Font("Arial", 0, 11));
        lblCompetencia.setHorizontalAlignment(SwingConstants.CENTER);
        lblCompetencia.setText("xxxx de 0000");

        lblOrgao.setFont(new Font("Arial", 0, 11));
        lblOrgao.setHorizontalAlignment(SwingConstants.CENTER);
        lblOrgao.setText("xxxxxx");

        jSeparator5.setOrientation(SwingConstants.VERTICAL);

        jSeparator6.setOrientation(SwingConstants.VERTICAL);

        jSeparator9.setOrientation(SwingConstants.VERTICAL);

        lblUsuario.setFont(new Font("Arial", 0, 11));
        lblUsuario.setHorizontalAlignment(SwingConstants.LEFT);
        lblUsuario.setText("USUARIO");

        jSeparator21.setOrientation(SwingConstants.VERTICAL);

        lblEstoque.setFont(new Font("Arial", 0, 11));
        lblEstoque.setHorizontalAlignment(SwingConstants.CENTER);
        lblEstoque.setText("xxxxxx");

        GroupLayout jPanel9Layout = new GroupLayout(jPanel9);
        jPanel9.setLayout(jPanel9Layout);
        // Left to right the status bar shows user (103), organ (229), the estoque label,
        // competência (125) and date (107), split by vertical separators. Only the estoque label,
        // from 112, stretches with the window.
        jPanel9Layout.setHorizontalGroup(
            jPanel9Layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, jPanel9Layout.createSequentialGroup()
                .addContainerGap()
                .add(lblUsuario, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jSeparator5, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(lblOrgao, GroupLayout.PREFERRED_SIZE, 229, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jSeparator21, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(lblEstoque, GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jSeparator6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(lblCompetencia, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jSeparator9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(lblData, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // Every label and separator starts at the top and may grow to the bar's height. The
        // separators have a minimum of 14 pixels, so the dividers stay visible.
        jPanel9Layout.setVerticalGroup(
            jPanel9Layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, jPanel9Layout.createSequentialGroup()
                .add(jPanel9Layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, lblCompetencia, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, lblUsuario, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, jSeparator5, GroupLayout.DEFAULT_SIZE, 14, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, jSeparator6, GroupLayout.DEFAULT_SIZE, 14, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, lblEstoque)
                    .add(GroupLayout.LEADING, jSeparator21, GroupLayout.DEFAULT_SIZE, 14, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, lblOrgao)
                    .add(GroupLayout.LEADING, lblData)
                    .add(GroupLayout.LEADING, jSeparator9, GroupLayout.DEFAULT_SIZE, 14, Short.MAX_VALUE))
                .addContainerGap())
        );

        // jPanel9 is the only child of the status bar and fills it horizontally. Vertically it is
        // followed by a container gap.
        GroupLayout pnlStatusBarLayout = new GroupLayout(pnlStatusBar);
        pnlStatusBar.setLayout(pnlStatusBarLayout);
        pnlStatusBarLayout.setHorizontalGroup(
            pnlStatusBarLayout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel9, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        pnlStatusBarLayout.setVerticalGroup(
            pnlStatusBarLayout.createParallelGroup(GroupLayout.LEADING)
            .add(pnlStatusBarLayout.createSequentialGroup()
                .add(jPanel9, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        getContentPane().add(pnlStatusBar, BorderLayout.SOUTH);

        mnuCadastro.setText("Cadastro");
        // Menus and items get names so the permission structure built from mnuPrincipal can
        // identify them. Some items further down, such as Benefícios, Parentescos, Profissões,
        // Religiões, Profissionais and the classification item, get no name.
        mnuCadastro.setName("NMUCADASTRO");

        mnuCidadao.setText("Cidadãos");
        // The Cidadãos item starts disabled. exibirCorpoPadrao enables its parent menu, not this
        // item, so in this class it becomes usable only through the permission calls for
        // non-administrators.
        mnuCidadao.setEnabled(false);
        mnuCidadao.setName("MNUESTOQUE");
        mnuCidadao.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuCidadaoActionPerformed(evt);
            }
        });
        mnuCadastro.add(mnuCidadao);

        mnuCadastro.add(jSeparator16);

        jMenuItem3.setText("Materiais para doação");
        jMenuItem3.setName("MATERIAL");
        jMenuItem3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });
        mnuCadastro.add(jMenuItem3);

        itmBeneficio.setText("Benefícios");
        itmBeneficio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                itmBeneficioActionPerformed(evt);
            }
        });
        mnuCadastro.add(itmBeneficio);

        itemLocal.setText("Locais de entrega");
        itemLocal.setName("GRUPO_ESTOQUE");
        itemLocal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                itemLocalActionPerformed(evt);
            }
        });
        mnuCadastro.add(itemLocal);

        itemParente.setText("Parentescos");
        itemParente.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                itemParenteActionPerformed(evt);
            }
        });
        mnuCadastro.add(itemParente);

        jMenuItem2.setText("Profissões");
        jMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        mnuCadastro.add(jMenuItem2);

        itmReligiao.setText("Religiões");
        itmReligiao.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                itmReligiaoActionPerformed(evt);
            }
        });
        mnuCadastro.add(itmReligiao);

        itemFuncionario.setText("Profissionais");
        itemFuncionario.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                itemFuncionarioActionPerformed(evt);
            }
        });
        mnuCadastro.add(itemFuncionario);

        jMenuItem1.setText("Classificação dos atendimentos");
        jMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        mnuCadastro.add(jMenuItem1);

        mnuPrincipal.add(mnuCadastro);

        mnuMovimento.setText("Movimento");
        mnuMovimento.setName("MNUMOVIMENTO");

        // The Movimento menu item and the "Atendimento ao Cidadão" label on the home screen both
        // lead to exibirAtendimento.
        itmIncorporaIndividual.setText("Atendimento ao cidadão");
        itmIncorporaIndividual.setName("ITMINCORPORAINDIVIDUAL");
        itmIncorporaIndividual.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                itmIncorporaIndividualActionPerformed(evt);
            }
        });
        mnuMovimento.add(itmIncorporaIndividual);

        mnuPrincipal.add(mnuMovimento);

        mnuRelatorio.setText("Relatório");
        mnuRelatorio.setName("MNURELATORIO");

        itmRptEstoque.setText("Listagem geral dos cidadãos");
        itmRptEstoque.setName("ITMRPTESTOQUE");
        itmRptEstoque.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                itmRptEstoqueActionPerformed(evt);
            }
        });
        mnuRelatorio.add(itmRptEstoque);

        itmRptGrupo.setText("Cidadãos atendidos");
        itmRptGrupo.setName("ITMRPTGRUPO");
        itmRptGrupo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                itmRptGrupoActionPerformed(evt);
            }
        });
        mnuRelatorio.add(itmRptGrupo);

        itmRptMaterial.setText("Ficha cadastral do cidadão");
        itmRptMaterial.setName("ITMRPTMATERIAL");
        itmRptMaterial.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                itmRptMaterialActionPerformed(evt);
            }
        });
        mnuRelatorio.add(itmRptMaterial);

        mnuPrincipal.add(mnuRelatorio);

        // Alt with O opens the Manutenção menu.
        mnuConfigurar.setMnemonic('o');
        mnuConfigurar.setText("Manutenção");
        mnuConfigurar.setName("MNUCONFIGURAR");

        itmCalculadora.setText("Calculadora");
        itmCalculadora.setName("CALCULADORA");
        itmCalculadora.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                itmCalculadoraActionPerformed(evt);
            }
        });
        mnuConfigurar.add(itmCalculadora);

        mnuConfigurar.add(jSeparator62);

        itemParametros.setText("Parâmetros do sistema");
        itemParametros.setName("PARAMETRO");
        itemParametros.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                itemParametrosActionPerformed(evt);
            }
        });
        mnuConfigurar.add(itemParametros);

        itemUsuario.setText("Usuários e permissões");
        itemUsuario.setName("USUARIOS");
        itemUsuario.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                itemUsuarioActionPerformed(evt);
            }
        });
        mnuConfigurar.add(itemUsuario);

        mnuConfigurar.add(jSeparator19);

        itmAuditoria.setText("Auditoria");
        itmAuditoria.setName("ITMAUDITORIA");
        itmAuditoria.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                itmAuditoriaActionPerformed(evt);
            }
        });
        mnuConfigurar.add(itmAuditoria);

        itmNotaVersao.setText("Notas da Versão");
        itmNotaVersao.setName("ITMNOTAVERSAO");
        itmNotaVersao.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                itmNotaVersaoActionPerformed(evt);
            }
        });
        mnuConfigurar.add(itmNotaVersao);

        mnuConfigurar.add(jSeparator20);

        // Reached through itemLogoffActionPerformed, which runs the confirmed logoff sequence in
        // logoff().
        itemLogoff.setText("Fazer logoff");
        itemLogoff.setName("LOGOFF");
        itemLogoff.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                itemLogoffActionPerformed(evt);
            }
        });
        mnuConfigurar.add(itemLogoff);

        mnuPrincipal.add(mnuConfigurar);

        // The menu bar is attached after all menus are filled, so the complete set of named items
        // exists when the constructor builds permissions from it.
        setJMenuBar(mnuPrincipal);

        // pack() sizes the window to the preferred sizes of the layouts. The constructor later
        // replaces that size with 800 by 600.
        pack();
    }

    private void mnuCidadaoActionPerformed(ActionEvent evt) {
        this.exibirPessoa();
    }

    /**
     * The calculator is created on first use and reused afterwards. It is re-centred on this frame
     * every time it is shown, so it keeps its contents between openings.
     */
    private void itmCalculadoraActionPerformed(ActionEvent evt) {
        if (calculadora == null) {
            calculadora = new Interface();
        }
        calculadora.setLocationRelativeTo(this);
        calculadora.setVisible(true);
}

    private void itmNotaVersaoActionPerformed(ActionEvent evt) {
}

    private void labRelBalancoMouseClicked(MouseEvent evt) {
    }

    private void labRelPosicaoMouseClicked(MouseEvent evt) {
    }

    private void labRelSaidaMouseClicked(MouseEvent evt) {
    }

    private void labRelEntradaMouseClicked(MouseEvent evt) {
    }

    private void itmRptMaterialActionPerformed(ActionEvent evt) {
    }

    private void itmRptEstoqueActionPerformed(ActionEvent evt) {
    }

    private void itmRptGrupoActionPerformed(ActionEvent evt) {
    }

    /**
     * The home-screen labels open the same forms as their matching Cadastro menu items:
     * Benefícios, Locais de Entrega and Materiais.
     */
    private void labDestinoMouseClicked(MouseEvent evt) {
        this.exibirBeneficio();
    }

    private void labGrupoMouseClicked(MouseEvent evt) {
        this.exibirLocal();
    }

    private void labEstoqueMouseClicked(MouseEvent evt) {
        this.exibirMaterial();
    }

    private void labEntradaMouseClicked(MouseEvent evt) {
        this.exibirAtendimento();
    }

    /**
     * Shares exibirAtendimento with the "Atendimento ao Cidadão" label, so both entry points give
     * the same form and title.
     */
    private void itmIncorporaIndividualActionPerformed(ActionEvent evt) {
        this.exibirAtendimento();
    }

    private void itemParenteActionPerformed(ActionEvent evt) {
        this.exibirParente();
    }

    private void itemLocalActionPerformed(ActionEvent evt) {
        this.exibirLocal();
    }

    private void itemParametrosActionPerformed(ActionEvent evt) {
}

    /**
     * Defers to logoff(), which asks for confirmation before anything is closed.
     */
    private void itemLogoffActionPerformed(ActionEvent evt) {
        logoff();
    }

    /**
     * Opens the user dialog with the permission data built at startup.
     */
    private void itemUsuarioActionPerformed(ActionEvent evt) {
        this.cadastroUsuario();
}

    private void itmAuditoriaActionPerformed(ActionEvent evt) {
    }

    private void itmBeneficioActionPerformed(ActionEvent evt) {
        this.exibirBeneficio();
    }

    /**
     * The "Profissionais" menu item opens the Funcionario form.
     */
    private void itemFuncionarioActionPerformed(ActionEvent evt) {
         this.exibirFuncionario();
    }

    private void jMenuItem2ActionPerformed(ActionEvent evt) {
         this.exibirProfissao();               
    }

    private void itmReligiaoActionPerformed(ActionEvent evt) {
        this.exibirReligiao();
    }

    private void jMenuItem3ActionPerformed(ActionEvent evt) {
      this.exibirMaterial();
    }

    private void jMenuItem1ActionPerformed(ActionEvent evt) {
        this.exibirTipoAtendimento();
    }

    /**
     * Every call builds a new form, so this class keeps no state from a previously opened form.
     * Pessoa also receives the login, the "SOCIAL" module code, the administrator flag and two
     * fixed boolean flags.
     */
    private void exibirPessoa() {
        Pessoa form = new Pessoa(acesso, callback, Global.Usuario.login, "SOCIAL", Global.administrador, true, false);
        // exibirPanel hides the home panel's top part and disables the Cadastro and Movimento
        // menus while this form is shown.
        this.exibirPanel(form, "Cidadão");
        // Focus is requested only after exibirPanel has placed the form in the window.
        form.requestFocus();
    }

    /**
     * Atendimento, like most forms here, takes only the Acesso and the inherited callback.
     */
    private void exibirAtendimento() {
        Atendimento form = new Atendimento(acesso,callback);
        this.exibirPanel(form, "Atendimento Cidadão");
        form.requestFocus();
    }

    private void exibirBeneficio() {
        Beneficio form = new Beneficio(acesso,callback);
        this.exibirPanel(form, "Benefícios");
        form.requestFocus();
    }
    
    /**
     * Profissao and Religiao take the same extra arguments as Pessoa except the two trailing
     * boolean flags: login, module code and administrator flag.
     */
    private void exibirProfissao() {
        Profissao form = new Profissao(acesso, callback, Global.Usuario.login, "SOCIAL", Global.administrador);
        this.exibirPanel(form, "Profissões");
        form.requestFocus();
    }

    private void exibirReligiao() {
        Religiao form = new Religiao(acesso, callback, Global.Usuario.login, "SOCIAL", Global.administrador);
        this.exibirPanel(form, "Religiões");
        form.requestFocus();
    }

    /**
     * Opened from the "Profissionais" menu item. The panel title matches that menu text rather
     * than the form class.
     */
    private void exibirFuncionario() {
        Funcionario form = new Funcionario(acesso,callback);
        this.exibirPanel(form, "Profissionais");
        form.requestFocus();
    }
    private void exibirLocal() {
        Local form = new Local(acesso,callback);
        this.exibirPanel(form, "Locais de Entrega");
        form.requestFocus();
    }
    /**
     * The panel title "Parentesco" differs from the menu text "Parentescos".
     */
    private void exibirParente() {
        Parente form = new Parente(acesso,callback);
        this.exibirPanel(form, "Parentesco");
        form.requestFocus();
    }
    /**
     * Reached from both the "Materiais para doação" menu item and the matching home-screen label.
     */
    private void exibirMaterial() {
        Material form = new Material(acesso,callback);
        this.exibirPanel(form, "Materiais para Doação");
        form.requestFocus();
    }
    /**
     * Reached from the "Classificação dos atendimentos" menu item. The panel title uses the same
     * words with capital letters.
     */
    private void exibirTipoAtendimento() {
        TipoAtendimento form = new TipoAtendimento(acesso,callback);
        this.exibirPanel(form, "Classificação dos Atendimentos");
        form.requestFocus();
    }
    

}
