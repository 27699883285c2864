/* Stand-in for the framework's componente.EddyDataSource: holds Query, the in-memory result of a SELECT. */
package componente;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class EddyDataSource {

    /** All rows of a SELECT, read at once. Columns by 1-based index or by label (any case); NULL gives 0 / null. */
    public static class Query {

        private final String[] rotulos;
        final List<Object[]> linhas = new ArrayList<Object[]>();
        private int atual = -1;

        Query(ResultSet rs) throws SQLException {
            ResultSetMetaData md = rs.getMetaData();
            rotulos = new String[md.getColumnCount()];
            for (int i = 0; i < rotulos.length; i++) {
                rotulos[i] = md.getColumnLabel(i + 1);
            }
            while (rs.next()) {
                Object[] linha = new Object[rotulos.length];
                for (int i = 0; i < linha.length; i++) {
                    linha[i] = rs.getObject(i + 1);
                }
                linhas.add(linha);
            }
        }

        public boolean next() {
            if (atual < linhas.size()) {
                atual++;
            }
            return atual < linhas.size();
        }

        private Object valor(int coluna) {
            if (atual < 0 || atual >= linhas.size()) {
                throw new IllegalStateException("Nenhuma linha corrente.");
            }
            return linhas.get(atual)[coluna - 1];
        }

        private int coluna(String rotulo) {
            for (int i = 0; i < rotulos.length; i++) {
                if (rotulos[i].equalsIgnoreCase(rotulo)) {
                    return i + 1;
                }
            }
            throw new IllegalArgumentException("Coluna inexistente: " + rotulo);
        }

        public String getString(int coluna) {
            Object o = valor(coluna);
            return o == null ? null : o instanceof BigDecimal ? ((BigDecimal) o).toPlainString() : o.toString();
        }

        public String getString(String rotulo) {
            return getString(coluna(rotulo));
        }

        public double getDouble(int coluna) {
            Object o = valor(coluna);
            return o == null ? 0 : o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(o.toString().trim());
        }

        public int getInt(int coluna) {
            Object o = valor(coluna);
            return o == null ? 0 : o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(o.toString().trim());
        }

        public int getInt(String rotulo) {
            return getInt(coluna(rotulo));
        }
    }
}
