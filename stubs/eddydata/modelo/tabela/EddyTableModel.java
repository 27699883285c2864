/* Stand-in for the framework's EddyTableModel: a table model of rows of cells, each cell with its data,
 * editable flag and colours, over columns with a title and an alignment. */
package eddydata.modelo.tabela;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

public class EddyTableModel extends AbstractTableModel {

    private final List<Column> colunas = new ArrayList<Column>();
    // A Vector, since DlgBuscaPessoa fills the rows from a worker thread while the table paints.
    private final Vector<Row> linhas = new Vector<Row>();

    /** Turns a cell value into the value shown; the listing applies these as it loads its rows. */
    public interface ExternalFilter {
        Object filter(EddyTableModel eddyTableModel, Object object, int linha, int coluna);
    }

    public static class Column {
        private String titulo = "";
        private int align = SwingConstants.LEFT;

        public void setColumn(String titulo) {
            this.titulo = titulo;
        }

        public void setAlign(int align) {
            this.align = align;
        }

        public int getAlign() {
            return align;
        }

        /** The cells hold the values as given (mostly text), so the type changes nothing here. */
        public void setDataType(int tipo) {
        }
    }

    public static class Cell {
        private Object data;
        private boolean editable;
        private Color foreground, background;

        public Object getData() {
            return data;
        }

        public void setEditable(boolean editable) {
            this.editable = editable;
        }

        public Color getForeground() {
            return foreground;
        }

        public void setForeground(Color foreground) {
            this.foreground = foreground;
        }

        public Color getBackground() {
            return background;
        }
    }

    public static class Row {
        private final Cell[] cells;

        public Row(int nCells) {
            cells = new Cell[nCells];
            for (int i = 0; i < nCells; i++) cells[i] = new Cell();
        }

        public int getCellCount() {
            return cells.length;
        }

        public Cell getCell(int i) {
            return cells[i];
        }

        public void setCellData(int i, Object data) {
            cells[i].data = data;
        }

        public void setRowEditable(boolean editable) {
            for (Cell c : cells) c.editable = editable;
        }

        public void setRowForeground(Color cor) {
            for (Cell c : cells) c.foreground = cor;
        }

        public void setRowBackground(Color cor) {
            for (Cell c : cells) c.background = cor;
        }
    }

    public void addColumn(Column c) {
        colunas.add(c);
        fireTableStructureChanged();
    }

    public Column getColumn(int i) {
        return colunas.get(i);
    }

    public int getColumnCount() {
        return colunas.size();
    }

    public String getColumnName(int i) {
        return colunas.get(i).titulo;
    }

    public int getRowCount() {
        return linhas.size();
    }

    public boolean isEmpty() {
        return linhas.isEmpty();
    }

    /** The row at i, or null when there is none (a worker may have just cleared the rows). */
    public Row getRow(int i) {
        synchronized (linhas) {
            return i >= 0 && i < linhas.size() ? linhas.get(i) : null;
        }
    }

    public Row addRow() {
        return addRow(true);
    }

    /** Appends a row with one empty cell per column; avisar=false leaves the event to the caller. */
    public Row addRow(boolean avisar) {
        Row r = new Row(colunas.size());
        int i;
        synchronized (linhas) {
            linhas.add(r);
            i = linhas.size() - 1;
        }
        if (avisar) fireTableRowsInserted(i, i);
        return r;
    }

    public int getRowIndex(Row r) {
        return linhas.indexOf(r);
    }

    public void removeRow(int i) {
        linhas.remove(i);
        fireTableRowsDeleted(i, i);
    }

    public void clearRows(boolean avisar) {
        linhas.clear();
        if (avisar) fireTableDataChanged();
    }

    public Cell getCellAt(int linha, int coluna) {
        Row r = getRow(linha);
        return r == null || coluna < 0 || coluna >= r.cells.length ? null : r.cells[coluna];
    }

    public Object getValueAt(int linha, int coluna) {
        Cell c = getCellAt(linha, coluna);
        return c == null ? null : c.data;
    }

    public void setValueAt(Object valor, int linha, int coluna) {
        Cell c = getCellAt(linha, coluna);
        if (c != null) {
            c.data = valor;
            fireTableCellUpdated(linha, coluna);
        }
    }

    public boolean isCellEditable(int linha, int coluna) {
        Cell c = getCellAt(linha, coluna);
        return c != null && c.editable;
    }
}
