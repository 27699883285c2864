/* Stand-in for the framework's componente.Callback: an action run later (after a form closes, after login...). */
package componente;

public interface Callback {

    void acao();
}
