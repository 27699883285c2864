/*
 * Shows a search dialog for people in which the user picks a field (card, name, CPF/CNPJ or date),
 * types a value and gets matching rows from the PESSOA table. buscar builds the SELECT from
 * getCampo, getBusca and getParametroBusca and runs it on a worker thread, which fills the table
 * model dadosPessoa and the list chavesItens row by row. Row i of the table and element i of
 * chavesItens describe the same person, and that is how btnOkActionPerformed turns the selected
 * row into a Pessoa for the Callback. When the window closes without OK or an automatic selection,
 * formWindowClosed reports null through the callback.
 */
package social.pessoa;

import componente.HotkeyDialog;
import componente.Util;

import eddydata.modelo.tabela.EddyTableCellRenderer;
import eddydata.modelo.tabela.EddyTableModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Subclasses can use transacao and pnlBaixo, and can override aposLinhaSerInserida to add data to
 * each row as it is filled.
 */
public class DlgBuscaPessoa extends HotkeyDialog {

    /**
     * Receives the chosen Pessoa, or null when no person was chosen. When it is null, OK and
     * closing only close the dialog.
     */
    private Callback callback;
    /**
     * Set before the dialog closes through OK or automatic selection, so formWindowClosed skips
     * its null report.
     */
    private boolean ok = false;
    /**
     * Model shown by tblPrincipal after iniciarTabela. The search worker appends rows in the same
     * order as chavesItens.
     */
    private EddyTableModel dadosPessoa = new EddyTableModel();
    /**
     * Connection used to prepare each search statement. This class never closes it.
     */
    protected Connection transacao;
    /**
     * Raw list of Pessoa objects, index-aligned with the table rows, and cast back to Pessoa when
     * read. The 50 is only the starting capacity.
     */
    private ArrayList chavesItens = new ArrayList(50);
    /**
     * Extra SQL condition appended as written after AND. A null or empty value adds nothing.
     */
    private String condExtra;

    /**
     * One search hit. The search fills the card, name, CPF/CNPJ, date, type and id, and leaves the
     * address fields at their defaults.
     */
    public class Pessoa {

        private int id_pessoa;
        private String nome;
        private String cpf;
        /**
         * Holds the column 5 date after Util.parseSqlToBrDate has formatted it.
         */
        private String dt_nasc;
        /**
         * 0 makes the table show the document with the CPF mask, and any other value uses the CNPJ
         * mask.
         */
        private int tp_pessoa;
        private int cartao;

        public int getId_pessoa() {
            return id_pessoa;
        }

        public void setId_pessoa(int id_pessoa) {
            this.id_pessoa = id_pessoa;
        }

        public String getNome() {
            return nome;
        }

        public void setNome(String nome) {
            this.nome = nome;
        }

        public String getCpf() {
            return cpf;
        }

        public void setCpf(String cpf) {
            this.cpf = cpf;
        }

        public String getDt_nasc() {
            return dt_nasc;
        }

        public void setDt_nasc(String dt_nasc) {
            this.dt_nasc = dt_nasc;
        }

        public int getTp_pessoa() {
            return tp_pessoa;
        }

        public void setTp_pessoa(int tp_pessoa) {
            this.tp_pessoa = tp_pessoa;
        }

        public int getCartao() {
            return cartao;
        }

        public void setCartao(int cartao) {
            this.cartao = cartao;
        }

        // Address of the person's property, filled only by DlgBuscaPessoaEndereco.
        String uf;
        Integer id_cidade;
        Integer id_bairro;
        Integer id_logradouro;
        /**
         * Unlike the Integer ids, which stay null when unset, this int stays 0.
         */
        int nr_imovel;
        String cep;
        String ponto_referencia;
        String complemento;

        public String getUf() {
            return uf;
        }

        public Integer getId_cidade() {
            return id_cidade;
        }

        public Integer getId_bairro() {
            return id_bairro;
        }

        public Integer getId_logradouro() {
            return id_logradouro;
        }

        public int getNr_imovel() {
            return nr_imovel;
        }

        public String getCep() {
            return cep;
        }

        public String getPonto_referencia() {
            return ponto_referencia;
        }

        public String getComplemento() {
            return complemento;
        }
    }

    //<editor-fold defaultstate="collapsed" desc="Funções auxiliares">
    public static abstract class Callback {

