/* Stand-in for the framework's componente.CampoValor: a label (or column name) with its id (or value); shows the label. */
package componente;

public class CampoValor {

    private String campo;
    private String id;

    public CampoValor() {
    }

    public CampoValor(String campo, String id) {
        setCampoValor(campo, id);
    }

    public void setCampoValor(String campo, String valor) {
        this.campo = campo;
        this.id = valor;
    }

    public String getCampo() {
        return campo;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return campo;
    }
}
