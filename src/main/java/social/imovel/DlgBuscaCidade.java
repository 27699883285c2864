package social.imovel;

import java.awt.Window;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * City search (CIDADE, alias c) of the person form's lookups. buscar shows it modally and calls
 * the callback with the chosen city, or with null, before it returns.
 */
public class DlgBuscaCidade extends DlgBusca {

    private Callback callback;

    public static abstract class Callback {

        public abstract void acao(Cidade c);
    }

    public static class Cidade {

        private Integer id_cidade;
        private String nome;
        private String uf;

        public Integer getId_cidade() {
            return id_cidade;
        }

        public String getUf() {
            return uf;
        }

        @Override
        public String toString() {
            return nome + "/" + uf;
        }
    }

    public DlgBuscaCidade(Window owner, Connection transacao, Callback callback, String condExtra, String titulo) {
        super(owner, transacao, "select c.ID_CIDADE, c.NOME, c.UF from CIDADE c where upper(c.NOME) like ?", condExtra, "c.NOME, c.UF", titulo);
        this.callback = callback;
    }

    protected Object ler(ResultSet rs) throws SQLException {
        Cidade c = new Cidade();
        c.id_cidade = rs.getInt(1);
        c.nome = rs.getString(2);
        c.uf = rs.getString(3);
        return c;
    }

    protected void escolher(Object item) {
        callback.acao((Cidade) item);
    }
}