        /**
         * May be called on the worker thread, or on the thread that called setBusca or
         * buscar(String...) when the search runs in selection mode.
         */
        public abstract void acao(Pessoa pessoa);
    }

    /**
     * dispose fires windowClosed, so every close path ends in formWindowClosed.
     */
    private void fechar() {
        dispose();
    }

    /**
     * Defines four columns in the order in which the worker fills cells 0 to 3: card, name,
     * formatted CPF/CNPJ and date. It must run after initComponents, because it replaces
     * tblPrincipal's model.
     */
    private void iniciarTabela() {
        EddyTableModel.Column c;
        c = new EddyTableModel.Column();
        
        
        c.setColumn("Cart\u00ef\u00bf\u00bdo");
        c.setAlign(SwingConstants.RIGHT);
        c.setDataType(Types.NUMERIC);
        dadosPessoa.addColumn(c);

        c = new EddyTableModel.Column();
        c.setColumn("Nome");
        c.setAlign(SwingConstants.LEFT);
        c.setDataType(Types.VARCHAR);
        dadosPessoa.addColumn(c);

        c = new EddyTableModel.Column();
        c.setColumn("CPF / CNPJ");
        c.setAlign(SwingConstants.LEFT);
        c.setDataType(Types.VARCHAR);
        dadosPessoa.addColumn(c);
        
        c = new EddyTableModel.Column();
        c.setColumn("Dt. Nasc./Abert.");
        c.setAlign(SwingConstants.LEFT);
        c.setDataType(Types.VARCHAR);
        dadosPessoa.addColumn(c);
        
        tblPrincipal.setModel(dadosPessoa);

        // Holds one width per column, indexed by column number. A fifth column added without a
        // width here would throw ArrayIndexOutOfBoundsException in the loop below.
        int tamanhoColunas[] = {40, 350, 90,70};
        for (int i = 0; i < tblPrincipal.getColumnModel().getColumnCount(); i++) {
            tblPrincipal.getColumnModel().getColumn(i).setCellRenderer(new EddyTableCellRenderer());
            tblPrincipal.getColumnModel().getColumn(i).setPreferredWidth(tamanhoColunas[i]);
        }

    }
    /**
     * Cleared when a single-match selection search has already chosen the person, so a later
     * setVisible(true) shows nothing.
     */
    private boolean exibir = true;

    /**
     * Keeps the current field choice and searches in selection mode. The search completes on the
     * calling thread, and with exactly one hit the callback gets that person and the dialog closes
     * before it is ever shown.
     */
    public void setBusca(String busca){
        txtBusca.setText(busca);
        buscar(true);
    }            
    
    /**
     * Only showing is handled, so setVisible(false) does nothing and hiding happens through
     * dispose in fechar.
     */
    @Override
    public void setVisible(boolean b) {
        if (b) {
            if (exibir) {
                super.setVisible(true);
            }
        }
    }

    /**
     * Order matters here: initComponents creates the widgets that iniciarTabela and lblTexto need.
     * No search runs until a buscar overload, setBusca or the Enter key starts one.
     */
    public DlgBuscaPessoa(Connection transacao, final Callback callback, String condExtra, String descricaoJanela) {
        super(null, true);
        this.transacao = transacao;

        initComponents();
        setSize(750, 450);
        this.callback = callback;
        this.condExtra = condExtra;
        super.centralizar();
        iniciarTabela();
        lblTexto.setText(descricaoJanela);
        // The progress bar stays hidden until a search worker shows it.
        pbProgresso.setVisible(false);
    }

    /**
     * buscarPor 0 to 3 choose the search field, and any other number keeps the current choice. A
     * null buscarPor throws on unboxing.
     */
    public void buscar(String descricao, Integer buscarPor) {
        if (buscarPor == 0) {
            txtBuscarPor.setSelectedIndex(0);
        } else if (buscarPor == 1) {
            txtBuscarPor.setSelectedIndex(1);
        } else if (buscarPor == 2) {
            txtBuscarPor.setSelectedIndex(2);
        } else if (buscarPor == 3) {
            txtBuscarPor.setSelectedIndex(3);        
        }

        // After the field is chosen, the search runs in selection mode, as in setBusca.
        txtBusca.setText(descricao);
        buscar(true);

    }
    
