/*
 * Backs a Swing form that records a material donation in SOCIAL_DOACAO, built on the
 * ModeloCadastro base with ID_DOACAO as the key column. Constructors build the widgets, take the
 * connection from Acesso and fill the material, family and delivery-place combos from
 * SOCIAL_MATERIAL, SOCIAL_FAMILIA and SOCIAL_LOCAL. The edit constructor first reads ID_SOCIAL
 * from the stored donation so the family list can be filtered by it, then loads the row's values.
 * On insert the class adds ID_SOCIAL, the next ID_DOACAO and the operator login to the columns,
 * and the two save buttons call aplicar, then either clear the form for another entry or close
 * through the callbacks.
 */
package social.atendimento;

import componente.Acesso;
import componente.CampoValor;
import componente.EddyDataSource;
import componente.EddyFormattedTextField;
import componente.EddyNumericField;
import componente.Util;

import eddydata.modelo.ModeloCadastro;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import social.Global;

/**
 * Only the three-argument constructors fill the combos; a form built with just Acesso has empty
 * material, family and place lists and a null id_social.
 */
public class DoacaoCad extends ModeloCadastro {
    /**
     * Kept for camposExtrasInserir, which runs its MAX query through it.
     */
    private Acesso acesso;
    /**
     * Set only through setCallback; fechar does nothing while it is null.
     */
    private componente.Callback callback;
    /**
     * Of the nested Callback type, distinct from the componente.Callback held in callback; the
     * constructors that take it may be given null.
     */
    private Callback callbackNovoRegistro;
    /**
     * Connection from acesso.getConexao, shared by the three combo loaders and getID; each
     * statement made on it is closed after its rows are read.
     */
    private Connection transacao;
    /**
     * ID_SOCIAL the donation belongs to: given to the new-record constructor or read from the
     * stored row by getID; it filters the family combo and is written on insert.
     */
    private String id_social;
    /**
     * Key values given to the edit constructor; only element 0 is read, as the ID_DOACAO to look
     * up.
     */
    private String[] chave_primaria_valor;

    private JButton btnCancelar;
    private JButton btnIncluir;
    private JButton btnSalvar;
    private JLabel jLabel25;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel36;
    private JLabel jLabel37;
    private JLabel jLabel38;
    private JLabel jLabel8;
    private JSeparator jSeparator5;
    private JSeparator jSeparator6;
    private JPanel pnlBaixo;
    private JPanel pnlCentro;
    private JPanel pnlCorpo;
    private JPanel pnlTopo;
    private EddyNumericField txtValor;
    private JComboBox txtCidadao;
    private EddyNumericField txtQuantidade;
    private EddyFormattedTextField txtData;
    private JComboBox txtLocal;
    private JComboBox txtMaterial;

    /**
     * Hook with a single no-argument action, run by fechar before callback.
     */
    public static abstract class Callback {

        public abstract void acao();
    }

    /**
     * Checks only the date: the mask is stripped from the typed text and, if nothing but blanks is
     * left, an alert is shown and false returned; every other field may be left empty.
     */
    public boolean salvar() {
        boolean out = true;
        if (Util.desmascarar(this.txtData.getMask(), this.txtData.getText()).trim().length() == 0) {
            Util.mensagemAlerta("Informe a data !");
            out = false;

            return out;
        }
        return out;
    }

    /**
     * Supplies the three columns the form has no input for when a new row is inserted: ID_SOCIAL
     * from the field, ID_DOACAO from the table, and OPERADOR from the login in Global.Usuario.
     */
    protected CampoValor[] camposExtrasInserir() {
        CampoValor[] out = new CampoValor[3];
        out[0] = new CampoValor();
        out[0].setCampoValor("ID_SOCIAL", this.id_social);

        // next ID_DOACAO is the current maximum plus one
        String sql_ultimo = " SELECT MAX(ID_DOACAO) AS ULTIMO FROM SOCIAL_DOACAO";
        EddyDataSource.Query qry = this.acesso.newQuery(sql_ultimo);
        // An aggregate without GROUP BY returns exactly one row, so next() is called once.
        qry.next();
        // With MAX(ID_DOACAO) at 41, ultimo is 42 and is stored as the string "42".
        int ultimo = qry.getInt("ULTIMO") + 1;
        out[1] = new CampoValor();
        out[1].setCampoValor("ID_DOACAO", String.valueOf(ultimo));
        out[2] = new CampoValor();
        out[2].setCampoValor("OPERADOR", Global.Usuario.login);
        return out;
    }

