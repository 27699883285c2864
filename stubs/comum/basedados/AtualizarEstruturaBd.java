/* Stand-in for the framework's structure update (comum.basedados.AtualizarEstruturaBd): applies /estrutura.sql at every login. */
package comum.basedados;

import componente.Acesso;
import java.io.InputStreamReader;
import java.io.Reader;
import java.sql.Statement;

public class AtualizarEstruturaBd {

    /**
     * Runs each statement of /estrutura.sql (UTF-8, statements end with ';' at the end of a line) on the shared
     * autocommit connection. The file only creates what is missing, so running it again changes nothing.
     */
    public AtualizarEstruturaBd(Acesso acesso) throws Exception {
        StringBuilder texto = new StringBuilder();
        Reader leitor = new InputStreamReader(AtualizarEstruturaBd.class.getResourceAsStream("/estrutura.sql"), "UTF-8");
        try {
            char[] buffer = new char[8192];
            for (int n; (n = leitor.read(buffer)) > 0;) {
                texto.append(buffer, 0, n);
            }
        } finally {
            leitor.close();
        }
        Statement st = acesso.getConexao().createStatement();
        try {
            for (String sql : texto.toString().split(";[ \\t]*(\\r?\\n|$)")) {
                // Pieces holding only comments or blanks (such as the end of the file) are skipped.
                if (sql.replaceAll("--.*", "").trim().length() > 0) {
                    st.execute(sql);
                }
            }
        } finally {
            st.close();
        }
    }
}