    /**
     * Always switches to the name field (index 1) and then searches in selection mode.
     */
    public void buscar(String descricao) {
        txtBuscarPor.setSelectedIndex(1);
        txtBusca.setText(descricao);
        buscar(true);
    }

    /**
     * Column for the WHERE clause, matched by index to the combo entries. It returns null for any
     * index other than 0 to 3.
     */
    private String getCampo() {
        switch (txtBuscarPor.getSelectedIndex()) {
            case 0:
                return "P.CARTAO_CIDADAO";
            case 1:
                return "P.NOME";
            case 2:
                return "P.CPF_CNPJ";
            case 3:
                return "P.DT_NASCIMENTO";    
            default:
                return null;
        }
    }

    /**
     * Gives the operator text placed right after the column. Card input "12a34" becomes " = 1234"
     * inline, while the other fields get a single ? placeholder.
     */
    private String getBusca() {
        switch (txtBuscarPor.getSelectedIndex()) {
            case 0:
                // only digits go into the numeric comparison
                return " = " + txtBusca.getText().replaceAll("[^0-9]", "");
            case 1:
                return " LIKE ?";
            case 2:
                return " LIKE ?";
            case 3:
                return " = ?";     
                        
            default:
                return null;
        }
    }

    /**
     * True exactly for the fields whose getBusca text contains a ? placeholder, so buscar binds
     * parameter 1 only then.
     */
    private boolean temParametroBusca() {
        int i = txtBuscarPor.getSelectedIndex();
        return i >= 1 && i <= 3;
    }

    /**
     * Name and CPF/CNPJ become uppercase substring patterns, for example "silva" becomes
     * "%SILVA%". The date case passes the date as yyyy-MM-dd, or null when it is not a valid date.
     */
    private String getParametroBusca() {
        switch (txtBuscarPor.getSelectedIndex()) {
            case 1:
                return "%" + txtBusca.getText().toUpperCase() + "%";
            case 2:
                return "%" + txtBusca.getText().toUpperCase() + '%';
            case 3:
                // Quotes from Util.parseSqlDate are removed because the value is bound as a
                // parameter, not inlined. A null here binds SQL NULL, and "= NULL" matches no row.
                return Util.isDate(txtBusca.getText()) ? Util.parseSqlDate(txtBusca.getText()).replace("'", "") : null;
            default:
                return null;
        }
    }
//</editor-fold>
    protected void aposLinhaSerInserida(EddyTableModel.Row linha, DlgBuscaPessoa.Pessoa pessoa){
        
    } 
    //<editor-fold defaultstate="collapsed" desc="Variáveis e Métodos de Eventos">
    private Thread thread = null;
    private JButton btnOk;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel6;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JSeparator jSeparator3;
    private JLabel lblTexto;
    private JProgressBar pbProgresso;
    protected JPanel pnlBaixo;
    private JPanel pnlCentro;
    private JPanel pnlCorpo;
    private JTable tblPrincipal;
    private JTextField txtBusca;
    private JComboBox txtBuscarPor;

    /**
     * Search started by the Enter key, which always runs on a new thread and never selects
     * automatically.
     */
    private void buscar() {
        buscar(false);
    }

