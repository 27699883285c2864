/* Stand-in for the framework's ModeloAbstratoBusca: the listing panel of a register (title, menu of
 * F-key links, search box with filter and order choices, grid), over the SQL and hooks of its subclass;
 * it also fills other grids from a query (static preencherGrid). */
package eddydata.modelo.abstrato;

import componente.Acesso;
import componente.EddyLinkLabel;
import componente.Util;

import eddydata.modelo.tabela.EddyTableCellRenderer;
import eddydata.modelo.tabela.EddyTableModel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

public abstract class ModeloAbstratoBusca extends JPanel {

    /** Rows the grid loads at most when setExibirItensParcialmente(true). */
    public static final int LIMITE_ITENS = 500;

    protected JTextField txtBuscar = new JTextField(25);
    protected JComboBox txtFiltrar = new JComboBox();
    protected JTable tblListagem = new JTable();
    protected JPanel pnlMenuPrincipal = new JPanel(new FlowLayout(FlowLayout.LEFT, 12, 2));
    protected EddyLinkLabel lblSair = new EddyLinkLabel();

    private final JComboBox txtOrdenar = new JComboBox();
    private final JPanel pnlMenuPadrao = new JPanel(new FlowLayout(FlowLayout.LEFT, 12, 0));
    private final JPanel pnlGrid = new JPanel(new BorderLayout());
    private final EddyTableModel modelo = new EddyTableModel();
    private final Acesso acesso;
    private Connection transacao;
    private boolean exibirItensParcialmente;
    private final List<String[]> chaves = new ArrayList<String[]>();
    private final List<EddyTableModel.ExternalFilter> filtros = new ArrayList<EddyTableModel.ExternalFilter>();
    // Values of the ? in the SQL of the current search, filled by getSql.
    private final List<Object> parametros = new ArrayList<Object>();