    /**
     * Returns null rather than an array; unlike camposExtrasInserir it sets no ID_SOCIAL,
     * ID_DOACAO or OPERADOR values.
     */
    protected CampoValor[] camposExtrasSalvar() {
        return null;
    }

    /**
     * Resets for the next entry after Salvar & Novo: every field inside pnlCorpo is cleared
     * through Util and the key held by the base class is set to null.
     */
    public void novoRegistro() {
        Util.limparCampos(this.pnlCorpo);
        super.setChaveValor(null);
    }

    /**
     * Does not call super.fechar, so closing here does only what the callbacks do.
     */
    @Override
    public void fechar() {
        // Callbacks run only when callback is set. callbackNovoRegistro, when set, runs first;
        // the single-argument constructor never sets it.
        if (this.callback != null) {
            if (this.callbackNovoRegistro != null)
                this.callbackNovoRegistro.acao();
            this.callback.acao();
        }
    }

    /**
     * Loads every material ordered by name; each item is a CampoValor built from NOME then
     * ID_MATERIAL, and the selection is left at -1 so no material shows as chosen. Any error is
     * rethrown as a RuntimeException, so it leaves the constructor unchecked.
     */
    private void preencherMaterial() {
        try {
            ResultSet qry = this.transacao.createStatement().executeQuery("select ID_MATERIAL, NOME from SOCIAL_MATERIAL order by NOME");
            while (qry.next()) {
                this.txtMaterial.addItem(new CampoValor(qry.getString(2), qry.getString(1)));
            }
            // Closing the Statement also closes its ResultSet, as JDBC defines.
            qry.getStatement().close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        this.txtMaterial.setSelectedIndex(-1);
    }

    /**
     * Same pattern as preencherMaterial for SOCIAL_LOCAL: items pair NOME with ID_LOCAL, ordered
     * by name, with nothing selected afterwards.
     */
    private void preencherLocal() {
        try {
            ResultSet qry = this.transacao.createStatement().executeQuery("select ID_LOCAL, NOME from SOCIAL_LOCAL order by NOME");
            while (qry.next()) {
                this.txtLocal.addItem(new CampoValor(qry.getString(2), qry.getString(1)));
            }
            qry.getStatement().close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        this.txtLocal.setSelectedIndex(-1);
    }

    /**
     * Lists only families whose ID_SOCIAL equals id_social and that have a matching SOCIAL row;
     * the join adds no columns. id_social must be set first, which is why the constructors assign
     * it or call getID before this.
     */
    private void preencherCidadao() {
        try {
            PreparedStatement stmt = this.transacao.prepareStatement("select F.ID_FAMILIA, F.NOME \n"
                    + "from SOCIAL_FAMILIA F \n"
                    + "join SOCIAL S on S.ID_SOCIAL = F.ID_SOCIAL\n"
                    + "where F.ID_SOCIAL = ?"
                    + " order by NOME");
            // Bound as a parameter; if id_social is null the SQL equality test matches no row,
            // leaving the combo empty.
            stmt.setString(1, id_social);
            ResultSet qry = stmt.executeQuery();
            while (qry.next()) {
                this.txtCidadao.addItem(new CampoValor(qry.getString(2), qry.getString(1)));
            }
            qry.getStatement().close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        this.txtCidadao.setSelectedIndex(-1);
    }

    /**
     * Reads the ID_SOCIAL of the donation whose ID_DOACAO is chave_primaria_valor[0] into
     * id_social; if no row matches, id_social keeps its prior value, which is null in the edit
     * constructor. A null or empty key array fails at the index and ends in a RuntimeException.
     */
    private void getID() {
        try {
            PreparedStatement stmt = this.transacao.prepareStatement("select H.ID_SOCIAL \n"
                    + "from SOCIAL_DOACAO H \n"
                    + "where H.ID_DOACAO = ?");
            stmt.setString(1, chave_primaria_valor[0]);
            ResultSet qry = stmt.executeQuery();
            if (qry.next()) {
                this.id_social = qry.getString(1);
            }
            qry.getStatement().close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        this.txtCidadao.setSelectedIndex(-1);
    }

    /**
     * Opens a blank donation for the given id_social: this(acesso) builds the form with no key,
     * then the fields are set and the combos filled. id_social is assigned before
     * preencherCidadao, since that query binds it.
     */
    public DoacaoCad(Acesso acesso, Callback callbackNovoRegistro, String id_social) {

        this(acesso);
        this.callbackNovoRegistro = callbackNovoRegistro;
        this.id_social = id_social;
        preencherMaterial();
        preencherCidadao();
        preencherLocal();
    }

    /**
     * Base form with null key values and no combo contents. initComponents must run before
     * setRoot, because pnlCorpo only exists once it has run.
     */
    public DoacaoCad(Acesso acesso) {
        super(acesso, "SOCIAL_DOACAO", new String[]{"ID_DOACAO"}, null);
        initComponents();
        super.setRoot(this.pnlCorpo);
        this.acesso = acesso;
        this.transacao = acesso.getConexao();
    }

    /**
     * Opens an existing donation by its key. Order matters: getID supplies id_social before
     * preencherCidadao filters on it, and inserirValoresCampos is called last, once all three
     * combos hold their items.
     */
    public DoacaoCad(Acesso acesso, Callback callbackNovoRegistro, String[] chaves) {
        super(acesso, "SOCIAL_DOACAO", new String[]{"ID_DOACAO"}, chaves);
        initComponents();
        super.setRoot(this.pnlCorpo);
        this.callbackNovoRegistro = callbackNovoRegistro;
        this.acesso = acesso;
        this.transacao = acesso.getConexao();
        this.chave_primaria_valor = chaves;
        getID();
        preencherMaterial();
        preencherCidadao();
        preencherLocal();
        inserirValoresCampos();
    }

    /**
     * Returns the callback fechar runs last; null until setCallback is called.
     */
    public componente.Callback getCallback() {
        return this.callback;
    }

    /**
     * Must be set for fechar to run either callback, callbackNovoRegistro included.
     */
    public void setCallback(componente.Callback callback) {
        this.callback = callback;
    }

    /**
     * On Enter ('\n') passes focus from the window's current focus owner to the next component;
     * other keys are ignored. The top-level ancestor is cast to Window, so the panel must sit
     * inside one.
     */
    private void proximoFoco(char tecla) {
        if (tecla == '\n') {
            Component c = ((Window) getTopLevelAncestor()).getFocusOwner();
            c.transferFocus();
        }
    }

    /**
     * Builds three stacked areas in a BorderLayout: a title strip at the top, pnlCorpo inside
     * pnlCentro with the six labelled inputs, and the button strip at the bottom. Each listener
     * added here forwards to a private handler of this class.
     */
    private void initComponents() {
        this.pnlTopo = new JPanel();
        this.jLabel8 = new JLabel();
        this.jSeparator6 = new JSeparator();
        this.pnlCentro = new JPanel();
        this.pnlCorpo = new JPanel();
        this.jLabel25 = new JLabel();
        this.txtData = new EddyFormattedTextField();
        this.jLabel28 = new JLabel();
        this.jLabel36 = new JLabel();
        this.txtMaterial = new JComboBox<>();
        this.jLabel37 = new JLabel();
        this.txtCidadao = new JComboBox<>();
        this.jLabel29 = new JLabel();
        this.txtQuantidade = new EddyNumericField();
        this.txtValor = new EddyNumericField();
        this.jLabel38 = new JLabel();
        this.txtLocal = new JComboBox<>();
        this.pnlBaixo = new JPanel();
        this.jSeparator5 = new JSeparator();
        this.btnSalvar = new JButton();
        this.btnCancelar = new JButton();
        this.btnIncluir = new JButton();

        // Focus given to the panel itself is passed on to the date field through formFocusGained.
        addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                DoacaoCad.this.formFocusGained(evt);
            }
        });
        setLayout(new BorderLayout());

        this.pnlTopo.setBackground(new Color(255, 255, 255));
        this.pnlTopo.setPreferredSize(new Dimension(100, 23));

        // Font style 1 is Font.BOLD and 0 is Font.PLAIN.
        this.jLabel8.setFont(new Font("Dialog", 1, 11));
        this.jLabel8.setForeground(new Color(0, 102, 204));
        this.jLabel8.setText("Doação de Material");

        this.jSeparator6.setForeground(new Color(0, 0, 153));

        GroupLayout pnlTopoLayout = new GroupLayout(this.pnlTopo);
        this.pnlTopo.setLayout(pnlTopoLayout);
        pnlTopoLayout.setHorizontalGroup(pnlTopoLayout.createParallelGroup(GroupLayout.LEADING).add(this.jSeparator6, GroupLayout.DEFAULT_SIZE, 504, Short.MAX_VALUE).add(pnlTopoLayout.createSequentialGroup().add(10, 10, 10).add(this.jLabel8).add(391, 391, 391)));

        pnlTopoLayout.setVerticalGroup(pnlTopoLayout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, pnlTopoLayout.createSequentialGroup().add(this.jLabel8, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(this.jSeparator6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));

        add(this.pnlTopo, BorderLayout.NORTH);

        this.pnlCentro.setBackground(new Color(255, 255, 255));
        this.pnlCentro.setLayout(new BorderLayout());

        this.pnlCorpo.setBackground(new Color(250, 250, 250));
        this.pnlCorpo.setOpaque(false);

        this.jLabel25.setFont(new Font("Dialog", 0, 11));
        this.jLabel25.setText("Data da Doação:");

        this.txtData.setForeground(new Color(0, 51, 255));
        this.txtData.setFont(new Font("Dialog", 0, 12));
        // Each # takes one digit, so the field holds two, two and four digits separated by
        // slashes; salvar tests this field after the mask is removed.
        this.txtData.setMask("##/##/####");
        // Every input gets a component name: DATA, ID_MATERIAL, ID_FAMILIA, QUANTIDADE, VALOR and
        // ID_LOCAL; the ID_ names match the id columns the combos are filled from.
        this.txtData.setName("DATA");

        this.jLabel28.setFont(new Font("Dialog", 0, 11));
        this.jLabel28.setText("Quantidade:");

        this.jLabel36.setFont(new Font("Dialog", 0, 11));
        this.jLabel36.setText("Material:");

        this.txtMaterial.setBackground(new Color(254, 254, 254));
        this.txtMaterial.setFont(new Font("Dialog", 1, 11));
        this.txtMaterial.setForeground(new Color(0, 0, 102));
        this.txtMaterial.setName("ID_MATERIAL");
        this.txtMaterial.setOpaque(false);
        this.txtMaterial.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                DoacaoCad.this.txtMaterialItemStateChanged(evt);
            }
        });
        this.txtMaterial.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                DoacaoCad.this.txtMaterialActionPerformed(evt);
            }
        });
        this.txtMaterial.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                DoacaoCad.this.txtMaterialKeyPressed(evt);
            }
        });

        this.jLabel37.setFont(new Font("Dialog", 1, 11));
        this.jLabel37.setText("Recebido por:");

        this.txtCidadao.setBackground(new Color(254, 254, 254));
        this.txtCidadao.setFont(new Font("Dialog", 1, 11));
        this.txtCidadao.setForeground(new Color(0, 0, 102));
        // Named ID_FAMILIA although labelled Recebido por; its items come from preencherCidadao.
        this.txtCidadao.setName("ID_FAMILIA");
        this.txtCidadao.setOpaque(false);
        this.txtCidadao.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                DoacaoCad.this.txtCidadaoItemStateChanged(evt);
            }
        });
        this.txtCidadao.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                DoacaoCad.this.txtCidadaoActionPerformed(evt);
            }
        });
        this.txtCidadao.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                DoacaoCad.this.txtCidadaoKeyPressed(evt);
            }
        });

        this.jLabel29.setFont(new Font("Dialog", 0, 11));
        this.jLabel29.setText("Valor:");

        this.txtQuantidade.setFont(new Font("Dialog", 1, 11));
        this.txtQuantidade.setName("QUANTIDADE");
        this.txtQuantidade.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                DoacaoCad.this.txtQuantidadeFocusLost(evt);
            }
        });
        this.txtQuantidade.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                DoacaoCad.this.txtQuantidadeKeyReleased(evt);
            }
        });

        this.txtValor.setFont(new Font("Dialog", 1, 11));
        this.txtValor.setName("VALOR");
        this.txtValor.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                DoacaoCad.this.txtValorFocusLost(evt);
            }
        });
        this.txtValor.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                DoacaoCad.this.txtValorKeyReleased(evt);
            }
        });

        this.jLabel38.setFont(new Font("Dialog", 0, 11));
        this.jLabel38.setText("Local Entrega:");

        this.txtLocal.setBackground(new Color(254, 254, 254));
        this.txtLocal.setFont(new Font("Dialog", 1, 11));
        this.txtLocal.setForeground(new Color(0, 0, 102));
        this.txtLocal.setName("ID_LOCAL");
        this.txtLocal.setOpaque(false);
        this.txtLocal.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                DoacaoCad.this.txtLocalItemStateChanged(evt);
            }
        });
        this.txtLocal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                DoacaoCad.this.txtLocalActionPerformed(evt);
            }
        });
        this.txtLocal.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                DoacaoCad.this.txtLocalKeyPressed(evt);
            }
        });

        GroupLayout pnlCorpoLayout = new GroupLayout(this.pnlCorpo);
        this.pnlCorpo.setLayout(pnlCorpoLayout);
        // Horizontally, labels form one column and inputs a second; the three combos stretch from
        // 400 pixels, while date, value and quantity keep fixed widths of 94, 146 and 82.
        pnlCorpoLayout.setHorizontalGroup(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCorpoLayout.createSequentialGroup().addContainerGap().add(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(this.jLabel36).add(this.jLabel25).add(this.jLabel37).add(this.jLabel38).add(this.jLabel28).add(this.jLabel29)).addPreferredGap(LayoutStyle.RELATED).add(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(this.txtCidadao, 0, 400, Short.MAX_VALUE).add(this.txtData, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE).add(this.txtMaterial, 0, 400, Short.MAX_VALUE).add(this.txtValor, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE).add(this.txtQuantidade, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE).add(GroupLayout.TRAILING, this.txtLocal, 0, 400, Short.MAX_VALUE)).add(10, 10, 10)));
        // Vertically the rows run date, material, received-by and place, then quantity and value
        // after wider gaps; each row aligns label and input on the baseline at a height of 22.
        pnlCorpoLayout.setVerticalGroup(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCorpoLayout.createSequentialGroup().addContainerGap().add(pnlCorpoLayout.createParallelGroup(GroupLayout.BASELINE).add(this.txtData, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(this.jLabel25)).addPreferredGap(LayoutStyle.RELATED).add(pnlCorpoLayout.createParallelGroup(GroupLayout.BASELINE).add(this.txtMaterial, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(this.jLabel36)).addPreferredGap(LayoutStyle.RELATED).add(pnlCorpoLayout.createParallelGroup(GroupLayout.BASELINE).add(this.txtCidadao, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(this.jLabel37)).addPreferredGap(LayoutStyle.RELATED).add(pnlCorpoLayout.createParallelGroup(GroupLayout.BASELINE).add(this.txtLocal, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(this.jLabel38)).addPreferredGap(LayoutStyle.UNRELATED).add(pnlCorpoLayout.createParallelGroup(GroupLayout.BASELINE).add(this.jLabel28).add(this.txtQuantidade, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.UNRELATED).add(pnlCorpoLayout.createParallelGroup(GroupLayout.BASELINE).add(this.txtValor, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(this.jLabel29)).addContainerGap(37, Short.MAX_VALUE)));

        this.pnlCentro.add(this.pnlCorpo, BorderLayout.CENTER);

        add(this.pnlCentro, BorderLayout.CENTER);

        this.pnlBaixo.setBackground(new Color(255, 255, 255));

        this.jSeparator5.setForeground(new Color(0, 0, 153));

        this.btnSalvar.setBackground(new Color(204, 204, 204));
        this.btnSalvar.setFont(new Font("Dialog", 0, 11));
        // Alt+F triggers Salvar & Fechar, Alt+C Cancelar and Alt+O Salvar & Novo.
        this.btnSalvar.setMnemonic('F');
        this.btnSalvar.setText("Salvar & Fechar");
        this.btnSalvar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                DoacaoCad.this.btnSalvarActionPerformed(evt);
            }
        });

        this.btnCancelar.setBackground(new Color(204, 204, 204));
        this.btnCancelar.setFont(new Font("Dialog", 0, 11));
        this.btnCancelar.setMnemonic('C');
        // For a JButton, setLabel does the same as setText.
        this.btnCancelar.setLabel("Cancelar");
        this.btnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                DoacaoCad.this.btnCancelarActionPerformed(evt);
            }
        });

        this.btnIncluir.setBackground(new Color(204, 204, 204));
        this.btnIncluir.setFont(new Font("Dialog", 0, 11));
        this.btnIncluir.setMnemonic('O');
        this.btnIncluir.setText("Salvar & Novo");
        this.btnIncluir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                DoacaoCad.this.btnIncluirActionPerformed(evt);
            }
        });

        GroupLayout pnlBaixoLayout = new GroupLayout(this.pnlBaixo);
        this.pnlBaixo.setLayout(pnlBaixoLayout);
        // Buttons sit in the order Salvar & Novo, Salvar & Fechar, Cancelar, with a trailing gap
        // of at least 175 pixels taking any extra width.
        pnlBaixoLayout.setHorizontalGroup(pnlBaixoLayout.createParallelGroup(GroupLayout.LEADING).add(this.jSeparator5, GroupLayout.DEFAULT_SIZE, 504, Short.MAX_VALUE).add(pnlBaixoLayout.createSequentialGroup().addContainerGap().add(this.btnIncluir).addPreferredGap(LayoutStyle.RELATED).add(this.btnSalvar).addPreferredGap(LayoutStyle.RELATED).add(this.btnCancelar, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE).addContainerGap(175, Short.MAX_VALUE)));
        pnlBaixoLayout.setVerticalGroup(pnlBaixoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlBaixoLayout.createSequentialGroup().add(this.jSeparator5, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(pnlBaixoLayout.createParallelGroup(GroupLayout.BASELINE).add(this.btnSalvar).add(this.btnCancelar).add(this.btnIncluir)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        add(this.pnlBaixo, BorderLayout.SOUTH);
    }

    private void formFocusGained(FocusEvent evt)
    {
        this.txtData.requestFocus();
    }

    /**
     * Salvar & Novo: when aplicar reports success the form is cleared for another donation and
     * stays open; on failure an error is shown only if the base class holds a message, so a false
     * result without one shows nothing more.
     */
    private void btnIncluirActionPerformed(ActionEvent evt) {
        if (aplicar()) {
            novoRegistro();
        } else {
            if (getUltimaMsgErro() != null) {
                Util.erro("Falha ao salvar.", getUltimaMsgErro());
            }
        }
    }

    /**
     * Cancelar closes through fechar without saving; the callbacks run just as they do after a
     * save.
     */
    private void btnCancelarActionPerformed(ActionEvent evt) {
        fechar();
    }

    /**
     * Salvar & Fechar: same success test as btnIncluirActionPerformed, but success closes through
     * fechar instead of clearing the form.
     */
    private void btnSalvarActionPerformed(ActionEvent evt) {
        if (aplicar()) {
            fechar();
        } else {
            if (getUltimaMsgErro() != null) {
                Util.erro("Falha ao salvar.", getUltimaMsgErro());
            }
        }
    }

    /**
     * Each handler from here down has an empty body; the listeners added in initComponents already
     * call them, so behaviour placed here takes effect with no further wiring.
     */
    private void txtMaterialItemStateChanged(ItemEvent evt) {
    }

    private void txtMaterialActionPerformed(ActionEvent evt) {
    }

    private void txtMaterialKeyPressed(KeyEvent evt) {
    }

    private void txtCidadaoItemStateChanged(ItemEvent evt) {
    }

    private void txtCidadaoActionPerformed(ActionEvent evt) {
    }

    private void txtCidadaoKeyPressed(KeyEvent evt) {
    }

    /**
     * Called whenever the quantity field loses focus; the next handler is called on each key
     * release in it.
     */
    private void txtQuantidadeFocusLost(FocusEvent evt) {
    }

    private void txtQuantidadeKeyReleased(KeyEvent evt) {
    }

    private void txtValorFocusLost(FocusEvent evt) {
    }

    private void txtValorKeyReleased(KeyEvent evt) {
    }

    private void txtLocalItemStateChanged(ItemEvent evt) {
    }

    private void txtLocalActionPerformed(ActionEvent evt) {
    }

    private void txtLocalKeyPressed(KeyEvent evt) {
    }
}
