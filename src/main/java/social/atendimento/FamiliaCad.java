/*
 * Swing form for one member of a household: it edits a SOCIAL_FAMILIA row through the
 * ModeloCadastro base class and keeps the member's benefits, stored in SOCIAL_BENEFICIO_FAMILIA,
 * in an editable grid. A key passed to the constructor loads an existing member with its benefit
 * rows, its Ativo flag and its household id. Without a key the form starts empty, and
 * camposExtrasInserir picks the next ID_FAMILIA when the row is inserted. Grid edits stay in
 * memory, moving through INSERCAO, ALTERACAO and NAVEGACAO under a ModeloTeclas, until the
 * after-insert or after-alter hook replaces the stored benefit rows with the grid's rows. The one
 * exception is a row added to an existing member, which salvarOrigem writes at once. Saving an
 * existing member with Ativo cleared can also create a new SOCIAL household headed by that person.
 */
package social.atendimento;

import componente.Acesso;
import componente.CampoValor;
import componente.EddyDataSource;
import componente.EddyNumericField;
import componente.Util;

import eddydata.modelo.ModeloCadastro;
import eddydata.modelo.tabela.CorTabela;
import eddydata.modelo.tabela.EddyTableCellRenderer;
import eddydata.modelo.tabela.EddyTableModel;
import eddydata.modelo.tabela.ModeloTeclas;
import eddydata.modelo.tabela.StatusTabela;
import eddydata.sql.Valor;

import java.awt.AWTKeyStroke;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

/**
 * Subclass of ModeloCadastro bound to table SOCIAL_FAMILIA with key column ID_FAMILIA; each
 * constructor hands pnlCorpo to the base class as its root through setRoot.
 */
public class FamiliaCad extends ModeloCadastro {

    /**
     * Database access used for the queries and statements here, except the two combo lookups in
     * preencherProfissao and preencherParentesco, which go through transacao.
     */
    private Acesso acesso;
    /**
     * Caller's close notification, set only through setCallback and run last by fechar.
     */
    private componente.Callback callback;
    /**
     * Caller's action, taken from the constructors that receive a FamiliaCad.Callback; fechar runs
     * it before callback.
     */
    private Callback callbackNovoRegistro;
    /**
     * Connection obtained from acesso.getConexao(), used with plain JDBC to fill the profession
     * and relationship combos.
     */
    private Connection transacao;
    /**
     * Household id that camposExtrasInserir writes as ID_SOCIAL into a new member row; it comes
     * from the household constructor or, for a loaded member, from isAtivo, and stays null with
     * the single-argument constructor.
     */
    private String id_social;
    /**
     * Next ID_FAMILIA chosen by camposExtrasInserir, also copied into chave_primaria_valor.
     */
    private int id_familia;
    /**
     * Key of the current member, with ID_FAMILIA as text in element 0. That element is pasted into
     * the benefit queries and into isAtivo, so the keyed constructor or camposExtrasInserir must
     * set it before any of those run.
     */
    private String[] chave_primaria_valor;
    /**
     * Stored CPF with the mask removed and trimmed, as loaded. Only the keyed constructor sets it,
     * and unico reads it for records that are not being inserted.
     */
    private String cpf_original;
    /**
     * Grid model with columns Id., Nome and Valor. Column 1 holds a benefit Valor object and
     * column 0 its id, and the model's setValueAt keeps the two in step.
     */
    private EddyTableModel mdlBeneficio;
    /**
     * Combo editor for the Nome column, holding one Valor per SOCIAL_BENEFICIO row.
     */
    private JComboBox txtOrigem;
    private EddyNumericField txtCodOrigem;
    private EddyNumericField editorValor;
    /**
     * linhaEdicao is the grid row being inserted or altered, and is null while the grid is
     * browsing. linhaAntiga holds that row's old cell data, taken by alterarItem so that a cancel
     * can restore it.
     */
    private EddyTableModel.Row linhaEdicao, linhaAntiga;
    /**
     * Drives the grid's state (INSERCAO, ALTERACAO or NAVEGACAO) and routes the grid's actions to
     * the item methods below.
     */
    private ModeloTeclas modeloTeclas;
    /**
     * Maps a benefit id to the same Valor object that appears in txtOrigem, so a typed id and a
     * loaded row both resolve to the combo's own items.
     */
    private Map<Integer, Valor> mapaOrigem;
    /**
     * Index of the row last added by inserirItem; salvarOrigem reads and resets that row.
     */
    int posicaoEdicao;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnIncluir;
    private javax.swing.JButton btnSalvar;
    private javax.swing.JCheckBox chkAtivo;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JTextArea jTextArea1;
    public componente.EddyLinkLabel lblAlterar;
    public componente.EddyLinkLabel lblCancelar;
    public componente.EddyLinkLabel lblInserir;
    public componente.EddyLinkLabel lblRemover;
    public componente.EddyLinkLabel lblSalvar;
    private javax.swing.JPanel pnlBaixo;
    private javax.swing.JPanel pnlCentro;
    private javax.swing.JPanel pnlCorpo;
    private javax.swing.JPanel pnlTopo;
    private javax.swing.JTable tblOrigem;
    private componente.EddyFormattedTextField txtCPF;
    private javax.swing.JComboBox txtGrau_instrucao;
    private componente.EddyFormattedTextField txtNascimento;
    private javax.swing.JTextField txtNome;
    private javax.swing.JComboBox txtParentesco;
    private javax.swing.JComboBox txtProfissao;
    private componente.EddyNumericField txtValor1;

    /**
     * Uniqueness check on the CPF; true means the record may keep its CPF. For example, editing a
     * member whose CPF still equals the loaded one returns true without a query, while changing it
     * to digits already held by another SOCIAL_FAMILIA row returns false.
     */
    @Override
    public boolean unico() {
        boolean out = false;
        String val = Util.desmascarar(txtCPF.getMask(), txtCPF.getText()).trim();
        boolean verificar;

        // A new record always checks the CPF; an existing one checks only when the field digits
        // differ from the CPF loaded with the record, otherwise it counts as unique.
        if (isInsercao()) {
            verificar = true;
        } else if (!cpf_original.equals(val)) {
            verificar = true;
        } else {
            verificar = false;
        }

        if (verificar) {
            int c = acesso.nItens("SOCIAL_FAMILIA", "CPF = " + Util.quotarStr(val));
            // Unique means no SOCIAL_FAMILIA row has these CPF digits.
            out = (c == 0);
        } else {
            out = true;
        }
        return out;
    }

    /**
     * True when any SOCIAL_FAMILIA row has the field's CPF with the mask removed; only the CPF
     * focus-lost warning uses it.
     */
    private boolean isCPFExiste() {
        String sql = "select COUNT(*) from SOCIAL_FAMILIA where CPF = " + Util.quotarStr(Util.desmascarar(txtCPF.getMask(), txtCPF.getText()));
        EddyDataSource.Query qry = acesso.newQuery(sql);
        qry.next();
        return qry.getInt(1) != 0;
    }

