/* Stand-in for the framework's eddydata.sql.CampoValor: a table column with the value the form writes to it. */
package eddydata.sql;

public class CampoValor {

    private final String campo;
    private Object valor;

    /** tipo (java.sql.Types) is not kept: PostgreSQL casts the quoted literal to the column's own type. */
    public CampoValor(String campo, int tipo, Object valor) {
        this.campo = campo;
        this.valor = valor;
    }

    public String getCampo() {
        return campo;
    }

    public Object getValor() {
        return valor;
    }

    public void setValor(Object valor) {
        this.valor = valor;
    }
}
