/*
 * Street lookup built on the shared name-search dialog. The constructor hands it a join query, ler
 * turns each row into a Logradouro, and escolher passes the chosen one, or null, to the callback.
 * The LIKE filter tests only the street's own name, while the listed name also carries the
 * abbreviation in front of it.
 */
package social.imovel;

import java.awt.Window;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Street search: one row per street and bairro (BAIRRO_LOGRADOURO) of the city, with CIDADE as
 * alias c for the caller's condition. buscar shows it modally and calls the callback with the
 * chosen street, or with null, before it returns.
 */
public class DlgBuscaLogradouro extends DlgBusca {

    private Callback callback;

    public static abstract class Callback {

        public abstract void acao(Logradouro l);
    }

    public static class Logradouro {

        private Integer id_logradouro;
        private Integer id_cidade;
        private Integer id_bairro;
        private String nome;
        private String bairro;

        public Integer getId_logradouro() {
            return id_logradouro;
        }

        public Integer getId_cidade() {
            return id_cidade;
        }

        public Integer getId_bairro() {
            return id_bairro;
        }

        @Override
        public String toString() {
            return bairro == null ? nome : nome + " - " + bairro;
        }
    }

    public DlgBuscaLogradouro(Window owner, Connection transacao, Callback callback, String condExtra, String titulo) {
        // The left joins keep a street that has no bairro link, as one row with a null bairro. A
        // street linked to two bairros is listed twice. When ABREVIATURA has no row, a.NOME || ' '
        // is null, so coalesce turns it into '' and only the street name is left.
        super(owner, transacao, "select l.ID_LOGRADOURO, l.ID_CIDADE, bl.ID_BAIRRO, coalesce(a.NOME || ' ', '') || l.NOME, b.NOME\n"
                + "from LOGRADOURO l inner join CIDADE c on c.ID_CIDADE = l.ID_CIDADE\n"
                + "left join ABREVIATURA a on a.ID_ABREVIATURA = l.ID_ABREVIATURA\n"
                + "left join BAIRRO_LOGRADOURO bl on bl.ID_LOGRADOURO = l.ID_LOGRADOURO and bl.ID_CIDADE = l.ID_CIDADE\n"
                + "left join BAIRRO b on b.ID_BAIRRO = bl.ID_BAIRRO and b.ID_CIDADE = bl.ID_CIDADE\n"
                + "where upper(l.NOME) like ?", condExtra, "l.NOME, b.NOME", titulo);
        this.callback = callback;
    }

    protected Object ler(ResultSet rs) throws SQLException {
        Logradouro l = new Logradouro();
        l.id_logradouro = rs.getInt(1);
        l.id_cidade = rs.getInt(2);
        // getObject keeps SQL null for a street without a bairro, where getInt would return 0.
        l.id_bairro = (Integer) rs.getObject(3);
        l.nome = rs.getString(4);
        l.bairro = rs.getString(5);
        return l;
    }

    protected void escolher(Object item) {
        callback.acao((Logradouro) item);
    }
}