    /**
     * Loads the Ativo flag and the household id of the member keyed by chave_primaria_valor. The
     * box is checked only when ATIVO is exactly "S", so "N" or NULL leave it unchecked. The first
     * row is read without testing whether one was found, so the key must name an existing member.
     */
    private void isAtivo() {
        String sql = "select ATIVO, ID_SOCIAL from SOCIAL_FAMILIA where ID_FAMILIA = " + chave_primaria_valor[0];
        EddyDataSource.Query qry = acesso.newQuery(sql);
        qry.next();
        chkAtivo.setSelected("S".equals(qry.getString(1)));
        // The member's household, where a member entered next with Salvar & Novo goes.
        id_social = qry.getString(2);
    }

    /**
     * Makes the member head of a new household. When no SOCIAL row has the same CPF digits, it
     * inserts a SOCIAL row with the next ID_SOCIAL, then a SOCIAL_FAMILIA row with the next
     * ID_FAMILIA that points at it, both built from the current field values. Otherwise it only
     * warns. For example, with MAX(ID_SOCIAL) 120 and MAX(ID_FAMILIA) 300, the new rows get 121
     * and 301, and row 301 carries ID_SOCIAL 121.
     */
    private void cadastrarSocial() {
        String sql = "select count(ID_SOCIAL) from SOCIAL where CPF = " + Util.quotarStr(Util.desmascarar(txtCPF.getMask(), txtCPF.getText()));
        EddyDataSource.Query qry = acesso.newQuery(sql);
        qry.next();
        if (qry.getInt(1) == 0) {
            String sql_ultimo = " SELECT MAX(ID_SOCIAL) AS ULTIMO FROM SOCIAL";
            qry = acesso.newQuery(sql_ultimo);
            qry.next();
            int id = qry.getInt("ULTIMO") + 1;

            // The text null goes into the SQL unquoted, so an unselected combo is stored as NULL;
            // otherwise the selected CampoValor's id is used.
            String id_profissao = "null";
            if (txtProfissao.getSelectedIndex() != -1) {
                id_profissao = ((CampoValor) txtProfissao.getSelectedItem()).getId();
            }
            String data_nascimento = "null";
            // A date that Util.isDate rejects leaves DT_NASCIMENTO as NULL in both rows.
            if (Util.isDate(txtNascimento.getText())) {
                data_nascimento = Util.parseSqlDate(txtNascimento.getText());
            }
            String id_escolaridade = "null";
            if (txtGrau_instrucao.getSelectedIndex() != -1) {
                id_escolaridade = ((CampoValor) txtGrau_instrucao.getSelectedItem()).getId();
            }
            String id_parentesco = "null";
            if (txtParentesco.getSelectedIndex() != -1) {
                id_parentesco = ((CampoValor) txtParentesco.getSelectedItem()).getId();
            }
            // Both rows get the CPF digits only, or NULL when there are none.
            String cpf = Util.desmascarar(txtCPF.getMask(), txtCPF.getText()).trim();
            cpf = cpf.length() == 0 ? "null" : Util.quotarStr(cpf);
            // RG is always written as 0 in the SOCIAL row, and ID_PARENTESCO goes only into the
            // SOCIAL_FAMILIA row.
            sql = "insert into SOCIAL "
                    + "(ID_SOCIAL, CPF, NOME, ID_PROFISSAO, DT_NASCIMENTO, ID_ESCOLARIDADE, RG) values ("
                    + id + ", "
                    + cpf + ", "
                    + Util.quotarStr(txtNome.getText()) + ", "
                    + id_profissao + ", "
                    + data_nascimento + ","
                    + id_escolaridade + ", 0"
                    + ")";
            acesso.executarSQL(sql);
            // The household id is read after the SOCIAL insert, and the new SOCIAL_FAMILIA row
            // links back to the SOCIAL row through id.
            sql_ultimo = " SELECT MAX(ID_FAMILIA) AS ULTIMO FROM SOCIAL_FAMILIA";
            qry = acesso.newQuery(sql_ultimo);
            qry.next();
            int id_fam = qry.getInt("ULTIMO") + 1;
            sql = "insert into SOCIAL_FAMILIA "
                    + "(ID_FAMILIA, CPF, NOME, ID_PARENTESCO, ID_PROFISSAO, ID_SOCIAL, DT_NASCIMENTO, ID_ESCOLARIDADE) values ("
                    + id_fam + ", "
                    + cpf + ", "
                    + Util.quotarStr(txtNome.getText()) + ", "
                    + id_parentesco + ", "
                    + id_profissao + ", "
                    + id + ", "
                    + data_nascimento + ","
                    + id_escolaridade
                    + ")";
            acesso.executarSQL(sql);
        } else {
            // No row is written in this case, but btnSalvarActionPerformed still closes the form
            // afterwards.
            Util.mensagemAlerta("Este CPF já esta cadastrado como Chefe de Família!");
        }
    }

    /**
     * Action passed to the keyed or household constructor; fechar runs it before the
     * componente.Callback.
     */
    public static abstract class Callback {

        public abstract void acao();
    }

    /**
     * Validation hook: a non-empty name is the only field rule here, and an empty one gets a
     * warning and a false result. CPF uniqueness is checked separately in unico.
     */
    @Override
    public boolean salvar() {
        boolean out = true;
        if (txtNome.getText().length() == 0) {
            JOptionPane.showMessageDialog(this, "É necessário digitar o nome do familiar!", "Atenção", JOptionPane.WARNING_MESSAGE);
            out = false;
        }
        return out;
    }

    /**
     * After the member row is inserted, writes the grid's benefits under the ID_FAMILIA that
     * camposExtrasInserir stored in chave_primaria_valor.
     */
    @Override
    protected void aposInserir() {
        salvarOrigens();
    }

    /**
     * After an update, replaces the stored benefit rows with the grid's rows.
     */
    @Override
    protected void aposAlterar() {
        salvarOrigens();
    }

    /**
     * Supplies ID_SOCIAL and ID_FAMILIA for a new member row. ID_FAMILIA is one above the current
     * maximum, so 41 becomes 42. It is also stored as chave_primaria_valor, so salvarOrigens can
     * key the benefit rows to it. id_social is passed unchanged.
     */
    @Override
    protected CampoValor[] camposExtrasInserir() {
        CampoValor[] out = new CampoValor[2];
        out[0] = new CampoValor();
        out[0].setCampoValor("ID_SOCIAL", id_social);

        String sql_ultimo = " SELECT MAX(ID_FAMILIA) AS ULTIMO FROM SOCIAL_FAMILIA";
        EddyDataSource.Query qry = acesso.newQuery(sql_ultimo);
        qry.next();
        this.id_familia = qry.getInt("ULTIMO") + 1;

        out[1] = new CampoValor();
        out[1].setCampoValor("ID_FAMILIA", String.valueOf(id_familia));

        this.chave_primaria_valor = new String[]{String.valueOf(id_familia)};
        return out;
    }

    /**
     * ATIVO is written on every save, as S or N from the check box.
     */
    @Override
    protected CampoValor[] camposExtrasSalvar() {
        CampoValor[] out = new CampoValor[1];
        out[0] = new CampoValor();
        out[0].setCampoValor("ATIVO", chkAtivo.isSelected() ? "S" : "N");
        return out;
    }

    /**
     * Readies the form for another member after Salvar & Novo: it clears the fields under
     * pnlCorpo, drops the base class key and empties the grid. id_social is kept, so the next
     * member joins the same household.
     */
    public void novoRegistro() {
        Util.limparCampos(pnlCorpo);
        super.setChaveValor(null);
        mdlBeneficio.clearRows(true);
    }

