/*
 * Swing form that creates or edits one household head (titular) in the SOCIAL table, with three
 * tabs: the titular's data, follow-up records and donations. The superclass ModeloCadastro gets
 * the table name, the ID_SOCIAL key column and the key values, and a null key means insert. salvar
 * adds validation to that save, camposExtrasInserir supplies the new ID, and aposInserir adds the
 * titular as the first family member. The id_social field links all the pieces: every grid query,
 * the income totals and every child dialog filter or link by it, and it goes back to "-1" whenever
 * the form returns to insert mode. Family members, follow-ups and donations are edited in modal
 * dialogs built by the cadastrar/alterar helpers, and their callbacks re-query the matching grid.
 * An optional outer Connection and Savepoint let the form run inside a caller's transaction, which
 * Cancel rolls back to that savepoint.
 */
package social.atendimento;

import componente.Acesso;
import componente.CampoValor;
import componente.EddyDataSource;
import componente.EddyFormattedTextField;
import componente.EddyLinkLabel;
import componente.EddyNumericField;
import componente.Util;

import eddydata.modelo.ModeloCadastro;
import eddydata.modelo.abstrato.ModeloAbstratoBusca;
import eddydata.modelo.tabela.EddyTableCellRenderer;
import eddydata.modelo.tabela.EddyTableModel;

import java.awt.AWTKeyStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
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
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Types;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import social.Global;

/**
 * acesso, transacao and sav are fixed in the constructor. id_social is the mutable state that the
 * grids, totals and dialogs read. It is "-1" while no titular is loaded, so grid queries built
 * with it return the rows whose ID_SOCIAL is -1.
 */
public class AtendimentoCad extends ModeloCadastro
{

    /**
     * Source of most queries through newQuery, and of the connection used by aposInserir and
     * existeValor through getConexao.
     */
    private  Acesso acesso;
    /**
     * Key values given to the constructor. In edit mode the first element becomes id_social.
     */
    private String[] chave_valor;
    /**
     * Runs after super.fechar in fechar, and directly from Cancel when a savepoint was given.
     * fechar checks it for null and Cancel does not.
     */
    private componente.Callback callback;
    /**
     * Current titular's ID as text, spliced into the grid and income SQL. It is set by
     * camposExtrasInserir on insert and by the constructor on edit, and reset to "-1" by
     * novoRegistro.
     */
    private String id_social = "-1";
    /**
     * Connection used for the parentesco and profissao lookups and for the IMPRESSO update. It is
     * the caller's connection when one is passed, otherwise the one from acesso.
     */
    private Connection transacao;
    public boolean result = false;
    /**
     * When non-null, the form is working inside a caller's transaction. updateImpresso then
     * neither commits nor rolls back, and Cancel rolls back to this savepoint instead of closing
     * through fechar.
     */
    private Savepoint sav;
    
    /**
     * Callback type whose acao takes a String. The callback field and the dialog close handlers in
     * this class use componente.Callback instead, whose acao takes no argument.
     */
    public static abstract class Callback
    {
        public abstract void acao(String valor);
    }
    
    /**
     * Index 1 is the "Acompanhamentos" tab, the second one added in initComponents.
     */
    public void exibirArquivos()
    {
        tbAbas.setSelectedIndex(1);
    }
    
    // acesso: objeto de conexao com o banco de dados
    // chave_valor: lista dos valores dos campos chave.
    // se a lista chave_valor for <b>null</b> eh gerado
    // uma insercao. Senao uma update.

