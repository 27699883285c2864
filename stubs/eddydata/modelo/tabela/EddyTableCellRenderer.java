/* Stand-in for the framework's EddyTableCellRenderer: draws an EddyTableModel cell with its column's
 * alignment and the cell's own colours (none = the table's). */
package eddydata.modelo.tabela;

import java.awt.Component;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class EddyTableCellRenderer extends DefaultTableCellRenderer {

    public Component getTableCellRendererComponent(JTable tabela, Object valor, boolean selecionado, boolean foco, int linha, int coluna) {
        // DefaultTableCellRenderer keeps the last colour set as its default, so it is cleared first.
        setForeground(null);
        setBackground(null);
        super.getTableCellRendererComponent(tabela, valor, selecionado, foco, linha, coluna);
        if (tabela.getModel() instanceof EddyTableModel) {
            EddyTableModel m = (EddyTableModel) tabela.getModel();
            int c = tabela.convertColumnIndexToModel(coluna);
            setHorizontalAlignment(m.getColumn(c).getAlign());
            EddyTableModel.Cell cel = m.getCellAt(tabela.convertRowIndexToModel(linha), c);
            if (cel != null && !selecionado) {
                if (cel.getForeground() != null) setForeground(cel.getForeground());
                if (cel.getBackground() != null) setBackground(cel.getBackground());
            }
        }
        return this;
    }
}