    protected ModeloAbstratoBusca(Acesso acesso, String titulo) {
        super(new BorderLayout());
        this.acesso = acesso;
        JLabel lblTitulo = new JLabel(titulo);
        lblTitulo.setFont(lblTitulo.getFont().deriveFont(Font.BOLD, 16f));
        JPanel pnlTopo = new JPanel();
        pnlTopo.setLayout(new BoxLayout(pnlTopo, BoxLayout.Y_AXIS));
        pnlTopo.setBorder(BorderFactory.createEmptyBorder(6, 6, 0, 6));
        lblTitulo.setAlignmentX(0f);
        pnlMenuPrincipal.setAlignmentX(0f);
        pnlTopo.add(lblTitulo);
        pnlTopo.add(pnlMenuPrincipal);
        add(pnlTopo, BorderLayout.NORTH);
        pnlMenuPrincipal.add(pnlMenuPadrao);
        pnlMenuPrincipal.add(lblSair);
        tecla(KeyEvent.VK_F3, "F3 - Inserir", "lblInserir", pnlMenuPadrao);
        tecla(KeyEvent.VK_F4, "F4 - Alterar", "lblAlterar", pnlMenuPadrao);
        tecla(KeyEvent.VK_F5, "F5 - Remover", "lblRemover", pnlMenuPadrao);
        tecla(KeyEvent.VK_F6, "F6 - Sair", null, null);
        tecla(KeyEvent.VK_F12, null, null, null);

        JPanel pnlBusca = new JPanel(new FlowLayout(FlowLayout.LEFT));
        pnlBusca.add(new JLabel("Buscar:"));
        pnlBusca.add(txtBuscar);
        pnlBusca.add(new JLabel("Filtrar por:"));
        pnlBusca.add(txtFiltrar);
        pnlBusca.add(new JLabel("Ordenar por:"));
        pnlBusca.add(txtOrdenar);
        pnlGrid.add(pnlBusca, BorderLayout.NORTH);
        pnlGrid.add(new JScrollPane(tblListagem), BorderLayout.CENTER);
        add(pnlGrid, BorderLayout.CENTER);
        txtBuscar.setName("txtBuscar");
        txtFiltrar.setName("txtFiltrar");
        txtOrdenar.setName("txtOrdenar");
        tblListagem.setName("tblListagem");

        // The hooks called here return constants; the first load is left to the subclass.
        for (String s : getFiltrarNomes()) txtFiltrar.addItem(s);
        for (String s : getOrdenarNomes()) txtOrdenar.addItem(s);
        for (String s : getGridColunas()) {
            EddyTableModel.Column c = new EddyTableModel.Column();
            c.setColumn(s);
            modelo.addColumn(c);
        }
        tblListagem.setModel(modelo);
        tblListagem.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        int[] tamanhos = getGridColunasTamanho();
        for (int i = 0; i < tblListagem.getColumnCount(); i++) {
            tblListagem.getColumnModel().getColumn(i).setCellRenderer(new EddyTableCellRenderer());
            if (tamanhos != null && i < tamanhos.length) tblListagem.getColumnModel().getColumn(i).setPreferredWidth(tamanhos[i]);
        }
        ActionListener buscar = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                preencherGrid();
            }
        };
        txtBuscar.addActionListener(buscar);
        txtFiltrar.addActionListener(buscar);
        txtOrdenar.addActionListener(buscar);
        tblListagem.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && isGridExibido()) eventoF4();
            }
        });
    }

    /** Binds an F-key on this panel and, with a text, a link in the menu that does the same. */
    private void tecla(final int codigo, String texto, String nome, JPanel menu) {
        final AbstractAction acao = new AbstractAction() {
            // Only while the grid is shown: with a form in its place the key goes on to the form.
            public boolean isEnabled() {
                return isGridExibido();
            }

            public void actionPerformed(ActionEvent e) {
                switch (codigo) {
                    case KeyEvent.VK_F3: eventoF3(); break;
                    case KeyEvent.VK_F4: eventoF4(); break;
                    case KeyEvent.VK_F5: eventoF5(); break;
                    case KeyEvent.VK_F6: eventoF6(); break;
                    default: eventoF12();
                }
            }
        };
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(codigo, 0), "tecla" + codigo);
        getActionMap().put("tecla" + codigo, acao);
        if (texto != null) {
            EddyLinkLabel link = menu == null ? lblSair : new EddyLinkLabel();
            link.setText(texto);
            link.setName(nome == null ? "lblSair" : nome);
            link.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    if (acao.isEnabled()) acao.actionPerformed(null);
                }
            });
            if (menu != null) menu.add(link);
        }
    }

    private boolean isGridExibido() {
        return pnlGrid.getParent() == this;
    }

    protected abstract String getTabela();

    protected abstract String[] getGridColunas();

    /** select ... from ... of the grid, without where; its columns in the order of getGridColunas. */
    protected abstract String getGridSql();

    protected abstract int[] getGridColunasTamanho();

    /** Extra condition of the grid (a bare predicate), or null / "" for none. */
    protected abstract String condicoesSqlGrid();

    protected abstract String[] getFiltrarNomes();

    protected abstract String[] getFiltrarCampos();

    /** java.sql.Types of each filter field; null = all text. */
    protected abstract int[] getFiltrarTipo();

    protected abstract String[] getOrdenarNomes();

    protected abstract String[] getOrdenarCampos();

    protected abstract String[] getChavePrimaria();

    protected abstract void inserir();

    protected abstract void alterar();

    /** true: the base confirms and deletes the row from getTabela(); false: the subclass did it. */
    protected abstract boolean remover(String[] chave);

    protected abstract void aoFechar();

    /** Not used by this stand-in: no listing gives extra columns. */
    protected String[] getGridColunasExtras() {
        return null;
    }

    /** Clause put between the where and the order by (e.g. group by), or null. */
    protected String getOrderGroupBy() {
        return null;
    }

    protected void antesRemover(String[] chave) {
    }

    protected void aposRemover(String[] chave) {
    }

    protected void eventoF3() {
        inserir();
    }

    protected void eventoF4() {
        alterar();
    }

    /** Removes the selected row (see remover). */
    protected void eventoF5() {
        String[] chave = getChaveSelecao();
        if (chave == null) {
            Util.mensagemInformacao("Selecione um item!");
            return;
        }
        if (!remover(chave) || !Util.confirmado("Deseja remover o item selecionado?")) return;
        String[] pk = getChavePrimaria();
        String sql = "delete from " + getTabela() + " where ";
        for (int i = 0; i < pk.length; i++) sql += (i > 0 ? " and " : "") + pk[i] + " = ?";
        try {
            antesRemover(chave);
            PreparedStatement ps = getTransacao().prepareStatement(sql);
            for (int i = 0; i < pk.length; i++) ps.setObject(i + 1, chave[i], Types.OTHER);
            ps.executeUpdate();
            ps.close();
            getTransacao().commit();
            aposRemover(chave);
            atualizarGrid();
        } catch (SQLException e) {
            try {
                getTransacao().rollback();
            } catch (SQLException ex) {
            }
            Util.erro("Não foi possível remover o item.", e);
        }
    }

    protected void eventoF6() {
        fechar();
    }

    protected void eventoF12() {
        txtBuscar.requestFocus();
    }

    protected void setExibirItensParcialmente(boolean exibirItensParcialmente) {
        this.exibirItensParcialmente = exibirItensParcialmente;
    }

    /**
     * getGridSql() + where [condicoesSqlGrid()] [and the filter chosen in txtFiltrar on the text of
     * txtBuscar: text fields by the start of the value, any case; number fields equal], without order.
     */
    protected String getSql() {
        List<String> cond = new ArrayList<String>();
        String c = condicoesSqlGrid();
        if (c != null && c.trim().length() > 0) cond.add("(" + c + ")");
        String texto = txtBuscar.getText().trim();
        int i = txtFiltrar.getSelectedIndex();
        if (texto.length() > 0 && i >= 0) {
            String campo = getFiltrarCampos()[i];
            int[] tipos = getFiltrarTipo();
            int tipo = tipos == null ? Types.VARCHAR : tipos[i];
            if (tipo == Types.INTEGER || tipo == Types.BIGINT || tipo == Types.SMALLINT || tipo == Types.NUMERIC
                    || tipo == Types.DECIMAL || tipo == Types.DOUBLE || tipo == Types.FLOAT) {
                try {
                    parametros.add(new BigDecimal(texto));
                    cond.add(campo + " = ?");
                } catch (NumberFormatException e) {
                    cond.add("1 = 0"); // not a number: nothing matches
                }
            } else {
                parametros.add(texto.toUpperCase() + "%");
                cond.add("upper(cast(" + campo + " as varchar)) like ?");
            }
        }
        String sql = getGridSql();
        for (int k = 0; k < cond.size(); k++) sql += (k == 0 ? "\nwhere " : "\nand ") + cond.get(k);
        return sql;
    }

    /** Loads the grid: getSql() + getOrderGroupBy() + order by the field chosen in the order combo. */
    protected void preencherGrid() {
        parametros.clear();
        String sql = getSql();
        if (getOrderGroupBy() != null) sql += "\n" + getOrderGroupBy();
        int o = txtOrdenar.getSelectedIndex();
        if (o >= 0) sql += "\norder by " + getOrdenarCampos()[o];
        try {
            PreparedStatement ps = acesso.getConexao().prepareStatement(sql);
            for (int i = 0; i < parametros.size(); i++) ps.setObject(i + 1, parametros.get(i));
            if (exibirItensParcialmente) ps.setMaxRows(LIMITE_ITENS);
            ler(ps, modelo, getChavePrimaria(), chaves, filtros);
        } catch (SQLException e) {
            modelo.clearRows(true);
            chaves.clear();
            Util.erro("Erro ao buscar os itens.", e);
        }
        if (modelo.getRowCount() > 0) tblListagem.setRowSelectionInterval(0, 0);
    }

    /** Loads the grid again, keeping the selected position where it can. */
    protected void atualizarGrid() {
        int sel = tblListagem.getSelectedRow();
        preencherGrid();
        int n = modelo.getRowCount();
        if (sel > 0 && n > 0) tblListagem.setRowSelectionInterval(Math.min(sel, n - 1), Math.min(sel, n - 1));
    }

    /**
     * Fills modelo with the rows of sql: the first columns of the query go to the model's columns in
     * order; the key of each row (columns named in chave) is added to chaveValor as a String[].
     */
    public static void preencherGrid(Acesso acesso, EddyTableModel modelo, String sql, String[] chave, Vector chaveValor) {
        try {
            ler(acesso.getConexao().prepareStatement(sql), modelo, chave, chaveValor, new ArrayList<EddyTableModel.ExternalFilter>());
        } catch (SQLException e) {
            modelo.clearRows(true);
            Util.erro("Erro ao buscar os itens.", e);
        }
    }

    private static void ler(PreparedStatement ps, EddyTableModel modelo, String[] chave, List chaves,
            List<EddyTableModel.ExternalFilter> filtros) throws SQLException {
        try {
            ResultSet rs = ps.executeQuery();
            modelo.clearRows(false);
            chaves.clear();
            while (rs.next()) {
                String[] c = new String[chave.length];
                for (int k = 0; k < chave.length; k++) c[k] = rs.getString(chave[k]);
                chaves.add(c);
                EddyTableModel.Row r = modelo.addRow(false);
                int linha = modelo.getRowCount() - 1;
                for (int j = 0; j < r.getCellCount(); j++) {
                    Object v = rs.getString(j + 1);
                    for (EddyTableModel.ExternalFilter f : filtros) v = f.filter(modelo, v, linha, j);
                    r.setCellData(j, v);
                }
            }
            modelo.fireTableDataChanged();
        } finally {
            ps.close();
        }
    }

    protected void exibirGrid(boolean exibir) {
        if (exibir) add(pnlGrid, BorderLayout.CENTER);
        else remove(pnlGrid);
        revalidate();
        repaint();
    }

    /** Shows or hides the standard links (Inserir, Alterar, Remover) of the menu. */
    protected void exibirMenuPadrao(boolean exibir) {
        pnlMenuPadrao.setVisible(exibir);
    }

    /** Key of the selected row, in the order of getChavePrimaria(); null when none is selected. */
    protected String[] getChaveSelecao() {
        int i = tblListagem.getSelectedRow();
        return i < 0 ? null : getChaveNaPosicao(i);
    }

    protected String[] getChaveNaPosicao(int linha) {
        return chaves.get(linha);
    }

    protected int getPosicaoSelecao() {
        return tblListagem.getSelectedRow();
    }

    protected EddyTableModel getEddyTableModel() {
        return modelo;
    }

    /** The listing's own connection, autocommit off, for deletes the caller commits. */
    protected Connection getTransacao() {
        if (transacao == null) transacao = acesso.novaTransacao();
        return transacao;
    }

    protected void addExternalFilter(EddyTableModel.ExternalFilter filtro) {
        filtros.add(filtro);
    }

    protected void fechar() {
        if (transacao != null) {
            try {
                transacao.close();
            } catch (SQLException e) {
            }
            transacao = null;
        }
        aoFechar();
    }
}