    public AtendimentoCad(Acesso acesso,            
                            String[] chave_valor,
                            Connection transacao,
                            Savepoint sav)
    {
        // The superclass receives the SOCIAL table, its single key column ID_SOCIAL and the key
        // values. Passing null here is what puts the form into insert mode, as later checked
        // through isInsercao.
        super(acesso,
                "SOCIAL",
                new String[]{"ID_SOCIAL"},
                chave_valor);
        
        // enter tambem avanca o foco para o proximo campo
        Set conj = new HashSet(getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
        // getFocusTraversalKeys returns an unmodifiable set, so Enter is added to a HashSet copy.
        // Tab and the other default keys keep advancing focus because the copy keeps them.
        conj.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER, 0));
        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, conj);
        
        this.acesso = acesso;
        this.chave_valor = chave_valor;
        this.sav = sav;
        
        // With no outer connection the form uses acesso's connection, so the lookups and the
        // IMPRESSO update use the same connection as aposInserir and existeValor.
        if (transacao == null)
            this.transacao = acesso.getConexao();
        else
            this.transacao = transacao;
        
        // Every later step reads or writes components that initComponents creates, so it has to
        // come first.
        initComponents();
        // pnlCorpo is the first tab's panel with the titular's input fields. It is registered with
        // the superclass here and is the panel that Util.limparCampos clears.
        setRoot(pnlCorpo);
        
        // A non-admin user loses the "Novo Acompanhamento" link on the first tab and the whole
        // follow-up tab. The donations tab and the family link stay available.
        if (!Global.administrador)
        {
            lblAcompanha.setVisible(false);
            tbAbas.setEnabledAt(1, false);
        }
        
        // The combos and the three table models must exist before either branch below runs.
        // preencherGrid writes into eddyModel, eddyModel_Historico and eddyModel_Doacao, which
        // stay null until the iniciarTabela methods create them.
        preencherCombos();
        iniciarTabelaFamilia();
        iniciarTabelaHistorico();
        iniciarTabelaDoacao();
        
        // Insert branch: clears the fields, then fills in the proposed card number, today's date
        // and the default city.
        if (isInsercao())
        {
            Util.limparCampos(pnlCorpo);
            gerarCartaoCidadao();
            txtCadastro.setText(Util.hoje());
            // The city field starts with the name of the órgão's city.
            txtCidade.setText(getCidadePadrao());
        }
        else
        {
            // Edit branch: the superclass loads the stored field values for the key. id_social
            // must be taken from the key before the three grid fills, because their WHERE clauses
            // are built from that field.
            inserirValoresCampos();
            id_social = chave_valor[0];
            preencherGridFamilia();
            preencherGridHistorico();
            preencherGridDoacao();
            // gets id_social as an argument and fills the family income, member count and
            // per-capita fields, which are not loaded with the other fields.
            gerarRendaPerc(id_social);
        }
    }

    /**
     * The callback given here runs when the form closes through fechar, and also when Cancel is
     * pressed inside an outer transaction.
     */
    public void setCallback(componente.Callback callback)
    {
        this.callback = callback;
    }

    /**
     * Both save buttons call this after a successful save, so that the form is ready for the next
     * titular.
     */
    private void novoRegistro()
    {
        // A null key puts the form back into insert mode, as the constructor comment describes.
        // id_social returns to "-1", the grids are refilled empty, and the card, date and city are
        // filled in as the constructor's insert branch does.
        setChaveValor(null);
        Util.limparCampos(pnlCorpo);
        // The CPF field is in the top row of the layout and is the first thing salvar checks, so
        // input resumes there.
        txtCPF.requestFocus();
        id_social = "-1";
        // The family table and its model are rebuilt here instead of re-queried, which leaves the
        // family grid empty without a database call. The follow-up and donation grids run their
        // queries again with id "-1".
        iniciarTabelaFamilia();
        preencherGridHistorico();
        preencherGridDoacao();
        gerarCartaoCidadao();
        txtCadastro.setText(Util.hoje());
        txtCidade.setText(getCidadePadrao());
    }
  
    /**
     * Checks in this order: CPF, name, duplicate name, duplicate CPF. Only the first failing check
     * shows a message, and the result is false. The duplicate checks run only when inserting,
     * because when editing, the titular's own row would always match and block every save.
     */
    public boolean salvar()
    {           
        boolean out = true;
        // A CPF field that is empty after the mask is stripped and the text is trimmed counts as
        // missing.
        if(Util.desmascarar(txtCPF.getMask(), txtCPF.getText()).trim().equals(""))
        {
            Util.mensagemAlerta("Digite o CPF!");
            out = false;
        }
        else if (txtNome.getText().length() == 0)
        {
            JOptionPane.showMessageDialog(this, "Informe o nome do Titular !", "Atenção", JOptionPane.WARNING_MESSAGE);
            out = false;
        }
        else if (isInsercao() && isNomeExiste())
        {
            Util.mensagemAlerta("Este nome já esta cadastrado!");
            out = false;
        }
        else if (isInsercao() && isCPFExiste())
        {
            Util.mensagemAlerta("Este CPF já esta cadastrado!");
            out = false;
        }
        return out;
    }
  
    /**
     * Runs after a new titular is inserted. It copies the titular's CPF, name, parentesco,
     * profissao, escolaridade and birth date into a SOCIAL_FAMILIA row linked by id_social, which
     * camposExtrasInserir set. It then opens that row in the family dialog.
     */
    public void aposInserir()
    {
        String sql_ultimo = " SELECT MAX(ID_FAMILIA) AS ULTIMO FROM SOCIAL_FAMILIA";
        EddyDataSource.Query qry = acesso.newQuery(sql_ultimo);
        qry.next();
        
        // The new family ID is one above the current highest. For example, if MAX(ID_FAMILIA) is
        // 41, the row gets 42.
        final int id_familia = qry.getInt("ULTIMO") + 1;
        
        // These values are placed into the SQL text as is. The literal text "null" stores SQL NULL
        // for a combo with no selection, and a selected item contributes its CampoValor id.
        String id_parentesco = "null";
        if (txtParente.getSelectedIndex() != - 1)
            id_parentesco = ((CampoValor) txtParente.getSelectedItem()).getId();
        
        String id_profissao = "null";
        if (txtProfissao.getSelectedIndex() != - 1)
            id_profissao = ((CampoValor) txtProfissao.getSelectedItem()).getId();
        
        // preencherEscolaridade leaves its first item, the blank entry with code "0", selected. So
        // unless something clears the selection, this branch writes 0 here, not NULL.
        String id_escolaridade = "null";
        if (txtEscolaridade.getSelectedIndex() != - 1)
            id_escolaridade = ((CampoValor) txtEscolaridade.getSelectedItem()).getId();

        String data_nascimento = "null";
        // A birth date that Util.isDate rejects, including an empty masked field, is stored as
        // NULL.
        if (Util.isDate(txtNascimento.getText()))
            data_nascimento = Util.parseSqlDate(txtNascimento.getText());
            
        // The values follow the column list: ID, CPF placeholder, name placeholder, parentesco,
        // profissao, ID_SOCIAL, birth date, escolaridade.
        String sql = "insert into SOCIAL_FAMILIA (ID_FAMILIA, CPF, NOME, ID_PARENTESCO, ID_PROFISSAO, ID_SOCIAL, DT_NASCIMENTO, ID_ESCOLARIDADE) values (" +
                        id_familia + ", " + 
                        "?, " +
                        "?, " +
                        id_parentesco + ", " +
                        id_profissao + ", " +
                        id_social + ", " +
                        data_nascimento + "," + 
                        id_escolaridade + ")";
                
        try
        {
            // The insert goes through acesso's connection rather than transacao. It is committed
            // at once when that connection is not in autocommit mode.
            Connection conexao = acesso.getConexao();
            PreparedStatement ps = conexao.prepareStatement(sql);
            try
            {
                // Only CPF and name are bound as parameters. The CPF goes in as digits, as
                // isCPFExiste compares it.
                ps.setString(1, Util.desmascarar(txtCPF.getMask(), txtCPF.getText()).trim());
                ps.setString(2, txtNome.getText());
                ps.executeUpdate();
            }
            finally
            {
                // The statement is closed whether or not executeUpdate succeeds.
                ps.close();
            }
            if (!conexao.getAutoCommit())
                conexao.commit();
        }
        catch (SQLException e)
        {
            // The SQL error is rethrown unchecked. The family dialog below is then never opened,
            // so the grid is not refreshed.
            throw new RuntimeException(e);
        }
        
        // abre o titular recem-inserido no cadastro da composicao familiar
        alterarFamiliar(acesso, new FamiliaCad.Callback()
        {
            // FamiliaCad receives this as its new-record callback, which re-queries the family
            // grid. The dialog's own close handler, built in alterarFamiliar, recalculates the
            // income totals.
            public void acao()
            {
                preencherGridFamilia();
            }
        }, new String[]{String.valueOf(id_familia)});
    }
    
    /**
     * Compares the trimmed name text for an exact match against SOCIAL.NOME.
     */
    private boolean isNomeExiste()
    {
        return existeValor("select COUNT(*) from SOCIAL where NOME = ?", txtNome.getText().trim());
    }
    
    /**
     * Compares the CPF as it is saved: mask stripped and trimmed, the same form aposInserir binds
     * into SOCIAL_FAMILIA.
     */
    private boolean isCPFExiste()
    {
        return existeValor("select COUNT(*) from SOCIAL where CPF = ?", Util.desmascarar(txtCPF.getMask(), txtCPF.getText()).trim());
    }

    /**
     * Runs a single-parameter COUNT query and returns true for any count above zero, for example 2
     * gives true and 0 gives false. COUNT always yields exactly one row, so the single rs.next()
     * positions on it. Closing the statement in finally also closes its result set under JDBC. An
     * SQL error is rethrown unchecked.
     */
    private boolean existeValor(String sql, String valor)
    {
        try
        {
            PreparedStatement ps = acesso.getConexao().prepareStatement(sql);
            try
            {
                ps.setString(1, valor);
                ResultSet rs = ps.executeQuery();
                rs.next();
                return rs.getInt(1) != 0;
            }
            finally
            {
                ps.close();
            }
        }
        catch (SQLException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Proposes the next card number as one above the highest ID_CARTAO. For example, a highest
     * card of 120 shows 121. This is only a proposed value in an editable field. Errors are
     * printed and leave the field as it was.
     */
    private void gerarCartaoCidadao()
    {
        try
        {
            String sql_cartao = "select MAX(ID_CARTAO) + 1 AS NOVO_CARTAO from SOCIAL";
            EddyDataSource.Query qry = acesso.newQuery(sql_cartao);
            qry.next();
            txtCartao.setText(qry.getString(1));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Fills the three read-only totals from the household's SOCIAL_FAMILIA rows. It takes the ID
     * as a parameter, and the close handlers pass the current id_social field.
     */
    private void gerarRendaPerc(String id_social)
    {
        String Resultado = "";
        String Quantidade = "";
        String Total_renda_familiar= "";
        
        try
        {
            // count(id_social) counts the household's member rows, and the first column divides
            // the income sum by that count. For example, members earning 1200, 600 and 0 give a
            // total of 1800, 3 residents and 600 per capita.
            String sql_renda = "select sum(vl_renda)/ count(id_social) as total, count(id_social) as quant_pessoa, sum(vl_renda) as total_renda_familiar\n" +
                               "from social_familia\n" +
                               "where id_social = " + id_social;
            EddyDataSource.Query qry = acesso.newQuery(sql_renda);
            qry.next();
            
            double rendaPerCapita = qry.getDouble(1);
            Quantidade = qry.getString(2);
            double rendaTotal = qry.getDouble(3);
                
            // getCurrencyInstance uses the JVM's default locale, so the currency symbol and
            // separators of both income fields follow that locale.
            NumberFormat nf = NumberFormat.getCurrencyInstance();           
            Resultado = nf.format(rendaPerCapita);
            Total_renda_familiar = nf.format(rendaTotal);
            txtRendaFamilia.setText(Total_renda_familiar);
            txtRendaPerc.setText(Resultado);
            txtTotalMorador.setText(Quantidade);
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Opens a modal dialog to add a follow-up record to the household whose ID is passed.
     * setVisible blocks until the panel calls callbackFechar, which disposes the dialog.
     * callbackNovoRegistro is passed through to HistoricoCad unchanged.
     */
    public static void cadastrarHistorico(Acesso acesso, HistoricoCad.Callback callbackNovoRegistro, String id)
    {
        final JDialog dlg = new JDialog();
        componente.Callback callbackFechar = new componente.Callback()
        {
            public void acao()
            {
                dlg.dispose();
            }
        };
        dlg.setModal(true);
        dlg.setTitle("Acompanhamento - Inclusão");
        dlg.setSize(500, 550);
        // Centres the dialog on the screen. With a 1366-pixel-wide screen, (1366 - 500) is 866,
        // and integer division by 2 gives x = 433.
        Dimension dimension = dlg.getToolkit().getScreenSize();  
        int x = (int) (dimension.getWidth()-dlg.getSize().getWidth())/2;  
        int y = (int) (dimension.getHeight()-dlg.getSize().getHeight())/2;  
        dlg.setLocation(x, y);  
        // Passing a single String ID selects HistoricoCad's constructor for a new record.
        // alterarHistorico passes the key array instead.
        HistoricoCad pnl = new HistoricoCad(acesso, callbackNovoRegistro, id);
        pnl.setCallback(callbackFechar);
        dlg.setContentPane(pnl);
        dlg.setVisible(true);        
    }

    /**
     * Same modal dialog and centring as cadastrarHistorico, but the key array opens the existing
     * record whose key is double-clicked in the follow-up grid.
     */
    public static void alterarHistorico(Acesso acesso, HistoricoCad.Callback callbackNovoRegistro, String[] chave)
    {
        final JDialog dlg = new JDialog();
        componente.Callback callbackFechar = new componente.Callback()
        {
            public void acao()
            {
                dlg.dispose();
            }
        };
        dlg.setModal(true);
        dlg.setTitle("Acompanhamento - alteração");
        dlg.setSize(500, 550);
        Dimension dimension = dlg.getToolkit().getScreenSize();  
        int x = (int) (dimension.getWidth()-dlg.getSize().getWidth())/2;  
        int y = (int) (dimension.getHeight()-dlg.getSize().getHeight())/2;  
        dlg.setLocation(x, y);  
        HistoricoCad pnl = new HistoricoCad(acesso, callbackNovoRegistro, chave);
        pnl.setCallback(callbackFechar);
        dlg.setContentPane(pnl);
        dlg.setVisible(true);        
    }
    
    /**
     * Same modal pattern for a new donation, in a smaller 505 by 320 dialog, with DoacaoCad
     * getting the household ID.
     */
    public static void cadastrarDoacao(Acesso acesso, DoacaoCad.Callback callbackNovoRegistro, String id)
    {
        final JDialog dlg = new JDialog();
        componente.Callback callbackFechar = new componente.Callback()
        {
            public void acao()
            {
                dlg.dispose();
            }
        };
        dlg.setModal(true);
        dlg.setTitle("Doação - Inclusão");
        dlg.setSize(505, 320);
        Dimension dimension = dlg.getToolkit().getScreenSize();  
        int x = (int) (dimension.getWidth()-dlg.getSize().getWidth())/2;  
        int y = (int) (dimension.getHeight()-dlg.getSize().getHeight())/2;  
        dlg.setLocation(x, y);  
        DoacaoCad pnl = new DoacaoCad(acesso, callbackNovoRegistro, id);
        pnl.setCallback(callbackFechar);
        dlg.setContentPane(pnl);
        dlg.setVisible(true);        
    }
    
    /**
     * Opens an existing donation, identified by the ID_DOACAO key taken from the donation grid's
     * selected row, in the same 505 by 320 modal dialog.
     */
    public static void alterarDoacao(Acesso acesso, DoacaoCad.Callback callbackNovoRegistro, String[] chave)
    {
        final JDialog dlg = new JDialog();
        componente.Callback callbackFechar = new componente.Callback()
        {
            public void acao()
            {
                dlg.dispose();
            }
        };
        dlg.setModal(true);
        dlg.setTitle("Doação - alteração");
        dlg.setSize(505, 320);
        Dimension dimension = dlg.getToolkit().getScreenSize();  
        int x = (int) (dimension.getWidth()-dlg.getSize().getWidth())/2;  
        int y = (int) (dimension.getHeight()-dlg.getSize().getHeight())/2;  
        dlg.setLocation(x, y);  
        DoacaoCad pnl = new DoacaoCad(acesso, callbackNovoRegistro, chave);
        pnl.setCallback(callbackFechar);
        dlg.setContentPane(pnl);
        dlg.setVisible(true);        
    }
    
    // cadastro da composicao familiar
    
    private void cadastrarFamiliar(Acesso acesso, FamiliaCad.Callback callbackNovoRegistro, String id)
    {
        final JDialog dlg = new JDialog();
        componente.Callback callbackFechar = new componente.Callback()
        {
            // Unlike the static dialogs, the family dialogs are instance methods because closing
            // them recalculates this form's income totals. The totals are recalculated before the
            // dialog is disposed, using id_social as it is at that moment.
            public void acao()
            {
                gerarRendaPerc(id_social);
                dlg.dispose();
            }
        };
        dlg.setModal(true);
        dlg.setTitle("Composição Familiar - Inclusão");
        dlg.setSize(500, 550);
        Dimension dimension = dlg.getToolkit().getScreenSize();  
        int x = (int) (dimension.getWidth()-dlg.getSize().getWidth())/2;  
        int y = (int) (dimension.getHeight()-dlg.getSize().getHeight())/2;  
        dlg.setLocation(x, y);  
        FamiliaCad pnl = new FamiliaCad(acesso, callbackNovoRegistro, id);
        pnl.setCallback(callbackFechar);
        dlg.setContentPane(pnl);
        dlg.setVisible(true);        
    }

    /**
     * Opens an existing family member by key. It is used for a double-click in the family grid
     * and, from aposInserir, for the titular's own new family row.
     */
    private void alterarFamiliar(Acesso acesso, FamiliaCad.Callback callbackNovoRegistro, String[] chave)
    {
        final JDialog dlg = new JDialog();
        componente.Callback callbackFechar = new componente.Callback()
        {
            public void acao()
            {
                gerarRendaPerc(id_social);
                dlg.dispose();
            }
        };
        dlg.setModal(true);
        dlg.setTitle("Composição Familiar - Alteração");
        dlg.setSize(500, 550);
        Dimension dimension = dlg.getToolkit().getScreenSize();  
        int x = (int) (dimension.getWidth()-dlg.getSize().getWidth())/2;  
        int y = (int) (dimension.getHeight()-dlg.getSize().getHeight())/2;  
        dlg.setLocation(x, y);  
        FamiliaCad pnl = new FamiliaCad(acesso, callbackNovoRegistro, chave);
        pnl.setCallback(callbackFechar);
        dlg.setContentPane(pnl);
        dlg.setVisible(true);        
    }

    /**
     * Returns the name of the city linked to the CONTABIL_ORGAO row through ID_CIDADE, taking only
     * the first row the join returns. If there is no row or the query fails, it returns an empty
     * string.
     */
    private String getCidadePadrao()
    {
        String saida = "";
        String sql = " SELECT C.NOME FROM CIDADE C  INNER JOIN CONTABIL_ORGAO O ON O.ID_CIDADE = C.ID_CIDADE";
        
        try
        {
            EddyDataSource.Query qry = acesso.newQuery(sql);
            if (qry.next())
            {
                saida = qry.getString("NOME");
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return saida;
    }
    
    /**
     * Runs once, from the constructor. novoRegistro does not refill the combos, so their items
     * persist across records.
     */
    private void preencherCombos()
    {
        preencherTipoTrabalho();
        preencherTipoMoradia();
        preencherProfissao();
        preencherUF();
        preencherEstCivil();
        preencherEscolaridade();
        preencherParentesco();
    }

    private void preencherParentesco()
    {
        try
        {  
            // This query goes through transacao, so with an outer transaction it reads through the
            // caller's connection.
            final ResultSet qry = transacao.createStatement()
                .executeQuery("select ID_PARENTESCO, NOME " +
                "from SOCIAL_PARENTESCO " +
                "order by NOME");
            // Each item shows NOME and carries ID_PARENTESCO as its id, the value aposInserir
            // reads back.
            while (qry.next())
                txtParente.addItem(new CampoValor(qry.getString(2), qry.getString(1)));        
            // Only the ResultSet is kept, so its statement is reached through getStatement in
            // order to close it.
            qry.getStatement().close();
        }
        catch (Exception e)
        {
            // A lookup failure is rethrown unchecked and aborts construction of the form.
            throw new RuntimeException(e);
        }
        // Leaves nothing selected, so aposInserir writes NULL for parentesco unless the user picks
        // an entry.
        txtParente.setSelectedIndex(-1);
    }

    /**
     * Fixed housing types with codes 1 to 5, plus a blank last item whose id is null. No selection
     * is set, and Swing's default combo model selects the first item added when none is selected,
     * so "PRÓPRIA" shows unless something else changes it.
     */
    private void preencherTipoMoradia()
    {
        txtMoradia.addItem(new CampoValor("PRÓPRIA", "1"));
        txtMoradia.addItem(new CampoValor("ALUGADA", "2"));
        txtMoradia.addItem(new CampoValor("CEDIDA", "3"));
        txtMoradia.addItem(new CampoValor("PROVISÓRIA", "4"));
        txtMoradia.addItem(new CampoValor("FINANCIADA", "5"));
        txtMoradia.addItem(new CampoValor("", (String) null));
    }

    /**
     * Fixed work types with codes 1 to 6 and a blank last item with a null id. As with housing,
     * the default model leaves the first item, "COM VINCULO", selected.
     */
    private void preencherTipoTrabalho()
    {
        txtTrabalho.addItem(new CampoValor("COM VINCULO", "1"));
        txtTrabalho.addItem(new CampoValor("SEM VINCULO", "2"));
        txtTrabalho.addItem(new CampoValor("DESEMPREGADO", "3"));
        txtTrabalho.addItem(new CampoValor("APOSENTADO", "4"));
        txtTrabalho.addItem(new CampoValor("BENEFÍCIO", "5"));
        txtTrabalho.addItem(new CampoValor("PENSIONISTA", "6"));
        txtTrabalho.addItem(new CampoValor("", (String) null));
    }

    private void preencherEstCivil()
    {
        // The two arrays are paired by index and must keep the same length (7) and order. For
        // example, index 1 is "Solteiro(a)" with code "7" and index 2 is "Casado(a)" with code
        // "1". The blank first entry has code "0".
        String[] siglaCivil    = new String[]{"0","7","1","2","3","4","5"};
        String[] descricaoCivil =
        {"","Solteiro(a)","Casado(a)","Viúvo(a)","Desquitado(a)","Divorciado(a)",
                "Maritalmente"};
        for(int i=0; i<descricaoCivil.length; i++)
        {
            txtEstadoCivil.addItem(new CampoValor(descricaoCivil[i],siglaCivil[i]));
        }
        // Clears the default first-item selection, so a new record starts with no marital status
        // chosen.
        txtEstadoCivil.setSelectedIndex(-1);
    }

    private void preencherEscolaridade()
    {
        // 15 codes paired by index with the 15 descriptions below: blank is "0", "Analfabeto(a)"
        // is "14", and the rest run from "1" to "13" in list order. A new entry must be added to
        // both arrays at the same position.
        String[] codGrau_instrucao    = new String[]{"0","14","1","2","3","4","5","6","7","8","9","10","11","12","13"};
        String[] descricaoGrau_instrucao =
        {"","Analfabeto(a)","Até 4a. série do 1o. Grau Incompleto","Até 4a. série do 1o. Grau Completo",
        "De 5o. a 9o. série do 1o. Grau Incompleto","De 5o. a 9o. série do 1o. Grau Completo",
        "Ensino Medio Incompleto","Ensino Médio Completo","Superior Incompleto","Superior Completo",
        "Pós-Graduação Lato Sensu","Mestrado","Doutorado","Pós-Doutorado","Livre Docente"};
        for(int i=0; i<descricaoGrau_instrucao.length; i++)
        {
          txtEscolaridade.addItem(new CampoValor(descricaoGrau_instrucao[i],codGrau_instrucao[i]));
        }
    }
    
    private void preencherProfissao()
    {
        try
        {  
            final ResultSet qry = transacao.createStatement().executeQuery("select ID_PROFISSAO, NOME from PROFISSAO order by NOME");
            while (qry.next())
                txtProfissao.addItem(new CampoValor(qry.getString(2), qry.getString(1)));        
            qry.getStatement().close();
       } catch (Exception e) {
            throw new RuntimeException(e);
       }
       txtProfissao.setSelectedIndex(-1);
    }
 
    private void preencherUF() 
    {
        // The display array below is identical to this one, so each item shows and stores the same
        // two-letter code. There are 27 entries.
        String[] siglaEstados = {"AC", "AL", "AM", "AP", "BA", "CE", "DF", "ES",
                                "GO", "MA", "MG", "MS", "MT", "PA", "PB", "PE", "PI", "PR",
                                "RJ", "RN", "RO", "RR", "RS", "SC", "SE", "SP", "TO"};
        
        String[] nomeEstados = { "AC", "AL", "AM", "AP", "BA", "CE", "DF", "ES", "GO", "MA", "MG",
                                "MS", "MT", "PA", "PB", "PE", "PI", "PR", "RJ", "RN", "RO",
                                "RR", "RS", "SC", "SE", "SP", "TO" };
       
        for (int i = 0; i < nomeEstados.length; i++) 
        {
            txtUF.addItem(new CampoValor(nomeEstados[i], siglaEstados[i]));
        }
        
        // Index 25 is SP in the list above. Adding or removing a state before it shifts the
        // default.
        txtUF.setSelectedIndex(25);
    }    
    
    /**
     * Gives the superclass the ID_SOCIAL value for a new row: one above the current highest, for
     * example 57 becomes 58. Storing it in id_social as well is what lets aposInserir link the
     * titular's family row and lets the link handlers set the form's key after saving.
     */
    public CampoValor[] camposExtrasInserir()
    {
        CampoValor[] out = new CampoValor[1];
        
        String sql_ultimo = " SELECT MAX(ID_SOCIAL) AS ULTIMO FROM SOCIAL";
        EddyDataSource.Query qry = acesso.newQuery(sql_ultimo);
        qry.next();
        int ultimo = qry.getInt("ULTIMO") + 1;
        
        id_social = String.valueOf(ultimo);
        
        out[0] = new CampoValor();

        out[0].setCampoValor("ID_SOCIAL", id_social);
        
        return out;
    }

    /**
     * No extra columns are added to the save beyond the bound fields.
     */
    public CampoValor[] camposExtrasSalvar()
    {
        return null;
    }
    
    /**
     * The superclass's close runs first, then the caller's callback, if one was set.
     */
    public void fechar()
    {
        super.fechar();
        if (callback != null)
            callback.acao();
    }
    
    // composicao Familiar

    private String sql_beneficio = "(select count(B.ID_BENEFICIO) from SOCIAL_BENEFICIO_FAMILIA B where B.ID_FAMILIA =F.ID_FAMILIA)";
    
    /**
     * Selects CPF, name, relationship name, benefit count, income and ID_FAMILIA. The first five
     * fill the grid columns and ID_FAMILIA is the key column named in chaveFamilia. The text ends
     * without a WHERE clause because preencherGridFamilia appends the household filter.
     */
    private String gridFamilia_sql =
        "select F.CPF, F.NOME, PA.NOME, " + sql_beneficio + ", F.VL_RENDA, F.ID_FAMILIA " +
                " from SOCIAL_FAMILIA F\n" +
                "left join SOCIAL_PARENTESCO PA on PA.ID_PARENTESCO = F.ID_PARENTESCO\n" +
                "left join PROFISSAO PR on PR.ID_PROFISSAO = F.ID_PROFISSAO\n";
    
    /**
     * Key column names passed to preencherGrid. For each row it collects these values into
     * chaveValorFamilia.
     */
    private String[] chaveFamilia = new String[]{"ID_FAMILIA"};
    /**
     * Replaced by a new model each time iniciarTabelaFamilia runs, including from novoRegistro.
     */
    private EddyTableModel eddyModel;
    private JTable tblFamilia;
    /**
     * One String[] key per grid row, in row order, read back by the selected row index on
     * double-click.
     */
    private Vector chaveValorFamilia = new Vector();
    
    /**
     * Builds a new JTable with five columns and places it in scrlFamilia, discarding any previous
     * table and its rows. The double-click handler is attached to this new table.
     */
    private void iniciarTabelaFamilia()
    {
        tblFamilia = new JTable();
        
        JTableHeader header = tblFamilia.getTableHeader();
        // A preferred width of 0 lets the layout set the width while fixing the header height at
        // 15 pixels.
        header.setPreferredSize(new Dimension(0, 15));
        
        tblFamilia.setFont(new Font("Dialog", Font.PLAIN, 11));
        scrlFamilia.setViewportView(tblFamilia);

        eddyModel = new EddyTableModel();

        EddyTableModel.Column c;

        c = new EddyTableModel.Column();
        c.setColumn("CPF");
        c.setAlign(SwingConstants.LEFT);
        c.setDataType(Types.VARCHAR);
        eddyModel.addColumn(c);

        c = new EddyTableModel.Column();
        c.setColumn("NOME");
        c.setAlign(SwingConstants.LEFT);
        c.setDataType(Types.VARCHAR);
        eddyModel.addColumn(c);

        c = new EddyTableModel.Column();
        c.setColumn("PARENTESCO");
        c.setAlign(SwingConstants.LEFT);
        c.setDataType(Types.VARCHAR);
        eddyModel.addColumn(c);

        c = new EddyTableModel.Column();
        c.setColumn("BENEFÍCIO");
        c.setAlign(SwingConstants.LEFT);
        c.setDataType(Types.VARCHAR);
        eddyModel.addColumn(c);

        c = new EddyTableModel.Column();
        c.setColumn("RENDA R$");
        c.setAlign(SwingConstants.RIGHT);
        c.setDataType(Types.VARCHAR);
        eddyModel.addColumn(c);


        tblFamilia.setModel(eddyModel);

        // Widths are indexed by column position, so adding a column without adding a width here
        // makes the loop below go past the array.
        int[] tamanhoColunas = new int[]{60, 200, 80, 80, 80}; 

        for (int i = 0; i < tblFamilia.getColumnModel().getColumnCount(); i++)
        {
            tblFamilia.getColumnModel().getColumn(i).setCellRenderer(new EddyTableCellRenderer());
            tblFamilia.getColumnModel().getColumn(i).setPreferredWidth(tamanhoColunas[i]);
        }
        
        // A double-click uses the selected view row as the index into chaveValorFamilia. The two
        // stay aligned only while the table shows the rows in query order. When that dialog
        // closes, the income totals are recalculated.
        tblFamilia.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evt)
            {
                switch (evt.getClickCount())
                {
                    case 2:
                        {
                            String[] id = (String[]) chaveValorFamilia.get(tblFamilia.getSelectedRow());
                            alterarFamiliar(acesso, new FamiliaCad.Callback()
                            {
                                public void acao()
                                {
                                    preencherGridFamilia();
                                }
                            }, id);
                            break;
                        }
                }
            }
        });
    }

    /**
     * The key list is replaced before the fill, so keys from an earlier household or fill do not
     * remain ahead of the new rows.
     */
    private void preencherGridFamilia()
    {
        String sql = gridFamilia_sql + "\nwhere F.ID_SOCIAL = " + id_social;
        chaveValorFamilia = new Vector();
        ModeloAbstratoBusca.preencherGrid(acesso, eddyModel, sql, chaveFamilia, chaveValorFamilia);
        aposPreencherGrid();
    }

    /**
     * Installs its own CalcGrid and runs it at once, so any CalcGrid set earlier through
     * setCalcGrid is replaced on each family grid fill.
     */
    private void aposPreencherGrid()
    {
        setCalcGrid( new CalcGrid()
        {
            public void calc(EddyTableModel eddyModel, List chave)
            {
                String[] c;
                for (int i = 0; i < eddyModel.getRowCount(); i++)
                {
                    c = (String[]) chave.get(i);
                    // c[0] is the row's ID_FAMILIA. isAtivo runs one query per row, and members
                    // that are not active are drawn in red.
                    if (! isAtivo(Util.extrairInteiro(c[0])))
                        eddyModel.getRow(i).setRowForeground(Color.RED);
                    // formata renda
                    eddyModel.setValueAt(Util.parseSqlToBrFloat(eddyModel.getValueAt(i, 4)), i, 4);
                    // The model is changed directly, so the cell update is fired to make the table
                    // repaint the reformatted income.
                    eddyModel.fireTableCellUpdated(i, 4);
                }
            }
        });
        
        // Always true here, since calcGrid was set just above.
        if (calcGrid != null)
        {
            calcGrid.calc(eddyModel, chaveValorFamilia);
        }
    }
    
    /**
     * True only when ATIVO is exactly "S". Any other stored value marks the member as inactive.
     */
    private boolean isAtivo(int id)
    {
        String sql = "select ATIVO from SOCIAL_FAMILIA where ID_FAMILIA = " + id;
        EddyDataSource.Query qry = acesso.newQuery(sql);
        qry.next();
        return qry.getString(1).equals("S");
    }
    
    // atendimento
    
    private String gridHistorico_sql = 
        "select H.DATA, H.PROBLEMATICA, F.NOME, H.ID_HISTORICO from SOCIAL_HISTORICO H\n" +
                "left join SOCIAL_FUNCIONARIO F on F.ID_FUNCIONARIO = H.ID_FUNCIONARIO";
    
    /**
     * ID_HISTORICO is the fourth column selected but is kept only as the row key, not shown.
     */
    private String[] chaveHistorico = new String[]{"ID_HISTORICO"};
    private EddyTableModel eddyModel_Historico;
    private JTable tblHistorico;
    private Vector chaveValorHistorico = new Vector();
    
    /**
     * Builds the follow-up table with three visible columns (date, problem, staff member) in
     * scrlHistorico. Its widths of 50, 500 and 110 follow the same position-indexed rule as the
     * family table.
     */
    private void iniciarTabelaHistorico()
    {
        tblHistorico = new JTable();
        final JTableHeader header = tblHistorico.getTableHeader();
        header.setPreferredSize(new Dimension(0, 15));
        tblHistorico.setFont(new Font("Dialog", Font.PLAIN, 11));
        scrlHistorico.setViewportView(tblHistorico);
        
        eddyModel_Historico = new EddyTableModel();
        
        EddyTableModel.Column c;

        c = new EddyTableModel.Column();
        c.setColumn("DATA");
        c.setAlign(SwingConstants.LEFT);
        c.setDataType(Types.VARCHAR);
        eddyModel_Historico.addColumn(c);

        c = new EddyTableModel.Column();
        c.setColumn("PROBLEMÁTICA");
        c.setAlign(SwingConstants.LEFT);
        c.setDataType(Types.VARCHAR);
        eddyModel_Historico.addColumn(c);

        c = new EddyTableModel.Column();
        c.setColumn("ACOMPANHADO POR");
        c.setAlign(SwingConstants.LEFT);
        c.setDataType(Types.VARCHAR);
        eddyModel_Historico.addColumn(c);
        
        tblHistorico.setModel(eddyModel_Historico);


        int[] tamanhoColunas = new int[]{50, 500, 110}; 

        for(int i = 0; i < tblHistorico.getColumnModel().getColumnCount(); i++)
        {
            tblHistorico.getColumnModel().getColumn(i).setCellRenderer(new EddyTableCellRenderer());
            tblHistorico.getColumnModel().getColumn(i).setPreferredWidth(tamanhoColunas[i]);
        }
        
        // A double-click opens the selected follow-up for editing. The row index is used as the
        // key list index, and the callback re-queries the grid and brings the follow-up tab back
        // to the front.
        tblHistorico.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evt)
            {
                switch (evt.getClickCount())
                {
                    case 2:
                        {
                            String[] id = (String[]) chaveValorHistorico.get(tblHistorico.getSelectedRow());
                            alterarHistorico(acesso, new HistoricoCad.Callback()
                            {
                                public void acao()
                                {
                                    preencherGridHistorico();
                                    tbAbas.setSelectedIndex(1);
                                }
                            }, id);
                            break;
                        }
                }
            }
        });
    }

    /**
     * Rows come back ordered by date, and the key list is rebuilt in that same order.
     */
    private void preencherGridHistorico()
    {
        String sql = gridHistorico_sql + "\nwhere H.ID_SOCIAL = " + id_social + " order by H.DATA";
        chaveValorHistorico = new Vector();
        ModeloAbstratoBusca.preencherGrid(acesso, eddyModel_Historico, sql, chaveHistorico, chaveValorHistorico);
        aposPreencherHistorico();
    }

    /**
     * Rewrites each date cell in column 0 with Util.parseSqlToBrDate and fires an update so the
     * table repaints it.
     */
    private void aposPreencherHistorico()
    {
        for (int i = 0; i < eddyModel_Historico.getRowCount(); i++)
        {
            eddyModel_Historico.setValueAt(Util.parseSqlToBrDate(eddyModel_Historico.getValueAt(i, 0)), i, 0);
            eddyModel_Historico.fireTableCellUpdated(i, 0);
        }
    }    
    
    // Doacao
    private String gridDoacao_sql = 
        "select d.IMPRESSO, d.DATA, d.ID_MATERIAL, m.NOME, d.QUANTIDADE, d.VALOR, f.NOME, d.ID_DOACAO from SOCIAL_DOACAO d\n" +
                "left join SOCIAL_FAMILIA f on f.ID_FAMILIA = d.ID_FAMILIA\n" +
                "left join SOCIAL_MATERIAL m on m.ID_MATERIAL = d.ID_MATERIAL\n";
    
    /**
     * ID_DOACAO is the last selected column and serves only as the row key. It is passed to
     * updateImpresso and to alterarDoacao.
     */
    private String[] chaveDoacao = new String[]{"ID_DOACAO"};
    private EddyTableModel eddyModel_Doacao;
    private JTable tblDoacao;
    private Vector chaveValorDoacao = new Vector();
  
    /**
     * Builds the donation table from seven of the eight selected columns, in order: printed flag,
     * date, material ID, material name, quantity, value and the family member who received it.
     */
    private void iniciarTabelaDoacao()
    {
        tblDoacao = new JTable();
        final JTableHeader header = tblDoacao.getTableHeader();
        header.setPreferredSize(new Dimension(0, 15));
        tblDoacao.setFont(new Font("Dialog", Font.PLAIN, 11));
        scrlDoacao.setViewportView(tblDoacao);
        
        eddyModel_Doacao = new EddyTableModel();
        
        EddyTableModel.Column c;

        c = new EddyTableModel.Column();
        c.setColumn("Imp.");
        c.setAlign(SwingConstants.CENTER);
        c.setDataType(Types.BOOLEAN);
        eddyModel_Doacao.addColumn(c);

        c = new EddyTableModel.Column();
        c.setColumn("DATA");
        c.setAlign(SwingConstants.LEFT);
        c.setDataType(Types.VARCHAR);
        eddyModel_Doacao.addColumn(c);

        c = new EddyTableModel.Column();
        c.setColumn("MATERIAL");
        c.setAlign(SwingConstants.LEFT);
        c.setDataType(Types.VARCHAR);
        eddyModel_Doacao.addColumn(c);

        c = new EddyTableModel.Column();
        c.setColumn("DESCRIÇÃO");
        c.setAlign(SwingConstants.LEFT);
        c.setDataType(Types.VARCHAR);
        eddyModel_Doacao.addColumn(c);

        c = new EddyTableModel.Column();
        c.setColumn("QUANTIDADE");
        c.setAlign(SwingConstants.RIGHT);
        c.setDataType(Types.NUMERIC);
        eddyModel_Doacao.addColumn(c);

        c = new EddyTableModel.Column();
        c.setColumn("VALOR");
        c.setAlign(SwingConstants.RIGHT);
        c.setDataType(Types.NUMERIC);
        eddyModel_Doacao.addColumn(c);

        c = new EddyTableModel.Column();
        c.setColumn("RECEBIDO POR");
        c.setAlign(SwingConstants.LEFT);
        c.setDataType(Types.VARCHAR);
        eddyModel_Doacao.addColumn(c);
        
        tblDoacao.setModel(eddyModel_Doacao);


        // Seven widths for seven columns, with the checkbox column at only 5 pixels.
        int[] tamanhoColunas = new int[]{5, 50, 30, 150, 40, 40, 80}; 

        for (int i = 0; i < tblDoacao.getColumnModel().getColumnCount(); i++)
        {
            // Column 0 holds Boolean values after aposPreencherDoacao, so it uses the table's
            // Boolean renderer to draw a checkbox. The other columns use EddyTableCellRenderer.
            if (i == 0)
            {
                tblDoacao.getColumnModel().getColumn(i).setCellRenderer(tblDoacao.getDefaultRenderer(Boolean.class));
            }
            else
            {
                tblDoacao.getColumnModel().getColumn(i).setCellRenderer(new EddyTableCellRenderer());
            }
            tblDoacao.getColumnModel().getColumn(i).setPreferredWidth(tamanhoColunas[i]);
        }
        
        // The shared chkImprimir checkbox edits column 0. Toggling it writes the printed flag to
        // the database straight away, without waiting for a form save, using the key of the
        // selected row. That row is the one that was clicked to start the edit.
        tblDoacao.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(chkImprimir));
        chkImprimir.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                String[] id = (String[]) chaveValorDoacao.get(tblDoacao.getSelectedRow());
                updateImpresso(chkImprimir.isSelected(), Util.extrairInteiro(id[0]));
            }
        });
        
        // A double-click opens the selected donation for editing. The callback re-queries the
        // donation grid and brings the donation tab (index 2) back to the front.
        tblDoacao.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evt)
            {
                switch (evt.getClickCount())
                {
                    case 2:
                        {
                            String[] id = (String[]) chaveValorDoacao.get(tblDoacao.getSelectedRow());
                            alterarDoacao(acesso, new DoacaoCad.Callback()
                            {
                                public void acao()
                                {
                                    preencherGridDoacao();
                                    tbAbas.setSelectedIndex(2);
                                }
                            }, id);
                            break;
                        }
                }
            }
        });
    }
    
    /**
     * Hook for post-processing a filled grid, given the model and the row-aligned key list.
     */
    public static abstract class CalcGrid
    {
        public abstract void calc(EddyTableModel eddyModel, List chave);
    }
    
    /**
     * Set by setCalcGrid. In this class, aposPreencherGrid sets it on every family fill.
     */
    private CalcGrid calcGrid = null;
    /**
     * A single checkbox used by DefaultCellEditor for every row of the printed column. Its
     * ActionListener, added in iniciarTabelaDoacao, does the database write.
     */
    private final JCheckBox chkImprimir = new JCheckBox();
    
    public void setCalcGrid(CalcGrid calcGrid)
    {
        this.calcGrid = calcGrid;
    }

    /**
     * Sets SOCIAL_DOACAO.IMPRESSO for one donation through transacao. For example, checking the
     * box on the row whose key is 15 writes 'S' for ID_DOACAO 15, and unchecking it writes 'N'.
     */
    private void updateImpresso(boolean impresso, int id)
    {
        try
        {
            // "S" and "N" are the same flags aposPreencherDoacao turns back into checkbox states.
            String imp = impresso ? "S" : "N";
            String sql_update =
                "update SOCIAL_DOACAO set IMPRESSO = " + Util.quotarStr(imp) + "\n" +
                "where ID_DOACAO = " + id;
                
            PreparedStatement ps = transacao.prepareStatement(sql_update);
            try
            {
                ps.execute();
            }
            finally
            {
                ps.close();
            }
            // Inside an outer transaction (a savepoint was received) the flag stays pending with
            // the rest of it, so Cancel's rollback to the savepoint also undoes it. Otherwise,
            // outside autocommit, the commit makes it permanent.
            if (sav == null && !transacao.getAutoCommit())
                transacao.commit();
        }
        catch (SQLException ex)
        {
            try
            {
                // On failure only a transaction of the form's own is rolled back; an outer one is
                // left to its owner. The original exception is then rethrown unchecked.
                if (sav == null)
                    transacao.rollback();
            }
            catch (SQLException ex2)
            {
                ex2.printStackTrace();
            }
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Loads the household's donations in date order and rebuilds the key list in the same row
     * order.
     */
    private void preencherGridDoacao()
    {
        String sql = gridDoacao_sql + "\nwhere d.ID_SOCIAL = " + id_social + " order by d.DATA";
        chaveValorDoacao = new Vector();
        ModeloAbstratoBusca.preencherGrid(acesso, eddyModel_Doacao, sql, chaveDoacao, chaveValorDoacao);
        aposPreencherDoacao();
    }
    
    /**
     * Replaces the stored "S"/"N" text in column 0 with a Boolean so the renderer shows a
     * checkbox: "S" is checked and any other value is unchecked. The cell is marked editable so
     * the checkbox editor can open. The date in column 1 is reformatted for display.
     */
    private void aposPreencherDoacao()
    {
        for (int i = 0; i < eddyModel_Doacao.getRowCount(); i++)
        {
            String impresso = Util.extrairStr(eddyModel_Doacao.getRow(i).getCell(0).getData());
            eddyModel_Doacao.setValueAt(impresso.equals("S"), i, 0);
            eddyModel_Doacao.getCellAt(i, 0).setEditable(true);
            eddyModel_Doacao.setValueAt(Util.parseSqlToBrDate(eddyModel_Doacao.getValueAt(i, 1)), i, 1);
            eddyModel_Doacao.fireTableCellUpdated(i, 1);
        }
        // One full data-changed event after the loop repaints every row, including the column 0
        // values that were not fired individually.
        eddyModel_Doacao.fireTableDataChanged();
    }

    /**
     * Creates the three tabs and the bottom button bar and wires each listener to the handler
     * methods below. Input components are given upper-case names such as CPF, NOME and
     * DT_NASCIMENTO, the same identifiers this class uses in its SQL.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        tbAbas = new JTabbedPane();
        jPanel1 = new JPanel();
        pnlCorpo = new JPanel();
        jLabel25 = new JLabel();
        txtNascimento = new EddyFormattedTextField();
        txtFone = new EddyFormattedTextField();
        jScrollPane1 = new JScrollPane();
        txtObservacao = new JTextArea();
        jLabel30 = new JLabel();
        jLabel33 = new JLabel();
        txtConjuge = new JTextField();
        jLabel31 = new JLabel();
        txtMoradia = new JComboBox();
        jLabel27 = new JLabel();
        txtNome = new JTextField();
        txtEstadoCivil = new JComboBox();
        jLabel32 = new JLabel();
        scrlFamilia = new JScrollPane();
        jLabel34 = new JLabel();
        txtProfissao = new JComboBox();
        txtCPF = new EddyFormattedTextField();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel35 = new JLabel();
        jLabel36 = new JLabel();
        txtEndereco = new JTextField();
        jPanel5 = new JPanel();
        jLabel29 = new JLabel();
        txtCadastro = new EddyFormattedTextField();
        jLabel28 = new JLabel();
        txtValor1 = new EddyNumericField();
        jLabel26 = new JLabel();
        txtValor = new EddyNumericField();
        jLabel37 = new JLabel();
        txtCrianca = new EddyNumericField();
        jLabel38 = new JLabel();
        txtAdolescente = new EddyNumericField();
        jLabel39 = new JLabel();
        txtIdoso = new EddyNumericField();
        jLabel40 = new JLabel();
        txtDeficiente = new EddyNumericField();
        jSeparator2 = new JSeparator();
        jSeparator3 = new JSeparator();
        lbFileChooser17 = new EddyLinkLabel();
        txtCartao = new JTextField();
        jLabel15 = new JLabel();
        lblAcompanha = new EddyLinkLabel();
        jSeparator4 = new JSeparator();
        jLabel49 = new JLabel();
        txtRendaFamilia = new JTextField();
        jLabel50 = new JLabel();
        jLabel51 = new JLabel();
        txtTotalMorador = new JTextField();
        txtRendaPerc = new JTextField();
        txtNumero = new EddyNumericField();
        jLabel41 = new JLabel();
        jLabel42 = new JLabel();
        txtBairro = new JTextField();
        jLabel43 = new JLabel();
        txtCep = new EddyFormattedTextField();
        jLabel44 = new JLabel();
        txtTrabalho = new JComboBox();
        jLabel45 = new JLabel();
        txtCidade = new JTextField();
        txtUF = new JComboBox();
        jLabel46 = new JLabel();
        jLabel48 = new JLabel();
        txtEscolaridade = new JComboBox();
        txtRG = new JTextField();
        jLabel47 = new JLabel();
        txtParente = new JComboBox();
        jLabel52 = new JLabel();
        jPanel2 = new JPanel();
        scrlHistorico = new JScrollPane();
        lbFileChooser19 = new EddyLinkLabel();
        jPanel3 = new JPanel();
        scrlDoacao = new JScrollPane();
        lbFileChooser20 = new EddyLinkLabel();
        pnlBaixo = new JPanel();
        btnSalvarFechar = new JButton();
        btnCancelar = new JButton();
        btnIncluir = new JButton();

        setBackground(new Color(255, 255, 255));
        addFocusListener(new FocusAdapter()
        {
            public void focusGained(FocusEvent evt)
            {
                formFocusGained(evt);
            }
        });

        setLayout(new BorderLayout());

        tbAbas.setBackground(new Color(255, 255, 255));
        tbAbas.setFont(new Font("Dialog", Font.PLAIN, 11));
        tbAbas.setMinimumSize(new Dimension(132, 50));
        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setLayout(new BorderLayout(3, 3));

        pnlCorpo.setBackground(new Color(255, 255, 255));
        pnlCorpo.setFont(new Font("Dialog", Font.BOLD, 12));
        jLabel25.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel25.setText("Nascimento:");

        txtNascimento.setForeground(new Color(0, 51, 255));
        txtNascimento.setFont(new Font("Dialog", Font.PLAIN, 11));
        // The date mask matches the day/month/year text that Util.hoje puts in txtCadastro and
        // that Util.isDate checks in aposInserir.
        txtNascimento.setMask("##/##/####");
        txtNascimento.setName("DT_NASCIMENTO");

        txtFone.setFont(new Font("Dialog", Font.PLAIN, 11));
        txtFone.setMask("(##)####-####");
        txtFone.setName("FONE");

        txtObservacao.setColumns(20);
        txtObservacao.setFont(new Font("Courier", Font.PLAIN, 11));
        txtObservacao.setLineWrap(true);
        txtObservacao.setRows(5);
        txtObservacao.setName("OBSERVACAO");
        jScrollPane1.setViewportView(txtObservacao);

        jLabel30.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel30.setText("Observações");

        jLabel33.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel33.setText("Conjuge:");

        txtConjuge.setFont(new Font("Dialog", Font.PLAIN, 11));
        txtConjuge.setName("CONJUGE");

        jLabel31.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel31.setText("Tipo Moradia:");

        txtMoradia.setBackground(new Color(254, 254, 254));
        txtMoradia.setFont(new Font("Dialog", Font.PLAIN, 11));
        txtMoradia.setName("TP_MORADIA");

        jLabel27.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabel27.setText("Nome:");

        txtNome.setFont(new Font("Dialog", Font.BOLD, 11));
        txtNome.setForeground(new Color(153, 0, 0));
        txtNome.setName("NOME");
        // When focus leaves the name field, txtNomeFocusLost converts the text to upper case and
        // warns about duplicates.
        txtNome.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent evt)
            {
                txtNomeFocusLost(evt);
            }
        });

        txtEstadoCivil.setBackground(new Color(254, 254, 254));
        txtEstadoCivil.setFont(new Font("Dialog", Font.PLAIN, 11));
        txtEstadoCivil.setName("EST_CIVIL");
        txtEstadoCivil.addFocusListener(new FocusAdapter()
        {
            public void focusGained(FocusEvent evt)
            {
                txtEstadoCivilFocusGained(evt);
            }
        });

        jLabel32.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel32.setText("Est.Civil:");

        jLabel34.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel34.setText("Profissão:");

        txtProfissao.setBackground(new Color(254, 254, 254));
        txtProfissao.setFont(new Font("Dialog", Font.PLAIN, 11));
        txtProfissao.setForeground(new Color(51, 0, 255));
        txtProfissao.setName("ID_PROFISSAO");

        txtCPF.setFont(new Font("Dialog", Font.PLAIN, 11));
        // CPF is entered with its punctuation mask. salvar, isCPFExiste and aposInserir strip it
        // with Util.desmascarar before checking or storing.
        txtCPF.setMask("###.###.###-##");
        txtCPF.setName("CPF");
        // Only focus loss has behaviour: txtCPFFocusLost warns about a duplicate CPF while
        // inserting.
        txtCPF.addFocusListener(new FocusAdapter()
        {
            public void focusGained(FocusEvent evt)
            {
                txtCPFFocusGained(evt);
            }
            public void focusLost(FocusEvent evt)
            {
                txtCPFFocusLost(evt);
            }
        });
        txtCPF.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent evt)
            {
                txtCPFKeyPressed(evt);
            }
        });

        jLabel10.setBackground(new Color(255, 255, 255));
        jLabel10.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel10.setText("CPF:");

        jLabel11.setBackground(new Color(255, 255, 255));
        jLabel11.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel11.setText("RG:");

        jLabel35.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel35.setText("Telefone:");

        jLabel36.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel36.setText("Endereço:");

        txtEndereco.setFont(new Font("Dialog", Font.PLAIN, 11));
        txtEndereco.setName("ENDERECO");

        jPanel5.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));
        jLabel29.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabel29.setForeground(new Color(0, 51, 255));
        jLabel29.setText("Data Cadastro:");

        txtCadastro.setForeground(new Color(0, 51, 255));
        txtCadastro.setFont(new Font("Dialog", Font.BOLD, 11));
        txtCadastro.setMask("##/##/####");
        txtCadastro.setName("DT_CADASTRO");

        jLabel28.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabel28.setText("Valor Aluguel:");

        txtValor1.setFont(new Font("Dialog", Font.BOLD, 11));
        txtValor1.setName("VL_ALUGUEL");

        jLabel26.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabel26.setText("Outras Desp.:");

        txtValor.setFont(new Font("Dialog", Font.BOLD, 11));
        txtValor.setName("VL_OUTRO");

        jLabel37.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel37.setText("No. Crianças:");

        // The count fields accept integers only, and the empty decimal format leaves them without
        // a fractional part.
        txtCrianca.setDecimalFormat("");
        txtCrianca.setFont(new Font("Dialog", Font.BOLD, 11));
        txtCrianca.setIntegerOnly(true);
        txtCrianca.setName("N_CRIANCA");
        txtCrianca.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent evt)
            {
                txtCriancaFocusLost(evt);
            }
        });
        txtCrianca.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent evt)
            {
                txtCriancaKeyReleased(evt);
            }
        });

        jLabel38.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel38.setText("No. Adolescente:");

        txtAdolescente.setDecimalFormat("");
        txtAdolescente.setFont(new Font("Dialog", Font.BOLD, 11));
        txtAdolescente.setIntegerOnly(true);
        txtAdolescente.setName("N_ADOLECENTE");
        txtAdolescente.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent evt)
            {
                txtAdolescenteFocusLost(evt);
            }
        });
        txtAdolescente.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent evt)
            {
                txtAdolescenteKeyReleased(evt);
            }
        });

        jLabel39.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel39.setText("No. Idosos:");

        txtIdoso.setDecimalFormat("");
        txtIdoso.setFont(new Font("Dialog", Font.BOLD, 11));
        txtIdoso.setIntegerOnly(true);
        txtIdoso.setName("N_IDOSO");
        txtIdoso.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent evt)
            {
                txtIdosoFocusLost(evt);
            }
        });
        txtIdoso.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent evt)
            {
                txtIdosoKeyReleased(evt);
            }
        });

        jLabel40.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel40.setText("No. deficientes:");

        txtDeficiente.setDecimalFormat("");
        txtDeficiente.setFont(new Font("Dialog", Font.BOLD, 11));
        txtDeficiente.setIntegerOnly(true);
        txtDeficiente.setName("N_DEFICIENTE");
        txtDeficiente.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent evt)
            {
                txtDeficienteFocusLost(evt);
            }
        });
        txtDeficiente.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent evt)
            {
                txtDeficienteKeyReleased(evt);
            }
        });

        lbFileChooser17.setBackground(new Color(255, 255, 255));
        lbFileChooser17.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/familia_16.png")));
        lbFileChooser17.setText("Incluir Composisão Familiar");
        lbFileChooser17.setFont(new Font("Dialog", Font.PLAIN, 11));
        lbFileChooser17.setHorizontalTextPosition(SwingConstants.RIGHT);
        lbFileChooser17.setName("");
        lbFileChooser17.setOpaque(false);
        lbFileChooser17.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evt)
            {
                lbFileChooser17MouseClicked(evt);
            }
        });

        txtCartao.setFont(new Font("Dialog", Font.PLAIN, 11));
        txtCartao.setName("ID_CARTAO");

        jLabel15.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabel15.setText("Cartão N°:");

        lblAcompanha.setBackground(new Color(255, 255, 255));
        lblAcompanha.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/report_user_16.png")));
        lblAcompanha.setText("Novo Acompanhamento");
        lblAcompanha.setFont(new Font("Dialog", Font.PLAIN, 11));
        lblAcompanha.setHorizontalTextPosition(SwingConstants.RIGHT);
        lblAcompanha.setName("");
        lblAcompanha.setOpaque(false);
        lblAcompanha.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evt)
            {
                lblAcompanhaMouseClicked(evt);
            }
        });

        jLabel49.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabel49.setForeground(new Color(102, 0, 0));
        jLabel49.setText("Renda Família:");

        // The three income fields are read-only and are filled only by gerarRendaPerc.
        txtRendaFamilia.setEditable(false);
        txtRendaFamilia.setForeground(new Color(153, 0, 51));
        txtRendaFamilia.setHorizontalAlignment(SwingConstants.RIGHT);

        jLabel50.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabel50.setForeground(new Color(102, 0, 0));
        jLabel50.setText("Total Moradores:");

        jLabel51.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabel51.setForeground(new Color(102, 0, 0));
        jLabel51.setText("Renda per capita:");

        txtTotalMorador.setEditable(false);
        txtTotalMorador.setForeground(new Color(153, 0, 51));
        txtTotalMorador.setHorizontalAlignment(SwingConstants.RIGHT);

        txtRendaPerc.setEditable(false);
        txtRendaPerc.setForeground(new Color(153, 0, 51));
        txtRendaPerc.setHorizontalAlignment(SwingConstants.RIGHT);

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);

        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(jPanel5Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel5Layout.createSequentialGroup().addContainerGap().add(jPanel5Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel5Layout.createSequentialGroup().add(jPanel5Layout.createParallelGroup(GroupLayout.LEADING).add(jLabel39).add(jLabel38)).addPreferredGap(LayoutStyle.RELATED).add(jPanel5Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel5Layout.createSequentialGroup().add(txtIdoso, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jLabel40)).add(jPanel5Layout.createSequentialGroup().add(txtAdolescente, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jLabel37))).addPreferredGap(LayoutStyle.RELATED).add(jPanel5Layout.createParallelGroup(GroupLayout.LEADING, false).add(txtCrianca, 0, 0, Short.MAX_VALUE).add(txtDeficiente, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))).add(GroupLayout.TRAILING, jPanel5Layout.createSequentialGroup().add(jPanel5Layout.createParallelGroup(GroupLayout.LEADING).add(jLabel29).add(jLabel15).add(jLabel26).add(jLabel28)).add(8, 8, 8).add(jPanel5Layout.createParallelGroup(GroupLayout.LEADING, false).add(txtCartao, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE).add(txtValor1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(txtValor, GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE).add(txtCadastro, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED, 22, Short.MAX_VALUE)).add(jSeparator4, GroupLayout.DEFAULT_SIZE, 264, Short.MAX_VALUE).add(jSeparator2, GroupLayout.DEFAULT_SIZE, 264, Short.MAX_VALUE).add(jSeparator3, GroupLayout.DEFAULT_SIZE, 264, Short.MAX_VALUE).add(lblAcompanha, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).add(jPanel5Layout.createSequentialGroup().add(jPanel5Layout.createParallelGroup(GroupLayout.LEADING).add(jLabel49).add(jLabel50).add(jLabel51)).addPreferredGap(LayoutStyle.UNRELATED).add(jPanel5Layout.createParallelGroup(GroupLayout.LEADING).add(txtRendaPerc, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE).add(txtRendaFamilia, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE).add(txtTotalMorador, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE))).add(lbFileChooser17, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)).addContainerGap()));
        jPanel5Layout.setVerticalGroup(jPanel5Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel5Layout.createSequentialGroup().addContainerGap().add(jPanel5Layout.createParallelGroup(GroupLayout.BASELINE).add(txtCartao, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel15)).addPreferredGap(LayoutStyle.RELATED).add(jPanel5Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel29).add(txtCadastro, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(jPanel5Layout.createParallelGroup(GroupLayout.BASELINE).add(txtValor1, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel28)).addPreferredGap(LayoutStyle.RELATED).add(jPanel5Layout.createParallelGroup(GroupLayout.BASELINE).add(txtValor, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel26)).addPreferredGap(LayoutStyle.RELATED).add(jSeparator4, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jPanel5Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel49).add(txtRendaFamilia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(jPanel5Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel50).add(txtTotalMorador, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(jPanel5Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel51).add(txtRendaPerc, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(jSeparator2, GroupLayout.PREFERRED_SIZE, 3, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jPanel5Layout.createParallelGroup(GroupLayout.BASELINE).add(txtAdolescente, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel38).add(jLabel37).add(txtCrianca, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(jPanel5Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel39).add(txtIdoso, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel40).add(txtDeficiente, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(jSeparator3, GroupLayout.PREFERRED_SIZE, 5, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(lbFileChooser17, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(lblAcompanha, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        txtNumero.setDecimalFormat("");
        txtNumero.setFont(new Font("Dialog", Font.PLAIN, 11));
        txtNumero.setIntegerOnly(true);
        txtNumero.setName("N_ENDERECO");
        txtNumero.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent evt)
            {
                txtNumeroFocusLost(evt);
            }
        });
        txtNumero.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent evt)
            {
                txtNumeroKeyReleased(evt);
            }
        });

        jLabel41.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel41.setText("No.:");

        jLabel42.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel42.setText("Bairro:");

        txtBairro.setFont(new Font("Dialog", Font.PLAIN, 11));
        txtBairro.setName("BAIRRO");

        jLabel43.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel43.setText("CEP:");

        txtCep.setFont(new Font("Dialog", Font.PLAIN, 11));
        txtCep.setMask("##.###-###");
        txtCep.setName("CEP");

        jLabel44.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel44.setText("Tipo Trabalho:");

        txtTrabalho.setBackground(new Color(254, 254, 254));
        txtTrabalho.setFont(new Font("Dialog", Font.PLAIN, 11));
        txtTrabalho.setName("TP_TRABALHO");

        jLabel45.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel45.setText("Cidade:");

        txtCidade.setFont(new Font("Dialog", Font.PLAIN, 11));
        txtCidade.setName("CIDADE");

        txtUF.setBackground(new Color(254, 254, 254));
        txtUF.setFont(new Font("Dialog", Font.PLAIN, 11));
        txtUF.setForeground(new Color(0, 0, 102));
        txtUF.setName("UF");
        txtUF.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent evt)
            {
                txtUFKeyPressed(evt);
            }
        });

        jLabel46.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel46.setText("UF:");

        jLabel48.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel48.setText("Escolaridade:");

        txtEscolaridade.setBackground(new Color(254, 254, 254));
        txtEscolaridade.setFont(new Font("Dialog", Font.PLAIN, 11));
        txtEscolaridade.setName("ID_ESCOLARIDADE");

        txtRG.setFont(new Font("Dialog", Font.PLAIN, 11));
        txtRG.setName("RG");

        jLabel47.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel47.setText("Parentesco:");

        txtParente.setBackground(new Color(254, 254, 254));
        txtParente.setFont(new Font("Dialog", Font.PLAIN, 11));
        // This combo's name is the one lower-case identifier among the input components.
        txtParente.setName("id_parentesco");

        jLabel52.setFont(new Font("Dialog", Font.PLAIN, 11));
        jLabel52.setText("Composição Familiar");

        GroupLayout pnlCorpoLayout = new GroupLayout(pnlCorpo);

        pnlCorpo.setLayout(pnlCorpoLayout);
        pnlCorpoLayout.setHorizontalGroup(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, pnlCorpoLayout.createSequentialGroup().add(pnlCorpoLayout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, pnlCorpoLayout.createSequentialGroup().addContainerGap().add(scrlFamilia, GroupLayout.DEFAULT_SIZE, 657, Short.MAX_VALUE)).add(pnlCorpoLayout.createSequentialGroup().add(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCorpoLayout.createSequentialGroup().add(10, 10, 10).add(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 371, Short.MAX_VALUE).add(pnlCorpoLayout.createSequentialGroup().add(jLabel10).add(46, 46, 46).add(txtCPF, GroupLayout.PREFERRED_SIZE, 116, GroupLayout.PREFERRED_SIZE).add(4, 4, 4).add(jLabel11).add(4, 4, 4).add(txtRG, GroupLayout.DEFAULT_SIZE, 12, Short.MAX_VALUE).add(11, 11, 11).add(jLabel35).add(4, 4, 4).add(txtFone, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)).add(pnlCorpoLayout.createSequentialGroup().add(jLabel27).add(33, 33, 33).add(txtNome, GroupLayout.DEFAULT_SIZE, 303, Short.MAX_VALUE)).add(pnlCorpoLayout.createSequentialGroup().add(jLabel32).add(28, 28, 28).add(txtEstadoCivil, GroupLayout.PREFERRED_SIZE, 116, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jLabel33).addPreferredGap(LayoutStyle.RELATED).add(txtConjuge, GroupLayout.DEFAULT_SIZE, 137, Short.MAX_VALUE)).add(pnlCorpoLayout.createSequentialGroup().add(jLabel25).add(9, 9, 9).add(txtNascimento, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE).add(33, 33, 33).add(jLabel48).add(4, 4, 4).add(txtEscolaridade, 0, 120, Short.MAX_VALUE)).add(pnlCorpoLayout.createSequentialGroup().add(jLabel34).add(19, 19, 19).add(txtProfissao, 0, 104, Short.MAX_VALUE).add(4, 4, 4).add(jLabel44).add(4, 4, 4).add(txtTrabalho, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)).add(pnlCorpoLayout.createSequentialGroup().add(jLabel31).add(4, 4, 4).add(txtMoradia, 0, 104, Short.MAX_VALUE).add(14, 14, 14).add(jLabel47).add(4, 4, 4).add(txtParente, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)).add(pnlCorpoLayout.createSequentialGroup().add(jLabel36).add(19, 19, 19).add(txtEndereco, GroupLayout.DEFAULT_SIZE, 184, Short.MAX_VALUE).add(7, 7, 7).add(jLabel41).add(4, 4, 4).add(txtNumero, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE).add(45, 45, 45)).add(pnlCorpoLayout.createSequentialGroup().add(jLabel42).add(36, 36, 36).add(txtBairro, GroupLayout.DEFAULT_SIZE, 184, Short.MAX_VALUE).add(4, 4, 4).add(jLabel43).add(4, 4, 4).add(txtCep, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)).add(pnlCorpoLayout.createSequentialGroup().add(jLabel45).add(32, 32, 32).add(txtCidade, GroupLayout.DEFAULT_SIZE, 184, Short.MAX_VALUE).add(10, 10, 10).add(jLabel46).addPreferredGap(LayoutStyle.RELATED).add(txtUF, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)).add(jLabel30)).add(10, 10, 10)).add(pnlCorpoLayout.createSequentialGroup().addContainerGap().add(jLabel52).addPreferredGap(LayoutStyle.RELATED))).add(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addContainerGap()));
        pnlCorpoLayout.setVerticalGroup(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCorpoLayout.createSequentialGroup().add(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING, false).add(pnlCorpoLayout.createSequentialGroup().add(27, 27, 27).add(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCorpoLayout.createSequentialGroup().add(3, 3, 3).add(jLabel10)).add(txtCPF, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(pnlCorpoLayout.createSequentialGroup().add(3, 3, 3).add(jLabel11)).add(txtRG, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(pnlCorpoLayout.createSequentialGroup().add(3, 3, 3).add(jLabel35)).add(txtFone, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)).add(6, 6, 6).add(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCorpoLayout.createSequentialGroup().add(3, 3, 3).add(jLabel27)).add(txtNome, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)).add(6, 6, 6).add(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCorpoLayout.createSequentialGroup().add(3, 3, 3).add(jLabel32)).add(pnlCorpoLayout.createParallelGroup(GroupLayout.BASELINE).add(txtEstadoCivil, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel33)).add(txtConjuge, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCorpoLayout.createSequentialGroup().add(3, 3, 3).add(jLabel25)).add(txtNascimento, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(pnlCorpoLayout.createSequentialGroup().add(3, 3, 3).add(jLabel48)).add(txtEscolaridade, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)).add(6, 6, 6).add(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCorpoLayout.createSequentialGroup().add(4, 4, 4).add(jLabel34)).add(pnlCorpoLayout.createSequentialGroup().add(1, 1, 1).add(txtProfissao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(pnlCorpoLayout.createSequentialGroup().add(4, 4, 4).add(jLabel44)).add(txtTrabalho, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)).add(6, 6, 6).add(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCorpoLayout.createSequentialGroup().add(4, 4, 4).add(jLabel31)).add(txtMoradia, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(pnlCorpoLayout.createSequentialGroup().add(4, 4, 4).add(jLabel47)).add(txtParente, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)).add(5, 5, 5).add(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCorpoLayout.createSequentialGroup().add(3, 3, 3).add(jLabel36)).add(txtEndereco, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(pnlCorpoLayout.createSequentialGroup().add(3, 3, 3).add(jLabel41)).add(txtNumero, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)).add(6, 6, 6).add(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCorpoLayout.createSequentialGroup().add(3, 3, 3).add(jLabel42)).add(txtBairro, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(pnlCorpoLayout.createSequentialGroup().add(3, 3, 3).add(jLabel43)).add(txtCep, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)).add(6, 6, 6).add(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCorpoLayout.createSequentialGroup().add(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCorpoLayout.createSequentialGroup().add(3, 3, 3).add(jLabel45)).add(txtCidade, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(pnlCorpoLayout.createSequentialGroup().add(4, 4, 4).add(jLabel46))).add(6, 6, 6).add(jLabel30)).add(txtUF, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(jLabel52)).add(pnlCorpoLayout.createSequentialGroup().addContainerGap().add(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addPreferredGap(LayoutStyle.RELATED).add(scrlFamilia, GroupLayout.DEFAULT_SIZE, 40, Short.MAX_VALUE).addContainerGap()));
        jPanel1.add(pnlCorpo, BorderLayout.CENTER);

        // First tab, index 0: the titular's data.
        tbAbas.addTab("Dados do Titular", jPanel1);

        jPanel2.setBackground(new Color(255, 255, 255));
        jPanel2.addComponentListener(new ComponentAdapter()
        {
            public void componentHidden(ComponentEvent evt)
            {
                jPanel2ComponentHidden(evt);
            }
            public void componentShown(ComponentEvent evt)
            {
                jPanel2ComponentShown(evt);
            }
        });
        scrlHistorico.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evt)
            {
                scrlHistoricoMouseClicked(evt);
            }
        });
        lbFileChooser19.setBackground(new Color(255, 255, 255));
        lbFileChooser19.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/report_user_16.png")));
        lbFileChooser19.setText("Novo Acompanhamento");
        lbFileChooser19.setFont(new Font("Dialog", Font.PLAIN, 11));
        lbFileChooser19.setHorizontalTextPosition(SwingConstants.RIGHT);
        lbFileChooser19.setName("");
        lbFileChooser19.setOpaque(false);
        lbFileChooser19.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evt)
            {
                lbFileChooser19MouseClicked(evt);
            }
        });
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);

        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel2Layout.createSequentialGroup().addContainerGap().add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(lbFileChooser19, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).add(scrlHistorico, GroupLayout.DEFAULT_SIZE, 657, Short.MAX_VALUE)).addContainerGap()));
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel2Layout.createSequentialGroup().addContainerGap().add(lbFileChooser19, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(scrlHistorico, GroupLayout.DEFAULT_SIZE, 373, Short.MAX_VALUE).addContainerGap()));
        // Second tab, index 1. The constructor disables this tab for non-admin users, and the
        // follow-up callbacks and exibirArquivos select it.
        tbAbas.addTab("Acompanhamentos", jPanel2);

        jPanel3.setBackground(new Color(255, 255, 255));
        lbFileChooser20.setBackground(new Color(255, 255, 255));
        lbFileChooser20.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/report_user_16.png")));
        lbFileChooser20.setText("Nova Doação");
        lbFileChooser20.setFont(new Font("Dialog", Font.PLAIN, 11));
        lbFileChooser20.setHorizontalTextPosition(SwingConstants.RIGHT);
        lbFileChooser20.setName("");
        lbFileChooser20.setOpaque(false);
        lbFileChooser20.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evt)
            {
                lbFileChooser20MouseClicked(evt);
            }
        });
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);

        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel3Layout.createSequentialGroup().addContainerGap().add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(lbFileChooser20, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE).add(scrlDoacao, GroupLayout.DEFAULT_SIZE, 657, Short.MAX_VALUE)).addContainerGap()));
        jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel3Layout.createSequentialGroup().addContainerGap().add(lbFileChooser20, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(scrlDoacao, GroupLayout.DEFAULT_SIZE, 373, Short.MAX_VALUE).addContainerGap()));
        // Third tab, index 2, which the donation callbacks select.
        tbAbas.addTab("Doações", jPanel3);

        add(tbAbas, BorderLayout.CENTER);

        pnlBaixo.setBackground(new Color(255, 255, 255));
        btnSalvarFechar.setBackground(new Color(250, 250, 250));
        btnSalvarFechar.setFont(new Font("Dialog", Font.PLAIN, 11));
        btnSalvarFechar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/save.png")));
        // Alt+F, Alt+C and Alt+O trigger the three buttons.
        btnSalvarFechar.setMnemonic('F');
        btnSalvarFechar.setText("Salvar & Fechar");
        btnSalvarFechar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                btnSalvarFecharActionPerformed(evt);
            }
        });

        btnCancelar.setBackground(new Color(250, 250, 250));
        btnCancelar.setFont(new Font("Dialog", Font.PLAIN, 11));
        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/action_delete.png")));
        btnCancelar.setMnemonic('C');
        btnCancelar.setLabel("Cancelar");
        btnCancelar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                btnCancelarActionPerformed(evt);
            }
        });

        btnIncluir.setBackground(new Color(250, 250, 250));
        btnIncluir.setFont(new Font("Dialog", Font.PLAIN, 11));
        btnIncluir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/save_new.png")));
        btnIncluir.setMnemonic('O');
        btnIncluir.setText("Salvar & Novo");
        btnIncluir.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                btnIncluirActionPerformed(evt);
            }
        });

        GroupLayout pnlBaixoLayout = new GroupLayout(pnlBaixo);

        pnlBaixo.setLayout(pnlBaixoLayout);
        pnlBaixoLayout.setHorizontalGroup(pnlBaixoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlBaixoLayout.createSequentialGroup().addContainerGap().add(btnIncluir, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(btnSalvarFechar, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(btnCancelar, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).addContainerGap(260, Short.MAX_VALUE)));
        pnlBaixoLayout.setVerticalGroup(pnlBaixoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlBaixoLayout.createSequentialGroup().add(8, 8, 8).add(pnlBaixoLayout.createParallelGroup(GroupLayout.BASELINE).add(btnIncluir).add(btnSalvarFechar).add(btnCancelar)).addContainerGap()));
        // The tabs fill the centre of the form and the button bar sits at the bottom.
        add(pnlBaixo, BorderLayout.PAGE_END);

    }//GEN-END:initComponents

    private void jPanel2ComponentShown(ComponentEvent evt)//GEN-FIRST:event_jPanel2ComponentShown
    {//GEN-HEADEREND:event_jPanel2ComponentShown
    }//GEN-LAST:event_jPanel2ComponentShown

    private void txtEstadoCivilFocusGained(FocusEvent evt)//GEN-FIRST:event_txtEstadoCivilFocusGained
    {//GEN-HEADEREND:event_txtEstadoCivilFocusGained
    }//GEN-LAST:event_txtEstadoCivilFocusGained

    private void txtNomeFocusLost(FocusEvent evt)//GEN-FIRST:event_txtNomeFocusLost
    {//GEN-HEADEREND:event_txtNomeFocusLost
        // The name is upper-cased before the duplicate check. Here the check only warns; salvar is
        // what blocks saving a duplicate.
        txtNome.setText(txtNome.getText().toUpperCase());
      if (isInsercao() && isNomeExiste())
      {
          Util.mensagemAlerta("Este nome já esta cadastrado!");
      }
    }//GEN-LAST:event_txtNomeFocusLost

    private void txtCriancaKeyReleased(KeyEvent evt)//GEN-FIRST:event_txtCriancaKeyReleased
    {//GEN-HEADEREND:event_txtCriancaKeyReleased
    }//GEN-LAST:event_txtCriancaKeyReleased

    private void txtCriancaFocusLost(FocusEvent evt)//GEN-FIRST:event_txtCriancaFocusLost
    {//GEN-HEADEREND:event_txtCriancaFocusLost
    }//GEN-LAST:event_txtCriancaFocusLost

    private void formFocusGained(FocusEvent evt)//GEN-FIRST:event_formFocusGained
    {//GEN-HEADEREND:event_formFocusGained
    }//GEN-LAST:event_formFocusGained

    /**
     * Saves through the inherited aplicar. On success the form resets to insert mode for the next
     * titular and stays open. On failure, an error dialog appears only when the superclass
     * recorded a message; salvar's own validation failures have already shown their alert.
     */
    private void btnIncluirActionPerformed(ActionEvent evt)//GEN-FIRST:event_btnIncluirActionPerformed
    {//GEN-HEADEREND:event_btnIncluirActionPerformed
        if(aplicar())
        {
            novoRegistro();
        }
        else
        {
            if(getUltimaMsgErro() != null)
                Util.erro("Falha ao salvar.", getUltimaMsgErro());
        }
    }//GEN-LAST:event_btnIncluirActionPerformed

    /**
     * Inside an outer transaction, everything since the savepoint is rolled back, including a
     * titular saved with this form, and the callback runs directly without going through fechar. A
     * failed rollback is only printed, and the callback still runs. Without a savepoint the form
     * simply closes.
     */
    private void btnCancelarActionPerformed(ActionEvent evt)//GEN-FIRST:event_btnCancelarActionPerformed
    {//GEN-HEADEREND:event_btnCancelarActionPerformed
        if (sav != null)
        {
            try
            {
                transacao.rollback(sav);
            } 
            catch (SQLException ex)
            {
                ex.printStackTrace();
            }
            callback.acao();
        }
        else
            fechar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    /**
     * Same as "Salvar & Novo", but closes the form after the reset. fechar then runs the caller's
     * callback, if one was set.
     */
    private void btnSalvarFecharActionPerformed(ActionEvent evt)//GEN-FIRST:event_btnSalvarFecharActionPerformed
    {//GEN-HEADEREND:event_btnSalvarFecharActionPerformed
        if (aplicar())
        {
            novoRegistro();
            fechar();
        }
        else
        {
            if (getUltimaMsgErro() != null)
            {
                Util.erro("Falha ao salvar.", getUltimaMsgErro());
            }
        }
    }//GEN-LAST:event_btnSalvarFecharActionPerformed

    private void jPanel2ComponentHidden(ComponentEvent evt)//GEN-FIRST:event_jPanel2ComponentHidden
    {//GEN-HEADEREND:event_jPanel2ComponentHidden
    }//GEN-LAST:event_jPanel2ComponentHidden

    private void txtCPFFocusGained(FocusEvent evt)//GEN-FIRST:event_txtCPFFocusGained
    {//GEN-HEADEREND:event_txtCPFFocusGained
    }//GEN-LAST:event_txtCPFFocusGained

    /**
     * Runs the same duplicate-CPF query as salvar, only when inserting, and only warns.
     */
    private void txtCPFFocusLost(FocusEvent evt)//GEN-FIRST:event_txtCPFFocusLost
    {//GEN-HEADEREND:event_txtCPFFocusLost
        if(isInsercao() && isCPFExiste())
        {
            Util.mensagemAlerta("Este CPF já esta cadastrado!");
        }
    }//GEN-LAST:event_txtCPFFocusLost

    private void txtCPFKeyPressed(KeyEvent evt)//GEN-FIRST:event_txtCPFKeyPressed
    {//GEN-HEADEREND:event_txtCPFKeyPressed
    }//GEN-LAST:event_txtCPFKeyPressed

    private void txtAdolescenteFocusLost(FocusEvent evt)//GEN-FIRST:event_txtAdolescenteFocusLost
    {//GEN-HEADEREND:event_txtAdolescenteFocusLost
    }//GEN-LAST:event_txtAdolescenteFocusLost

    private void txtAdolescenteKeyReleased(KeyEvent evt)//GEN-FIRST:event_txtAdolescenteKeyReleased
    {//GEN-HEADEREND:event_txtAdolescenteKeyReleased
    }//GEN-LAST:event_txtAdolescenteKeyReleased

    private void txtIdosoFocusLost(FocusEvent evt)//GEN-FIRST:event_txtIdosoFocusLost
    {//GEN-HEADEREND:event_txtIdosoFocusLost
    }//GEN-LAST:event_txtIdosoFocusLost

    private void txtIdosoKeyReleased(KeyEvent evt)//GEN-FIRST:event_txtIdosoKeyReleased
    {//GEN-HEADEREND:event_txtIdosoKeyReleased
    }//GEN-LAST:event_txtIdosoKeyReleased

    private void txtDeficienteFocusLost(FocusEvent evt)//GEN-FIRST:event_txtDeficienteFocusLost
    {//GEN-HEADEREND:event_txtDeficienteFocusLost
    }//GEN-LAST:event_txtDeficienteFocusLost

    private void txtDeficienteKeyReleased(KeyEvent evt)//GEN-FIRST:event_txtDeficienteKeyReleased
    {//GEN-HEADEREND:event_txtDeficienteKeyReleased
    }//GEN-LAST:event_txtDeficienteKeyReleased

    private void txtNumeroFocusLost(FocusEvent evt)//GEN-FIRST:event_txtNumeroFocusLost
    {//GEN-HEADEREND:event_txtNumeroFocusLost
    }//GEN-LAST:event_txtNumeroFocusLost

    private void txtNumeroKeyReleased(KeyEvent evt)//GEN-FIRST:event_txtNumeroKeyReleased
    {//GEN-HEADEREND:event_txtNumeroKeyReleased
    }//GEN-LAST:event_txtNumeroKeyReleased

    private void txtUFKeyPressed(KeyEvent evt)//GEN-FIRST:event_txtUFKeyPressed
    {//GEN-HEADEREND:event_txtUFKeyPressed
    }//GEN-LAST:event_txtUFKeyPressed

    /**
     * Saving first gives a new titular a row and an id_social for the family member to reference.
     * setChaveValor then switches the form to update mode on that key, so later saves do not
     * insert the titular again. The family dialog then opens for a new member.
     */
    private void lbFileChooser17MouseClicked(MouseEvent evt)//GEN-FIRST:event_lbFileChooser17MouseClicked
    {//GEN-HEADEREND:event_lbFileChooser17MouseClicked
        if (aplicar())
        {
            setChaveValor(new String[]{id_social});
            cadastrarFamiliar(acesso, new FamiliaCad.Callback()
            {
                public void acao()
                {
                    preencherGridFamilia();
                }
            }, id_social);
        }
        else
        {
            if (getUltimaMsgErro() != null)
                Util.erro("Falha ao salvar.", getUltimaMsgErro());
        }
    }//GEN-LAST:event_lbFileChooser17MouseClicked

    /**
     * Same save-then-rekey sequence, then opens a new follow-up dialog. After it saves, the
     * follow-up grid is re-queried and its tab selected. This link is on the first tab and is
     * hidden for non-admin users.
     */
    private void lblAcompanhaMouseClicked(MouseEvent evt)//GEN-FIRST:event_lblAcompanhaMouseClicked
    {//GEN-HEADEREND:event_lblAcompanhaMouseClicked
        if (aplicar())
        {
            setChaveValor(new String[]{id_social});
            cadastrarHistorico(acesso, new HistoricoCad.Callback()
            {
                public void acao()
                {
                    preencherGridHistorico();
                    tbAbas.setSelectedIndex(1);
                }
            }, id_social);
        }
        else
        {
            if (getUltimaMsgErro() != null)
            {
                Util.erro("Falha ao salvar.", getUltimaMsgErro());
            }
        }
    }//GEN-LAST:event_lblAcompanhaMouseClicked

    private void scrlHistoricoMouseClicked(MouseEvent evt)//GEN-FIRST:event_scrlHistoricoMouseClicked
    {//GEN-HEADEREND:event_scrlHistoricoMouseClicked
    }//GEN-LAST:event_scrlHistoricoMouseClicked

    /**
     * The follow-up tab's own "Novo Acompanhamento" link, with the same save-then-rekey sequence
     * and callback as the one on the first tab.
     */
    private void lbFileChooser19MouseClicked(MouseEvent evt)//GEN-FIRST:event_lbFileChooser19MouseClicked
    {//GEN-HEADEREND:event_lbFileChooser19MouseClicked
        if (aplicar())
        {
            setChaveValor(new String[]{id_social});
            cadastrarHistorico(acesso, new HistoricoCad.Callback()
            {
                public void acao()
                {
                    preencherGridHistorico();
                    tbAbas.setSelectedIndex(1);
                }
            }, id_social);
        }
        else
        {
            if (getUltimaMsgErro() != null)
                Util.erro("Falha ao salvar.", getUltimaMsgErro());
        }
    }//GEN-LAST:event_lbFileChooser19MouseClicked

    /**
     * Saves and re-keys the form, then opens a new donation for the household. The callback
     * re-queries the donation grid and selects the donation tab.
     */
    private void lbFileChooser20MouseClicked(MouseEvent evt)//GEN-FIRST:event_lbFileChooser20MouseClicked
    {//GEN-HEADEREND:event_lbFileChooser20MouseClicked
        if (aplicar())
        {
            setChaveValor(new String[]{id_social});
            cadastrarDoacao(acesso, new DoacaoCad.Callback()
            {
                public void acao()
                {
                    preencherGridDoacao();
                    tbAbas.setSelectedIndex(2);
                }
            }, id_social);
        }
        else
        {
            if (getUltimaMsgErro() != null)
                Util.erro("Falha ao salvar.", getUltimaMsgErro());
        }
    }//GEN-LAST:event_lbFileChooser20MouseClicked

    private JButton btnCancelar;
    public JButton btnIncluir;
    private JButton btnSalvarFechar;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel15;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel34;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel37;
    private JLabel jLabel38;
    private JLabel jLabel39;
    private JLabel jLabel40;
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
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel5;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    private JSeparator jSeparator4;
    public EddyLinkLabel lbFileChooser17;
    public EddyLinkLabel lbFileChooser19;
    public EddyLinkLabel lbFileChooser20;
    public EddyLinkLabel lblAcompanha;
    private JPanel pnlBaixo;
    private JPanel pnlCorpo;
    private JScrollPane scrlFamilia;
    private JScrollPane scrlDoacao;
    private JScrollPane scrlHistorico;
    private JTabbedPane tbAbas;
    private EddyNumericField txtAdolescente;
    private EddyNumericField txtIdoso;
    private EddyNumericField txtDeficiente;
    private EddyNumericField txtNumero;
    private EddyFormattedTextField txtCPF;
    private EddyFormattedTextField txtCadastro;
    private JTextField txtCartao;
    private JTextField txtCidade;
    private JTextField txtConjuge;
    private EddyNumericField txtCrianca;
    private JTextField txtEndereco;
    private JTextField txtBairro;
    private JComboBox txtEscolaridade;
    private JComboBox txtEstadoCivil;
    private EddyFormattedTextField txtFone;
    private EddyFormattedTextField txtCep;
    private JComboBox txtMoradia;
    private EddyFormattedTextField txtNascimento;
    private JTextField txtNome;
    private JTextArea txtObservacao;
    private JComboBox txtParente;
    private JComboBox txtProfissao;
    private JTextField txtRG;
    private JTextField txtRendaFamilia;
    private JTextField txtRendaPerc;
    private JTextField txtTotalMorador;
    private JComboBox txtTrabalho;
    private JComboBox txtUF;
    private EddyNumericField txtValor;
    private EddyNumericField txtValor1;

}