    /**
     * With "silva" and the name field, the SQL ends in "where P.NOME LIKE ?" with %SILVA% bound,
     * followed by any AND condExtra and ORDER BY 3,5. If selecionarPrimeiroEFechar is true, the
     * worker's run() executes on this thread and a single hit is chosen at once. If it is false,
     * the worker runs in the background.
     */
    private void buscar(final boolean selecionarPrimeiroEFechar) {
         String sql = 
        "select P.ID_PESSOA, P.CARTAO_CIDADAO, P.NOME, P.CPF_CNPJ, P.DT_NASCIMENTO, P.TP_PESSOA \n" +
        "from PESSOA p\n" +
        "where "+getCampo() + getBusca();
        // A card search with no digits in the field runs nothing. This check comes after the SQL
        // is built, but before any worker starts or any rows are cleared.
        if (txtBuscarPor.getSelectedIndex() == 0 && txtBusca.getText().replaceAll("[^0-9]", "").length() == 0) {
            return;
        }
        if (condExtra != null && condExtra.length() != 0) {
            sql += " AND " + condExtra;
        }
        // The ordinals 3 and 5 refer to P.NOME and P.DT_NASCIMENTO in the select list, so
        // reordering that list changes the sort.
        sql += "\nORDER BY 3,5";

        // Cancel any search still running before a new one starts. The new worker waits for the
        // old one to stop, so the old worker adds no more rows to the shared model and list.
        final Thread anterior = thread;
        if (anterior != null) {
            anterior.interrupt();
            thread = null;
        }
        
        // The SQL, the flag and the parameter are captured now, so later edits to the field or
        // combo do not affect this search.
        final String sql_ = sql;
        final boolean temParametro_ = temParametroBusca();
        final String parametro_ = temParametro_ ? getParametroBusca() : null;

        // interrupt is overridden to set only the interrompido flag, which the row loop checks. It
        // does not set the thread's interrupt status, so join and JDBC calls are not woken by it.
        this.thread = new Thread() {


            // Declared volatile because it is written by the thread calling interrupt and read by
            // the worker.
            private volatile boolean interrompido = false;

            @Override
            public void interrupt() {
                interrompido = true;
            }

            @Override
            public void run() {
                // Waits for the previous worker to finish. An InterruptedException is swallowed
                // and the search goes on.
                try {
                    if (anterior != null) {
                        anterior.join();
                    }
                } catch (InterruptedException e) {
                }
                // Clears both the table and the list together, so their indexes line up again from
                // 0.
                dadosPessoa.clearRows(true);
                chavesItens.clear();
                ResultSet qry = null;
                PreparedStatement ps = null;
                pbProgresso.setVisible(true);
                try {
                    // Prints the SQL text, with its ? placeholder rather than the value, to
                    // standard output.
                    System.out.println(sql_);
                    ps = transacao.prepareStatement(sql_);
                    if (temParametro_) {
                        ps.setString(1, parametro_);
                    }
                    qry = ps.executeQuery();
                    int idx = 0;
                    // Stops before the next row once interrompido is set, and rows already added
                    // stay in place.
                    while (!interrompido && qry.next()) {
                        EddyTableModel.Row r = dadosPessoa.addRow(false);
                        // Result columns are 1-based and follow the select list: 1 id, 2 card, 3
                        // name, 4 CPF/CNPJ, 5 date, 6 type.
                        r.setCellData(0, qry.getString(2));
                        r.setCellData(1, qry.getString(3));
                        String cpf_cnpj = "";
                        // Type 0 uses the 11-digit CPF mask and any other type uses the 14-digit
                        // CNPJ mask. A null document leaves the cell empty.
                        if (qry.getInt(6 /* tp_pessoa */) == 0) {             
                            if (qry.getObject(4) != null) {
                                cpf_cnpj = Util.mascarar("###.###.###-##", qry.getString(4));
                            }
                        } else {
                            if (qry.getObject(4) != null) {
                                cpf_cnpj = Util.mascarar("##.###.###/####-##", qry.getString(4));
                            }
                        }
                        r.setCellData(2, cpf_cnpj);
                        // The cell formats the string form of column 5, while the Pessoa below
                        // formats the java.sql.Date form through the other parseSqlToBrDate
                        // overload.
                        r.setCellData(3, Util.parseSqlToBrDate(qry.getString(5)));
                        Pessoa p = new Pessoa();
                        // JDBC getInt returns 0 for a NULL card or type.
                        p.setCartao(qry.getInt(2));
                        p.setNome(qry.getString(3));
                        p.setCpf(qry.getString(4));
                        p.setDt_nasc(Util.parseSqlToBrDate(qry.getDate(5)));
                        p.setId_pessoa(qry.getInt(1));
                        p.setTp_pessoa(qry.getInt(6));
                        chavesItens.add(p);

                        aposLinhaSerInserida(
                            r, p
                        );
                        // Java evaluates arguments left to right, so both get the old idx and idx
                        // then advances. The first row fires (0, 0), the second (1, 1).
                        dadosPessoa.fireTableRowsInserted(idx, idx++);
                        
                    }

                    // A single match while selecionarPrimeiroEFechar is set picks that person at
                    // once. exibir is cleared first so a later setVisible(true) on this dialog
                    // does not show it, and ok is set so formWindowClosed does not report null.
                    if (selecionarPrimeiroEFechar && chavesItens.size() == 1) {
                        exibir = false;
                        callback.acao((Pessoa) chavesItens.get(0));
                        ok = true;
                        fechar();
                    }

                    // An interrupted worker leaves the bar and the thread field alone, since a
                    // newer worker may already own them.
                    if (!interrompido) {
                        pbProgresso.setVisible(false);
                        thread = null;
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                } finally {
                    try {
                        if (ps != null) {
                            // Closing the statement also closes qry, as JDBC specifies.
                            ps.close();
                        }
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        };

        // Calling run() instead of start() finishes the search before buscar returns, so setBusca
        // and the buscar overloads can close the dialog before it is shown. The calling thread
        // also waits on any earlier worker through join.
        if (selecionarPrimeiroEFechar) {
            thread.run();
        } else {
            thread.start();
        }

    }

    /**
     * F5 behaves like the Ok button, which matches the button's "F5 - Ok" label.
     */
    @Override
    protected void eventoF5() {
        btnOkActionPerformed(null);
    }

    /**
     * Builds the widgets and their layouts. The listeners forward to the handler methods below,
     * and the empty table model set here is replaced by dadosPessoa in iniciarTabela.
     */
    private void initComponents() {

        this.pnlCentro = new JPanel();

        this.jSeparator1 = new JSeparator();

        this.tblPrincipal = new JTable();

        this.txtBusca = new JTextField();

        this.txtBuscarPor = new JComboBox();

        this.jLabel1 = new JLabel();

        this.jLabel2 = new JLabel();

        this.pbProgresso = new JProgressBar();

        this.pnlCorpo = new JPanel();

        this.pnlBaixo = new JPanel();

        this.jSeparator3 = new JSeparator();

        this.btnOk = new JButton();

        this.jScrollPane1 = new JScrollPane();

        this.jPanel1 = new JPanel();

        this.jPanel2 = new JPanel();

        this.lblTexto = new JLabel();

        this.jLabel6 = new JLabel();

        // Closing from the window frame disposes the dialog, which runs formWindowClosed and
        // reports null unless ok is set.
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        this.setTitle("Busca");

        this.addWindowListener(new WindowAdapter() {

            public void windowActivated(WindowEvent evt) {

                DlgBuscaPessoa.this.formWindowActivated(evt);

            }

            public void windowClosed(WindowEvent evt) {

                DlgBuscaPessoa.this.formWindowClosed(evt);

            }

        });

        this.addComponentListener(new ComponentAdapter() {

            public void componentShown(ComponentEvent evt) {

                DlgBuscaPessoa.this.formComponentShown(evt);

            }

        });

        this.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {

                DlgBuscaPessoa.this.formFocusGained(evt);

            }

        });

        this.jPanel1.addComponentListener(new ComponentAdapter() {

            public void componentShown(ComponentEvent evt) {

                DlgBuscaPessoa.this.jPanel1ComponentShown(evt);

            }

        });

        this.jPanel1.setLayout(new BorderLayout());

        this.pnlCentro.setBackground(new Color(255, 255, 255));

        this.pnlCentro.setLayout(new BorderLayout());

        this.pnlCorpo.setBackground(new Color(250, 250, 250));

        this.jSeparator1.setBackground(new Color(239, 243, 231));

        this.jSeparator1.setForeground(new Color(183, 206, 228));

        this.jLabel1.setFont(new Font("Dialog", 0, 11));

        this.jLabel1.setText("Busca:");

        this.txtBusca.setFont(new Font("DejaVu Sans", 1, 12));

        this.txtBusca.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {

                DlgBuscaPessoa.this.txtBuscaKeyPressed(evt);

            }

            public void keyReleased(KeyEvent evt) {

                DlgBuscaPessoa.this.txtBuscaKeyReleased(evt);

            }

        });

        this.jLabel2.setFont(new Font("Dialog", 0, 11));

        this.jLabel2.setText("Buscar por:");

        this.txtBuscarPor.setBackground(new Color(250, 250, 250));

        this.txtBuscarPor.setFont(new Font("Dialog", 0, 11));

        // The entry order must match cases 0 to 3 in getCampo, getBusca and getParametroBusca.
        this.txtBuscarPor.setModel(new DefaultComboBoxModel(new String[]{"Cart\u00ef\u00bf\u00bdo Cidad\u00ef\u00bf\u00bdo", "Nome","CPF/CNPJ","Dt. Nasc / Abert" }));

        this.tblPrincipal.setFont(new Font("Dialog", 0, 11));

        this.tblPrincipal.setModel(new EddyTableModel());

        this.tblPrincipal.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent evt) {

                DlgBuscaPessoa.this.tblPrincipalMouseClicked(evt);

            }

        });

        this.jScrollPane1.setViewportView(this.tblPrincipal);

        GroupLayout pnlCorpoLayout = new GroupLayout(this.pnlCorpo);

        this.pnlCorpo.setLayout(pnlCorpoLayout);

        pnlCorpoLayout.setHorizontalGroup(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING)

                        .add(GroupLayout.TRAILING, this.jSeparator1, GroupLayout.DEFAULT_SIZE, 398, Short.MAX_VALUE)

                        .add(pnlCorpoLayout.createSequentialGroup()

                                .addContainerGap()

                                .add(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING)

                                        .add(this.jLabel2)

                                        .add(this.txtBuscarPor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))

                                        .addPreferredGap(LayoutStyle.RELATED)

                                        .add(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING)

                                                .add(this.txtBusca, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)

                                                .add(this.jLabel1))

                                                .addContainerGap())

                        .add(pnlCorpoLayout.createSequentialGroup()

                                .addContainerGap()

                                .add(this.jScrollPane1, GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)

                                .addContainerGap()));

        pnlCorpoLayout.setVerticalGroup(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING)

                .add(pnlCorpoLayout.createSequentialGroup()

                        .add(this.jSeparator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)

                        .addPreferredGap(LayoutStyle.RELATED)

                        .add(pnlCorpoLayout.createParallelGroup(GroupLayout.BASELINE)

                                .add(this.jLabel2)

                                .add(this.jLabel1))

                                .addPreferredGap(LayoutStyle.RELATED)

                                .add(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING)

                                        .add(this.txtBusca, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)

                                        .add(this.txtBuscarPor, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))

                                        .addPreferredGap(LayoutStyle.RELATED)

                                        .add(this.jScrollPane1, GroupLayout.DEFAULT_SIZE, 183, Short.MAX_VALUE)

                                        .addContainerGap()));

        this.pnlCentro.add(this.pnlCorpo, BorderLayout.CENTER);

        this.jPanel1.add(this.pnlCentro, BorderLayout.CENTER);

        this.pnlBaixo.setBackground(new Color(237, 237, 237));

        this.btnOk.setBackground(new Color(250, 250, 250));

        this.btnOk.setFont(new Font("Dialog", 0, 11));

        this.btnOk.setIcon(new ImageIcon(this.getClass().getResource("/img/alterar_16.png")));

        this.btnOk.setMnemonic('O');

        this.btnOk.setText("F5 - Ok");

        this.btnOk.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                DlgBuscaPessoa.this.btnOkActionPerformed(evt);

            }

        });

        this.jSeparator3.setForeground(new Color(183, 206, 228));

        this.pbProgresso.setFont(new Font("Dialog", 0, 11));

        this.pbProgresso.setIndeterminate(true);

        this.pbProgresso.setString("Pesquisando...");

        this.pbProgresso.setStringPainted(true);

        this.pbProgresso.setVisible(false);

        GroupLayout pnlBaixoLayout = new GroupLayout(this.pnlBaixo);

        this.pnlBaixo.setLayout(pnlBaixoLayout);

        pnlBaixoLayout.setHorizontalGroup(pnlBaixoLayout.createParallelGroup(GroupLayout.LEADING)

                        .add(GroupLayout.TRAILING, pnlBaixoLayout.createSequentialGroup()

                                .addContainerGap()

                                .add(this.pbProgresso, GroupLayout.DEFAULT_SIZE, 273, Short.MAX_VALUE)

                                .addPreferredGap(LayoutStyle.RELATED)

                                .add(this.btnOk, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)

                                .addContainerGap())

                        .add(this.jSeparator3, GroupLayout.DEFAULT_SIZE, 398, Short.MAX_VALUE));

        pnlBaixoLayout.setVerticalGroup(pnlBaixoLayout.createParallelGroup(GroupLayout.LEADING)

                .add(GroupLayout.TRAILING, pnlBaixoLayout.createSequentialGroup()

                        .add(this.jSeparator3, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)

                        .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)

                        .add(pnlBaixoLayout.createParallelGroup(GroupLayout.LEADING)

                                .add(this.btnOk)

                                .add(this.pbProgresso, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE))

                                .addContainerGap()));

        this.jPanel1.add(this.pnlBaixo, BorderLayout.PAGE_END);

        this.jPanel2.setBackground(new Color(255, 255, 255));

        this.jPanel2.setPreferredSize(new Dimension(100, 65));

        this.lblTexto.setFont(new Font("Dialog", 1, 14));

        this.lblTexto.setText("Busca de Pessoas");

        this.jLabel6.setIcon(new ImageIcon(this.getClass().getResource("/eddydata/img/lupa_47.png")));

        GroupLayout jPanel2Layout = new GroupLayout(this.jPanel2);

        this.jPanel2.setLayout(jPanel2Layout);

        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)

                .add(jPanel2Layout.createSequentialGroup()

                        .addContainerGap()

                        .add(this.lblTexto, GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE)

                        .addPreferredGap(LayoutStyle.RELATED)

                        .add(this.jLabel6, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)));

        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)

                .add(this.jLabel6, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)

                .add(jPanel2Layout.createSequentialGroup()

                        .add(23, 23, 23)

                        .add(this.lblTexto)

                        .addContainerGap(25, Short.MAX_VALUE)));

        this.jPanel1.add(this.jPanel2, BorderLayout.NORTH);

        this.getContentPane().add(this.jPanel1, BorderLayout.CENTER);

        this.pack();

    }

    /**
     * Puts the cursor in the search field as soon as the dialog appears.
     */
    private void formComponentShown(ComponentEvent evt) {
        txtBusca.requestFocus();
    }

    private void jPanel1ComponentShown(ComponentEvent evt) {
    }

    private void formFocusGained(FocusEvent evt) {
    }

    /**
     * Enter starts a background search. Up and Down move the table selection while the focus stays
     * in the text field, and the selection stops at the first and last rows. With no selection,
     * getSelectedRow returns -1, so Down selects row 0 and Up selects nothing. The scroll at the
     * end follows the computed index, so a moved selection stays in view.
     */
    private void txtBuscaKeyPressed(KeyEvent evt) {
        int i = -1;
        switch (evt.getKeyCode()) {
            case KeyEvent.VK_ENTER:
                buscar();
                break;
            case KeyEvent.VK_UP:
                if (tblPrincipal.getModel().getRowCount() != 0) {
                    i = tblPrincipal.getSelectedRow() - 1;
                    if (i >= 0) {
                        tblPrincipal.setRowSelectionInterval(i, i);
                    }
                }
                break;
            case KeyEvent.VK_DOWN:
                if (tblPrincipal.getModel().getRowCount() != 0) {
                    i = tblPrincipal.getSelectedRow() + 1;
                    if (i < tblPrincipal.getModel().getRowCount()) {
                        tblPrincipal.setRowSelectionInterval(i, i);
                    }
                }
                break;
        }
        if (i != -1) {
            Rectangle r = tblPrincipal.getCellRect(i, 0, true);
            tblPrincipal.scrollRectToVisible(r);
        }
    }

    private void txtBuscaKeyReleased(KeyEvent evt) {
    }

    /**
     * Called after dispose. If neither OK nor automatic selection set ok, the callback receives
     * null. Any running worker is then stopped through its flag.
     */
    private void formWindowClosed(WindowEvent evt) {
        if (callback != null && !ok) {
            callback.acao(null);
        }
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    private void formWindowActivated(WindowEvent evt) {
    }

    /**
     * Looks up the Pessoa at the selected row index in chavesItens, which relies on table row i
     * matching list index i. It passes null when nothing is selected. ok is set before fechar, so
     * formWindowClosed does not send a second report.
     */
    private void btnOkActionPerformed(ActionEvent evt) {
        if (callback != null) {
            if (tblPrincipal.getSelectedRow() != -1) {
                callback.acao((Pessoa) chavesItens.get(tblPrincipal.getSelectedRow()));
            } else {
                callback.acao(null);
            }
        }
        ok = true;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
        fechar();
    }

    /**
     * The first click of a double click selects the row, so the second click confirms it exactly
     * as the Ok button does.
     */
    private void tblPrincipalMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            btnOkActionPerformed(null);
        }
    }
    //</editor-fold>
}