    /**
     * Called by Cancelar and after a successful Salvar & Fechar.
     */
    @Override
    public void fechar() {
        // Both callbacks run only when a componente.Callback has been set through setCallback;
        // callbackNovoRegistro, when set, runs first.
        if (callback != null) {
            if (callbackNovoRegistro != null)
                callbackNovoRegistro.acao();
            callback.acao();
        }
    }

    /**
     * Creates new form FamiliaCad
     */
    public FamiliaCad(Acesso acesso, Callback callback, String id_social) {
        // Starts the empty form for a new member of household id_social; callback runs when fechar
        // runs with a componente.Callback set.
        this(acesso);
        this.callbackNovoRegistro = callback;
        this.id_social = id_social;
    }

    /**
     * Creates new form FamiliaCad
     */
    public FamiliaCad(Acesso acesso) {
        // The base class gets the table and key column with no key, and no field loading follows,
        // unlike the keyed constructor.
        super(acesso, "SOCIAL_FAMILIA", new String[]{"ID_FAMILIA"}, null);
        // initComponents must come first, because setRoot, iniciarTabela and preencherCombo all
        // use the components it creates.
        initComponents();
        setRoot(pnlCorpo);
        this.acesso = acesso;
        // transacao must be set before preencherCombo, which queries through it.
        this.transacao = acesso.getConexao();
        iniciarTabela();
        preencherCombo();

        // Enter also moves focus to the next field
        HashSet<AWTKeyStroke> conj = new HashSet(getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
        // Only plain Enter is added, since modifier 0 leaves Shift+Enter and other combinations
        // out.
        conj.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER, 0));
        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, conj);

    }

    /**
     * Creates new form FamiliaCad
     */
    public FamiliaCad(Acesso acesso, Callback callback, String[] chave) {
        // Opens an existing member; chave holds that member's ID_FAMILIA as its only element.
        super(acesso, "SOCIAL_FAMILIA", new String[]{"ID_FAMILIA"}, chave);
        initComponents();
        setRoot(pnlCorpo);
        this.callbackNovoRegistro = callback;
        this.acesso = acesso;
        this.transacao = acesso.getConexao();
        // preencherTabela and isAtivo below both need this key.
        this.chave_primaria_valor = chave;
        iniciarTabela();
        preencherCombo();
        // cpf_original is read after inserirValoresCampos, so it reflects the CPF field as that
        // call leaves it.
        inserirValoresCampos();
        cpf_original = Util.desmascarar(txtCPF.getMask(), txtCPF.getText()).trim();
        // iniciarTabela ran earlier, so mapaOrigem is already filled when preencherTabela looks
        // benefits up.
        preencherTabela();
        // isAtivo runs last and replaces id_social with the member's stored household.
        isAtivo();
    }

    private void preencherCombo() {
        preencherEscolaridade();
        preencherProfissao();
        preencherParentesco();
    }

    private void preencherEscolaridade() {
        // The two arrays are paired by index and must keep the same length, because the loop runs
        // over the descriptions and reads the codes at the same index; the first pair is an empty
        // description with code 0.
        String[] codGrau_instrucao = {"0", "15", "14", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13"};
        String[] descricaoGrau_instrucao = {"",
            "Creche",
            "Analfabeto(a)",
            "Até 4a. série do 1o. Grau Incompleto",
            "Até 4a. série do 1o. Grau Completo",
            "De 5o. a 9o. série do 1o. Grau Incompleto",
            "De 5o. a 9o. série do 1o. Grau Completo",
            "Ensino Medio Incompleto",
            "Ensino Médio Completo",
            "Superior Incompleto",
            "Superior Completo",
            "Pós-Graduação Lato Sensu",
            "Mestrado",
            "Doutorado",
            "Pós-Doutorado",
            "Livre Docente"};
        for (int i = 0; i < descricaoGrau_instrucao.length; i++) {
            // Each item is built as CampoValor(description, code), the same order as in the
            // database-filled combos, where NOME comes first and the id second.
            txtGrau_instrucao.addItem(new CampoValor(descricaoGrau_instrucao[i], codGrau_instrucao[i]));
        }
    }

    private void preencherProfissao() {
        try {
            // Items are sorted by NOME, and each CampoValor keeps ID_PROFISSAO as its id, which
            // cadastrarSocial reads with getId().
            ResultSet qry = transacao.createStatement().executeQuery("select ID_PROFISSAO, NOME from PROFISSAO order by NOME");
            while (qry.next()) {
                txtProfissao.addItem(new CampoValor(qry.getString(2), qry.getString(1)));
            }
            // Under JDBC, closing the statement also closes this result set; the connection itself
            // stays open.
            qry.getStatement().close();
        } catch (Exception e) {
            // Any SQL failure is rethrown unchecked, so a failing lookup aborts construction of
            // the form.
            throw new RuntimeException(e);
        }
        // No profession is preselected; index -1 makes cadastrarSocial write NULL unless one is
        // chosen.
        txtProfissao.setSelectedIndex(-1);
    }

    private void preencherParentesco() {
        try {
            ResultSet qry = transacao.createStatement().executeQuery("select ID_PARENTESCO, NOME from SOCIAL_PARENTESCO order by NOME");
            while (qry.next()) {
                txtParentesco.addItem(new CampoValor(qry.getString(2), qry.getString(1)));
            }
            qry.getStatement().close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        txtParentesco.setSelectedIndex(-1);
    }

    public componente.Callback getCallback() {
        return callback;
    }

    public void setCallback(componente.Callback callback) {
        this.callback = callback;
    }

    /**
     * Builds the benefit grid: its three editors, a model that keeps Id. and Nome in step, the
     * benefit list from SOCIAL_BENEFICIO, three columns with renderers and widths, and the
     * ModeloTeclas for the grid's actions. It must run before preencherTabela, which needs
     * mapaOrigem and mdlBeneficio.
     */
    private void iniciarTabela() {

        txtOrigem = new JComboBox();
        txtCodOrigem = new EddyNumericField();
        txtCodOrigem.setIntegerOnly(true);
        editorValor = new EddyNumericField();
        mapaOrigem = new HashMap<Integer, Valor>();
        // An edit to column 0 or 1 fills the other column through super.setValueAt, which does not
        // re-enter this override, so the two columns cannot keep updating each other; the edited
        // cell itself is stored last.
        mdlBeneficio = new EddyTableModel() {
            @Override
            public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                Valor vl;
                switch (columnIndex) {
                    case 0:
                        // Typing a code in the Id column looks up the benefit in mapaOrigem and
                        // puts it in the Nome column; an unknown or empty code puts null there. The text
                        // must parse as an integer, which txtCodOrigem enforces by being
                        // integer-only.
                        vl = aValue.toString().length() == 0 ? null : mapaOrigem.get(new Integer(aValue.toString()));
                        super.setValueAt(vl, rowIndex, 1);
                        fireTableRowsUpdated(rowIndex, 1);
                        break;
                    // Picking a benefit in the combo writes its getValor() into Id.; salvarOrigens
                    // writes that same getValor() as ID_BENEFICIO.
                    case 1:
                        vl = (Valor) aValue;
                        super.setValueAt(vl == null ? null : vl.getValor(), rowIndex, 0);
                        fireTableRowsUpdated(rowIndex, 0);
                        break;
                }
                // Column 2 (Valor) matches no case and is only stored here.
                super.setValueAt(aValue, rowIndex, columnIndex);
            }
        };
        tblOrigem.setModel(mdlBeneficio);

        // The list is sorted by name, and each Valor's label is the id, a hyphen and the name; id
        // 3 with name X, for example, reads "3 - X".
        String sql = "select ID_BENEFICIO, NOME from SOCIAL_BENEFICIO order by 2";
        for (Object[] o : acesso.getVector(sql)) {
            Valor origem = new Valor(o[0], o[0] + " - " + o[1]);
            txtOrigem.addItem(origem);
            // The cast requires ID_BENEFICIO to come back as an Integer, which the Integer lookups
            // in setValueAt and preencherTabela also expect.
            mapaOrigem.put((Integer) o[0], origem);
        }
        EddyTableModel.Column c = new EddyTableModel.Column();
        c.setColumn("Id.");
        c.setAlign(SwingConstants.RIGHT);
        c.setDataType(Types.NUMERIC);
        mdlBeneficio.addColumn(c);

        c = new EddyTableModel.Column();
        c.setColumn("Nome");
        c.setAlign(SwingConstants.LEFT);
        c.setDataType(Types.VARCHAR);
        mdlBeneficio.addColumn(c);

        c = new EddyTableModel.Column();
        c.setColumn("Valor");
        c.setAlign(SwingConstants.RIGHT);
        c.setDataType(Types.NUMERIC);
        mdlBeneficio.addColumn(c);

        // One preferred width per column, in the order the columns were added: Id., Nome, Valor.
        int[] tamanhoColunas = {30, 350, 100};

        for (int i = 0; i < tblOrigem.getColumnModel().getColumnCount(); i++) {
            tblOrigem.getColumnModel().getColumn(i).setCellRenderer(new EddyTableCellRenderer());
            tblOrigem.getColumnModel().getColumn(i).setPreferredWidth(tamanhoColunas[i]);
        }

        // Each column gets its own editor: the integer field for Id., the benefit combo for Nome,
        // and the numeric field for Valor.
        tblOrigem.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(txtCodOrigem));
        tblOrigem.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(txtOrigem));
        tblOrigem.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(editorValor));

        // Each action override forwards to the matching item method below, except cancelar, which
        // performs the rollback inline. setStatusTabela also enables or disables the five links.
        modeloTeclas = new ModeloTeclas() {
            @Override
            public StatusTabela inserir() {
                return inserirItem();
            }

            @Override
            public StatusTabela salvar() {
                return salvarItem();
            }

            @Override
            public StatusTabela cancelar() {
                // A cancel with no row in edit simply returns to navigation.
                if (linhaEdicao != null) {
                    // JTable.editCellAt first stops any editor in progress; with row -1 it then
                    // opens no new edit.
                    tblOrigem.editCellAt(-1, -1);
                    // In insertion the unsaved row is removed. In ALTERACAO its old data is copied
                    // back from linhaAntiga and the row becomes read-only again.
                    if (modeloTeclas.getStatusTabela() != StatusTabela.ALTERACAO) {
                        int idx = mdlBeneficio.getRowIndex(linhaEdicao);
                        if (idx != -1) {
                            mdlBeneficio.removeRow(idx);
                        }
                    } else {
                        desfazerEdicaoLinha();
                        mdlBeneficio.fireTableDataChanged();
                        linhaEdicao.setRowEditable(false);
                        // Only Id. and Nome were recoloured when the edit began, so only those two
                        // are reset.
                        for (int i = 0; i <= 1; i++) {
                            linhaEdicao.getCell(i).setForeground(null);
                        }
                        int idx_edicao = mdlBeneficio.getRowIndex(linhaEdicao);
                        mdlBeneficio.fireTableRowsUpdated(idx_edicao, idx_edicao);
                    }
                    linhaEdicao = null;
                    // An empty grid goes straight back into insertion, so there is always a row to
                    // type in.
                    if (mdlBeneficio.getRowCount() == 0) {
                        return inserirItem();
                    }
                }
                return StatusTabela.NAVEGACAO;
            }

            @Override
            public StatusTabela remover() {
                return removerItem();
            }

            @Override
            public StatusTabela alterar() {
                return alterarItem();
            }

            @Override
            public void setStatusTabela(StatusTabela statusTabela) {
                // The links are toggled only when the state actually changes, and the new state is
                // then stored through super.
                if (statusTabela != getStatusTabela()) {
                    switch (statusTabela) {
                        // While editing, only Cancelar and Salvar stay usable; while browsing,
                        // only Inserir, Alterar and Remover do.
                        case INSERCAO:
                        case ALTERACAO:
                            lblInserir.setEnabled(false);
                            lblAlterar.setEnabled(false);
                            lblRemover.setEnabled(false);
                            lblCancelar.setEnabled(true);
                            lblSalvar.setEnabled(true);
                            break;
                        case NAVEGACAO:
                            lblInserir.setEnabled(true);
                            lblAlterar.setEnabled(true);
                            lblRemover.setEnabled(true);
                            lblCancelar.setEnabled(false);
                            lblSalvar.setEnabled(false);
                            break;
                    }
                    super.setStatusTabela(statusTabela);
                }
            }
        };
        modeloTeclas.instalar(tblOrigem);
    }

    /**
     * Copies each cell of linhaAntiga back into linhaEdicao; both must be set, which alterarItem
     * does before ALTERACAO begins.
     */
    private void desfazerEdicaoLinha() {
        for (int i = 0; i < linhaAntiga.getCellCount(); i++) {
            linhaEdicao.setCellData(i, linhaAntiga.getCell(i).getData());
        }
    }

    /**
     * Ends a grid edit in memory: it commits the open cell, requires a benefit in Nome, then makes
     * the row read-only and returns NAVEGACAO. Without a benefit it warns and returns the current
     * state, leaving the row in edit.
     */
    private StatusTabela salvarItem() {
        try {
            // getCellEditor() returns null when no cell is open, and the empty catch lets that
            // case pass.
            tblOrigem.getCellEditor().stopCellEditing();
        } catch (Exception ex) {
        }
        if (linhaEdicao.getCell(1).getData() == null) {
            Util.mensagemAlerta("Selecione uma origem para a conta!");
            return modeloTeclas.getStatusTabela();
        }
        int idx_edicao = mdlBeneficio.getRowIndex(linhaEdicao);
        EddyTableModel.Row row = mdlBeneficio.getRow(idx_edicao);
        row.setRowEditable(false);
        row.setRowForeground(null);
        mdlBeneficio.fireTableRowsUpdated(idx_edicao, idx_edicao);
        // Clearing linhaEdicao marks that no row is in edit, which both cancel paths check first.
        linhaEdicao = null;
        return StatusTabela.NAVEGACAO;
    }

    /**
     * Removes the selected row from the grid only; the database changes when salvarOrigens
     * rewrites all rows on the next save. Declining the confirmation leaves the grid and its state
     * as they were.
     */
    private StatusTabela removerItem() {
        if (tblOrigem.getSelectedRow() == -1) {
            Util.mensagemAlerta("Selecione um item!");
            return modeloTeclas.getStatusTabela();
        }
        if (Util.confirmado("Tem certeza que deseja remover o item selecionado?")) {
            int idx_edicao = tblOrigem.getSelectedRow();
            mdlBeneficio.removeRow(idx_edicao);
            mdlBeneficio.fireTableRowsDeleted(idx_edicao, idx_edicao);
            lblAlterar.setEnabled(true);
            lblInserir.setEnabled(true);
            lblCancelar.setEnabled(false);
            lblRemover.setEnabled(true);
            lblSalvar.setEnabled(false);
            // inserirItem returns INSERCAO, and that result is passed to setStatusTabela so the
            // links follow the new empty row.
            if (mdlBeneficio.isEmpty()) {
                modeloTeclas.setStatusTabela(inserirItem());
            }
            return modeloTeclas.getStatusTabela();
        }
        return modeloTeclas.getStatusTabela();
    }

    /**
     * Starts altering the selected row: it stores the old cell data in a new linhaAntiga for
     * cancel, colours Id. and Nome, opens all three cells and returns ALTERACAO. With no selection
     * it warns and keeps the current state.
     */
    private StatusTabela alterarItem() {
        if (tblOrigem.getSelectedRow() != -1) {
            tblOrigem.setEditingRow(tblOrigem.getSelectedRow());
            linhaEdicao = mdlBeneficio.getRow(tblOrigem.getEditingRow());
            // The new Row keeps the old cell values, so later edits, which replace linhaEdicao's
            // data, leave it unchanged.
            linhaAntiga = new EddyTableModel.Row(linhaEdicao.getCellCount());
            for (int i = 0; i < linhaEdicao.getCellCount(); i++) {
                linhaAntiga.setCellData(i, linhaEdicao.getCell(i).getData());
            }
            for (int i = 0; i <= 1; i++) {
                linhaEdicao.getCell(i).setForeground(CorTabela.CorInsercao);
            }
            int i = mdlBeneficio.getRowIndex(linhaEdicao);
            mdlBeneficio.fireTableRowsUpdated(i, i);
            linhaEdicao.getCell(0).setEditable(true);
            linhaEdicao.getCell(1).setEditable(true);
            linhaEdicao.getCell(2).setEditable(true);
            lblAlterar.setEnabled(false);
            lblInserir.setEnabled(false);
            lblCancelar.setEnabled(true);
            lblRemover.setEnabled(false);
            lblSalvar.setEnabled(true);
            return StatusTabela.ALTERACAO;
        }
        JOptionPane.showMessageDialog(this, "Selecione um item!", "Atenção", JOptionPane.WARNING_MESSAGE);
        return modeloTeclas.getStatusTabela();
    }

    /**
     * Same rollback as the cancelar override, but it stops the cell editor first, so a half-typed
     * value is committed before the row is removed or restored. salvarOrigens calls it to close
     * any pending edit.
     */
    private StatusTabela cancelarItem() {
        try {
            tblOrigem.getCellEditor().stopCellEditing();
        } catch (Exception ex) {
        }
        if (linhaEdicao != null) {
            tblOrigem.editCellAt(-1, -1);
            if (modeloTeclas.getStatusTabela() != StatusTabela.ALTERACAO) {
                int idx = mdlBeneficio.getRowIndex(linhaEdicao);
                if (idx != -1) {
                    mdlBeneficio.removeRow(idx);
                }
            } else {
                desfazerEdicaoLinha();
                mdlBeneficio.fireTableDataChanged();
                linhaEdicao.setRowEditable(false);
                for (int i = 0; i <= 1; i++) {
                    linhaEdicao.getCell(i).setForeground(null);
                }
                int idx_edicao = mdlBeneficio.getRowIndex(linhaEdicao);
                mdlBeneficio.fireTableRowsUpdated(idx_edicao, idx_edicao);
            }
            linhaEdicao = null;
            if (mdlBeneficio.getRowCount() == 0) {
                return inserirItem();
            }
        }
        return StatusTabela.NAVEGACAO;
    }

    /**
     * Appends an empty row, selects it, colours Id. and Nome, opens all three cells and leaves
     * only Cancelar and Salvar enabled, then returns INSERCAO. posicaoEdicao records the last
     * index for salvarOrigem; with two rows already present, the new row is index 2.
     */
    private StatusTabela inserirItem() {
        linhaEdicao = mdlBeneficio.addRow();
        int posicao = mdlBeneficio.getRowIndex(linhaEdicao);
        posicaoEdicao = mdlBeneficio.getRowCount() - 1;
        for (int i = 0; i <= 1; i++) {
            linhaEdicao.getCell(i).setForeground(CorTabela.CorInsercao);
        }
        mdlBeneficio.fireTableRowsInserted(posicao, posicao);
        tblOrigem.setRowSelectionInterval(posicao, posicao);
        tblOrigem.setEditingRow(posicao);
        linhaEdicao.getCell(0).setEditable(true);
        linhaEdicao.getCell(1).setEditable(true);
        linhaEdicao.getCell(2).setEditable(true);
        lblAlterar.setEnabled(false);
        lblInserir.setEnabled(false);
        lblCancelar.setEnabled(true);
        lblRemover.setEnabled(false);
        lblSalvar.setEnabled(true);
        return StatusTabela.INSERCAO;
    }

    /**
     * Makes SOCIAL_BENEFICIO_FAMILIA match the grid for this member: every row under
     * chave_primaria_valor[0] is deleted, then each grid row with an Id. is inserted with its
     * benefit id and value. For example, stored benefits 3 and 5 with a grid now holding only 5
     * leave one row, for 5.
     */
    private void salvarOrigens() {
        // A row still in edit is cancelled, not saved: a new row is dropped and an altered row
        // gets its old values back.
        if (modeloTeclas.getStatusTabela() != StatusTabela.NAVEGACAO) {
            cancelarItem();
        }
        String sql = "delete from SOCIAL_BENEFICIO_FAMILIA where ID_FAMILIA = " + chave_primaria_valor[0];
        acesso.executarSQL(sql);
        for (int i = 0; i < mdlBeneficio.getRowCount(); i++) {
            // Rows with an empty Id. are skipped; the others must hold a Valor in Nome, which
            // salvarItem requires before a row leaves edit.
            if (mdlBeneficio.getRow(i).getCell(0).getData() != null) {
                String id_beneficio = ((Valor) mdlBeneficio.getRow(i).getCell(1).getData()).getValor().toString();
                // The Valor cell is read as text and converted by Util.parseBrStrToDouble; the
                // double then enters the SQL through Java's default formatting, so 150 is written
                // as 150.0.
                double valor = Util.parseBrStrToDouble(Util.extrairStr(mdlBeneficio.getValueAt(i, 2)));
                if (id_beneficio.length() > 0) {
                    sql = "insert into SOCIAL_BENEFICIO_FAMILIA "
                            + "(ID_FAMILIA, ID_BENEFICIO, VALOR) values ("
                            + chave_primaria_valor[0] + ", "
                            + id_beneficio + ","
                            + valor
                            + ")";
                    acesso.executarSQL(sql);
                }
            }
        }
    }

    /**
     * Writes one new benefit row for an existing member as soon as salvarItem closes the edit,
     * taking the id and value from the row at posicaoEdicao that inserirItem recorded. The row and
     * links are then reset to browsing here, because lblSalvarMouseClicked calls this method
     * directly rather than through modeloTeclas.
     */
    private void salvarOrigem() {
        // The row is closed as salvarItem closes it first; a row without a benefit stays in edit.
        if (salvarItem() != StatusTabela.NAVEGACAO) {
            return;
        }
        // Column 0 holds the benefit id set when a benefit was chosen or typed.
        String id = mdlBeneficio.getValueAt(posicaoEdicao, 0).toString();
        double valor = Util.parseBrStrToDouble(Util.extrairStr(mdlBeneficio.getValueAt(posicaoEdicao, 2)));
        String sql = "insert into SOCIAL_BENEFICIO_FAMILIA "
                + "(ID_FAMILIA, ID_BENEFICIO, VALOR) values ("
                + chave_primaria_valor[0] + ", "
                + id + ", "
                + valor
                + ")";
        acesso.executarSQL(sql);
        EddyTableModel.Row row = mdlBeneficio.getRow(posicaoEdicao);
        row.setRowEditable(false);
        row.setRowBackground(null);
        row.setRowForeground(null);
        mdlBeneficio.fireTableRowsUpdated(posicaoEdicao, posicaoEdicao);
        lblAlterar.setEnabled(true);
        lblInserir.setEnabled(true);
        lblCancelar.setEnabled(false);
        lblRemover.setEnabled(true);
        lblSalvar.setEnabled(false);
        // The state is set explicitly, since this path returns no status for modeloTeclas to
        // apply.
        modeloTeclas.setStatusTabela(StatusTabela.NAVEGACAO);
    }

    /**
     * Loads the member's stored benefits, joined with SOCIAL_BENEFICIO, into grid rows: the id in
     * column 0, the matching mapaOrigem Valor in column 1, and in column 2 the value formatted by
     * Util.parseSqlToBrFloat.
     */
    private void preencherTabela() {
        String sql = "select O.ID_BENEFICIO, O.NOME, CO.VALOR from SOCIAL_BENEFICIO_FAMILIA CO\n"
                + "inner join SOCIAL_BENEFICIO O on O.ID_BENEFICIO = CO.ID_BENEFICIO\n"
                + "where CO.ID_FAMILIA = " + chave_primaria_valor[0];
        for (Object[] o : acesso.getVector(sql)) {
            EddyTableModel.Row r = mdlBeneficio.addRow();
            r.setCellData(0, o[0]);
            // Using the same object as the combo item lets the combo editor select it through
            // setSelectedItem when the row is opened for editing.
            r.setCellData(1, mapaOrigem.get((Integer) o[0]));
            r.setCellData(2, Util.parseSqlToBrFloat(Util.extrairDouble(o[2])));
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">    
    private void initComponents() {

        pnlTopo = new javax.swing.JPanel();
        jLabel8 = new javax.swing.JLabel();
        jSeparator6 = new javax.swing.JSeparator();
        pnlCentro = new javax.swing.JPanel();
        pnlCorpo = new javax.swing.JPanel();
        chkAtivo = new javax.swing.JCheckBox();
        jLabel27 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();
        jLabel10 = new javax.swing.JLabel();
        txtCPF = new componente.EddyFormattedTextField();
        jLabel28 = new javax.swing.JLabel();
        txtNome = new javax.swing.JTextField();
        jLabel29 = new javax.swing.JLabel();
        txtValor1 = new componente.EddyNumericField();
        jLabel25 = new javax.swing.JLabel();
        txtNascimento = new componente.EddyFormattedTextField();
        txtProfissao = new javax.swing.JComboBox();
        jLabel34 = new javax.swing.JLabel();
        jLabel35 = new javax.swing.JLabel();
        txtGrau_instrucao = new javax.swing.JComboBox();
        jLabel36 = new javax.swing.JLabel();
        txtParentesco = new javax.swing.JComboBox();
        jLabel30 = new javax.swing.JLabel();
        lblInserir = new componente.EddyLinkLabel();
        jScrollPane3 = new javax.swing.JScrollPane();
        tblOrigem = new javax.swing.JTable();
        lblAlterar = new componente.EddyLinkLabel();
        lblSalvar = new componente.EddyLinkLabel();
        lblCancelar = new componente.EddyLinkLabel();
        lblRemover = new componente.EddyLinkLabel();
        pnlBaixo = new javax.swing.JPanel();
        jSeparator5 = new javax.swing.JSeparator();
        btnSalvar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnIncluir = new javax.swing.JButton();

        // Focus that reaches the panel is passed on to the CPF field.
        addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                formFocusGained(evt);
            }
        });
        setLayout(new java.awt.BorderLayout());

        pnlTopo.setBackground(new java.awt.Color(255, 255, 255));
        pnlTopo.setPreferredSize(new java.awt.Dimension(100, 23));

        jLabel8.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabel8.setForeground(new java.awt.Color(0, 102, 204));
        jLabel8.setText("COMPOSIÇÃO FAMILIAR");

        jSeparator6.setForeground(new java.awt.Color(0, 0, 153));

        org.jdesktop.layout.GroupLayout pnlTopoLayout = new org.jdesktop.layout.GroupLayout(pnlTopo);
        pnlTopo.setLayout(pnlTopoLayout);
        pnlTopoLayout.setHorizontalGroup(
            pnlTopoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlTopoLayout.createSequentialGroup()
                .add(10, 10, 10)
                .add(jLabel8)
                .add(391, 391, 391))
            .add(jSeparator6, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 531, Short.MAX_VALUE)
        );
        pnlTopoLayout.setVerticalGroup(
            pnlTopoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlTopoLayout.createSequentialGroup()
                .add(jLabel8, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 15, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jSeparator6, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 2, Short.MAX_VALUE))
        );

        add(pnlTopo, java.awt.BorderLayout.NORTH);

        pnlCentro.setBackground(new java.awt.Color(255, 255, 255));
        pnlCentro.setLayout(new java.awt.BorderLayout());

        pnlCorpo.setBackground(new java.awt.Color(250, 250, 250));
        pnlCorpo.setOpaque(false);

        chkAtivo.setBackground(new java.awt.Color(255, 255, 255));
        chkAtivo.setFont(new java.awt.Font("Dialog", 0, 11));
        chkAtivo.setText("Ativo");
        chkAtivo.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));

        jLabel27.setFont(new java.awt.Font("Dialog", 0, 11));
        jLabel27.setText("Observação:");

        jTextArea1.setColumns(20);
        jTextArea1.setFont(new java.awt.Font("Monospaced", 0, 11));
        jTextArea1.setRows(5);
        // Each data field gets a component name; those also used in the SQL here (CPF, NOME,
        // DT_NASCIMENTO, ID_PROFISSAO, ID_ESCOLARIDADE, ID_PARENTESCO) are SOCIAL_FAMILIA column
        // names.
        jTextArea1.setName("OBSERVACAO"); // NOI18N
        jScrollPane1.setViewportView(jTextArea1);

        jLabel10.setBackground(new java.awt.Color(255, 255, 255));
        jLabel10.setFont(new java.awt.Font("Dialog", 0, 11));
        jLabel10.setText("CPF:");

        txtCPF.setFont(new java.awt.Font("Dialog", 0, 11));
        // Wherever the CPF reaches SQL, the mask is first removed with Util.desmascarar.
        txtCPF.setMask("###.###.###-##");
        txtCPF.setName("CPF"); // NOI18N
        txtCPF.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCPFFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCPFFocusLost(evt);
            }
        });
        txtCPF.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCPFKeyPressed(evt);
            }
        });

        jLabel28.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabel28.setText("Nome:");

        txtNome.setFont(new java.awt.Font("Dialog", 1, 11));
        txtNome.setName("NOME"); // NOI18N
        // Leaving the name field upper-cases its text.
        txtNome.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtNomeFocusLost(evt);
            }
        });

        jLabel29.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabel29.setText("Renda R$:");

        txtValor1.setFont(new java.awt.Font("Dialog", 1, 11));
        txtValor1.setName("VL_RENDA"); // NOI18N

        jLabel25.setFont(new java.awt.Font("Dialog", 0, 11));
        jLabel25.setText("Nascimento:");

        txtNascimento.setForeground(new java.awt.Color(0, 51, 255));
        txtNascimento.setFont(new java.awt.Font("Dialog", 0, 11));
        txtNascimento.setMask("##/##/####");
        txtNascimento.setName("DT_NASCIMENTO"); // NOI18N

        txtProfissao.setBackground(new java.awt.Color(254, 254, 254));
        txtProfissao.setFont(new java.awt.Font("Dialog", 0, 11));
        txtProfissao.setForeground(new java.awt.Color(51, 0, 255));
        txtProfissao.setName("ID_PROFISSAO"); // NOI18N

        jLabel34.setFont(new java.awt.Font("Dialog", 0, 11));
        jLabel34.setText("Profissão:");

        jLabel35.setFont(new java.awt.Font("Dialog", 0, 11));
        jLabel35.setText("Escolaridade:");

        txtGrau_instrucao.setBackground(new java.awt.Color(254, 254, 254));
        txtGrau_instrucao.setFont(new java.awt.Font("Dialog", 0, 11));
        txtGrau_instrucao.setForeground(new java.awt.Color(0, 0, 102));
        txtGrau_instrucao.setName("ID_ESCOLARIDADE"); // NOI18N
        txtGrau_instrucao.setOpaque(false);
        txtGrau_instrucao.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                txtGrau_instrucaoItemStateChanged(evt);
            }
        });
        txtGrau_instrucao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtGrau_instrucaoActionPerformed(evt);
            }
        });
        txtGrau_instrucao.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtGrau_instrucaoKeyPressed(evt);
            }
        });

        jLabel36.setFont(new java.awt.Font("Dialog", 0, 11));
        jLabel36.setText("Parentesco:");

        txtParentesco.setBackground(new java.awt.Color(254, 254, 254));
        txtParentesco.setFont(new java.awt.Font("Dialog", 0, 11));
        txtParentesco.setForeground(new java.awt.Color(0, 0, 102));
        txtParentesco.setName("ID_PARENTESCO"); // NOI18N
        txtParentesco.setOpaque(false);
        txtParentesco.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                txtParentescoItemStateChanged(evt);
            }
        });
        txtParentesco.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtParentescoActionPerformed(evt);
            }
        });
        txtParentesco.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtParentescoKeyPressed(evt);
            }
        });

        jLabel30.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabel30.setText("Benefícios");

        lblInserir.setBackground(new java.awt.Color(255, 255, 255));
        lblInserir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/incluir_16.png"))); // NOI18N
        lblInserir.setText("Inserir");
        lblInserir.setFont(new java.awt.Font("Dialog", 0, 11));
        lblInserir.setName(""); // NOI18N
        lblInserir.setOpaque(false);
        lblInserir.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lblInserirMouseClicked(evt);
            }
        });

        tblOrigem.setFont(new java.awt.Font("Dialog", 0, 11));
        // This empty model is replaced by mdlBeneficio in iniciarTabela.
        tblOrigem.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        tblOrigem.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tblOrigemMouseClicked(evt);
            }
        });
        jScrollPane3.setViewportView(tblOrigem);

        lblAlterar.setBackground(new java.awt.Color(255, 255, 255));
        lblAlterar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/alterar_16.png"))); // NOI18N
        lblAlterar.setText("Alterar");
        lblAlterar.setFont(new java.awt.Font("Dialog", 0, 11));
        lblAlterar.setName(""); // NOI18N
        lblAlterar.setOpaque(false);
        lblAlterar.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lblAlterarMouseClicked(evt);
            }
        });

        lblSalvar.setBackground(new java.awt.Color(255, 255, 255));
        lblSalvar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/salvar_16.png"))); // NOI18N
        lblSalvar.setText("Salvar");
        lblSalvar.setFont(new java.awt.Font("Dialog", 0, 11));
        lblSalvar.setName(""); // NOI18N
        lblSalvar.setOpaque(false);
        lblSalvar.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lblSalvarMouseClicked(evt);
            }
        });

        lblCancelar.setBackground(new java.awt.Color(255, 255, 255));
        lblCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/cancelar_16.png"))); // NOI18N
        lblCancelar.setText("Cancelar");
        lblCancelar.setFont(new java.awt.Font("Dialog", 0, 11));
        lblCancelar.setName(""); // NOI18N
        lblCancelar.setOpaque(false);
        lblCancelar.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lblCancelarMouseClicked(evt);
            }
        });

        lblRemover.setBackground(new java.awt.Color(255, 255, 255));
        lblRemover.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/excluir_16.png"))); // NOI18N
        lblRemover.setText("Remover");
        lblRemover.setFont(new java.awt.Font("Dialog", 0, 11));
        lblRemover.setName(""); // NOI18N
        lblRemover.setOpaque(false);
        lblRemover.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lblRemoverMouseClicked(evt);
            }
        });

        org.jdesktop.layout.GroupLayout pnlCorpoLayout = new org.jdesktop.layout.GroupLayout(pnlCorpo);
        pnlCorpo.setLayout(pnlCorpoLayout);
        pnlCorpoLayout.setHorizontalGroup(
            pnlCorpoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlCorpoLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlCorpoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(pnlCorpoLayout.createSequentialGroup()
                        .add(lblInserir, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(18, 18, 18)
                        .add(lblAlterar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(18, 18, 18)
                        .add(lblSalvar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(18, 18, 18)
                        .add(lblCancelar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(18, 18, 18)
                        .add(lblRemover, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(pnlCorpoLayout.createSequentialGroup()
                        .add(jLabel30)
                        .addContainerGap(463, Short.MAX_VALUE))
                    .add(pnlCorpoLayout.createSequentialGroup()
                        .add(jLabel27)
                        .addContainerGap(458, Short.MAX_VALUE))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlCorpoLayout.createSequentialGroup()
                        .add(pnlCorpoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(jLabel25)
                            .add(jLabel28)
                            .add(jLabel34)
                            .add(jLabel36)
                            .add(jLabel35)
                            .add(jLabel10))
                        .add(18, 18, 18)
                        .add(pnlCorpoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(txtNome, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 428, Short.MAX_VALUE)
                            .add(pnlCorpoLayout.createSequentialGroup()
                                .add(txtCPF, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 116, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                .add(18, 18, 18)
                                .add(chkAtivo))
                            .add(pnlCorpoLayout.createSequentialGroup()
                                .add(txtNascimento, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 94, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 115, Short.MAX_VALUE)
                                .add(jLabel29)
                                .add(18, 18, 18)
                                .add(txtValor1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 148, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                            .add(txtParentesco, 0, 428, Short.MAX_VALUE)
                            .add(txtProfissao, 0, 428, Short.MAX_VALUE)
                            .add(txtGrau_instrucao, 0, 428, Short.MAX_VALUE))
                        .addContainerGap())
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlCorpoLayout.createSequentialGroup()
                        .add(pnlCorpoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 511, Short.MAX_VALUE)
                            .add(jScrollPane3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 511, Short.MAX_VALUE))
                        .addContainerGap()))
            )
        );
        pnlCorpoLayout.setVerticalGroup(
            pnlCorpoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlCorpoLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlCorpoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(txtCPF, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 22, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(chkAtivo)
                    .add(jLabel10))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlCorpoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jLabel28)
                    .add(txtNome, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 22, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(8, 8, 8)
                .add(pnlCorpoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jLabel25)
                    .add(txtNascimento, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 22, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(pnlCorpoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                        .add(txtValor1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 22, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(jLabel29)))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlCorpoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jLabel36)
                    .add(txtParentesco, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 22, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlCorpoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jLabel34)
                    .add(txtProfissao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(9, 9, 9)
                .add(pnlCorpoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jLabel35)
                    .add(txtGrau_instrucao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 22, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jLabel30)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlCorpoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(lblInserir, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(lblAlterar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(lblSalvar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(lblCancelar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(lblRemover, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jScrollPane3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 80, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jLabel27)
                .add(5, 5, 5)
                .add(jScrollPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 45, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        pnlCentro.add(pnlCorpo, java.awt.BorderLayout.CENTER);

        add(pnlCentro, java.awt.BorderLayout.CENTER);

        pnlBaixo.setBackground(new java.awt.Color(255, 255, 255));

        jSeparator5.setForeground(new java.awt.Color(0, 0, 153));

        btnSalvar.setBackground(new java.awt.Color(204, 204, 204));
        btnSalvar.setFont(new java.awt.Font("Dialog", 0, 11));
        // Mnemonics: F for Salvar & Fechar, O for Salvar & Novo, C for Cancelar.
        btnSalvar.setMnemonic('F');
        btnSalvar.setText("Salvar & Fechar");
        btnSalvar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalvarActionPerformed(evt);
            }
        });

        btnCancelar.setBackground(new java.awt.Color(204, 204, 204));
        btnCancelar.setFont(new java.awt.Font("Dialog", 0, 11));
        btnCancelar.setMnemonic('C');
        btnCancelar.setLabel("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });

        btnIncluir.setBackground(new java.awt.Color(204, 204, 204));
        btnIncluir.setFont(new java.awt.Font("Dialog", 0, 11));
        btnIncluir.setMnemonic('O');
        btnIncluir.setText("Salvar & Novo");
        btnIncluir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnIncluirActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout pnlBaixoLayout = new org.jdesktop.layout.GroupLayout(pnlBaixo);
        pnlBaixo.setLayout(pnlBaixoLayout);
        pnlBaixoLayout.setHorizontalGroup(
            pnlBaixoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlBaixoLayout.createSequentialGroup()
                .addContainerGap()
                .add(btnIncluir)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(btnSalvar)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(btnCancelar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 95, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(202, Short.MAX_VALUE))
            .add(jSeparator5, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 531, Short.MAX_VALUE)
        );
        pnlBaixoLayout.setVerticalGroup(
            pnlBaixoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlBaixoLayout.createSequentialGroup()
                .add(jSeparator5, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlBaixoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(btnSalvar)
                    .add(btnCancelar)
                    .add(btnIncluir))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        add(pnlBaixo, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>                        

    private void formFocusGained(java.awt.event.FocusEvent evt) {
        txtCPF.requestFocus();
    }

    /**
     * Salvar & Novo saves through the base class's aplicar. On success it clears the form for the
     * next member of the same household; on failure it shows the last error when there is one.
     */
    private void btnIncluirActionPerformed(java.awt.event.ActionEvent evt) {
        if (aplicar()) {
            novoRegistro();
        } else {
            if (getUltimaMsgErro() != null) {
                Util.erro("Falha ao salvar.", getUltimaMsgErro());
            }
        }
    }

    /**
     * Cancel only closes the form, and grid changes that were never saved are not written.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        fechar();
    }

    /**
     * Salvar & Fechar saves first. For an existing member saved with Ativo cleared, it then asks
     * whether to make the person head of another household through cadastrarSocial. The form
     * closes either way once the save succeeds.
     */
    private void btnSalvarActionPerformed(java.awt.event.ActionEvent evt) {
        if (aplicar()) {
            if (!isInsercao() && !chkAtivo.isSelected()) {
                if (Util.confirmado("Você esta desvinculando esta pessoa da familia.\nDeseja coloca-la como titular de outra familia?")) {
                    cadastrarSocial();
                }
            }
            fechar();
        } else {
            if (getUltimaMsgErro() != null) {
                Util.erro("Falha ao salvar.", getUltimaMsgErro());
            }
        }
    }

    private void txtCPFFocusGained(java.awt.event.FocusEvent evt) {
    }

    /**
     * A warning only, shown while inserting; focus moves on and the field is left as typed.
     */
    private void txtCPFFocusLost(java.awt.event.FocusEvent evt) {
        if (isInsercao() && isCPFExiste()) {
            Util.mensagemAlerta("Este CPF já esta cadastrado!");
        }
    }

    private void txtCPFKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void txtNomeFocusLost(java.awt.event.FocusEvent evt) {
        txtNome.setText(txtNome.getText().toUpperCase());
    }

    private void txtGrau_instrucaoItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void txtGrau_instrucaoActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtGrau_instrucaoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void txtParentescoItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void txtParentescoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void txtParentescoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * The insert, alter, cancel and remove links hand the request to modeloTeclas, whose overrides
     * in iniciarTabela call the matching item methods.
     */
    private void lblInserirMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lblInserirMouseClicked
        modeloTeclas.invocarInserir();
    }//GEN-LAST:event_lblInserirMouseClicked

    private void tblOrigemMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tblOrigemMouseClicked
    }//GEN-LAST:event_tblOrigemMouseClicked

    private void lblAlterarMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lblAlterarMouseClicked
        modeloTeclas.invocarAlterar();
    }//GEN-LAST:event_lblAlterarMouseClicked

    private void lblSalvarMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lblSalvarMouseClicked
        // While inserting a family, or altering a row, the Salvar link only closes the grid edit
        // locally and the rows reach the database with the form's save; a row inserted into an
        // existing family is written at once by salvarOrigem.
        if (super.isInsercao() || modeloTeclas.getStatusTabela() != StatusTabela.INSERCAO) {
            modeloTeclas.invocarSalvar();
        } else {
            salvarOrigem();
        }
    }//GEN-LAST:event_lblSalvarMouseClicked

    private void lblCancelarMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lblCancelarMouseClicked
        modeloTeclas.invocarCancelar();
    }//GEN-LAST:event_lblCancelarMouseClicked

    private void lblRemoverMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lblRemoverMouseClicked
        modeloTeclas.invocarRemover();
    }//GEN-LAST:event_lblRemoverMouseClicked
}
