package social.pessoa;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import social.imovel.DlgBusca;

/**
 * Profession search (PROFISSAO) of the person form's Profissão and Cargo lookups. buscar shows it
 * modally and calls the callback with the chosen profession, or with null, before it returns.
 */
public class DlgBuscaProfissao extends DlgBusca {

    private Callback callback;

    public static abstract class Callback {

        public abstract void acao(Profissao p);
    }

    public static class Profissao {

        private Integer id_profissao;
        private String nome;

        public Integer getId_profissao() {
            return id_profissao;
        }

        @Override
        public String toString() {
            return nome;
        }
    }

    public DlgBuscaProfissao(Connection transacao, Callback callback, String condExtra, String titulo) {
        super(null, transacao, "select ID_PROFISSAO, NOME from PROFISSAO where upper(NOME) like ?", condExtra, "NOME",
                titulo == null ? "Busca de Profissões" : titulo);
        this.callback = callback;
    }

    protected Object ler(ResultSet rs) throws SQLException {
        Profissao p = new Profissao();
        p.id_profissao = rs.getInt(1);
        p.nome = rs.getString(2);
        return p;
    }

    protected void escolher(Object item) {
        callback.acao((Profissao) item);
    }
}
