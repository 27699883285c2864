/* Stand-in for the framework's componente.InfoComponente: identity and version of the component library. */
package componente;

public class InfoComponente {

    public static String getId_aplicativo() {
        return "COMPONENTE";
    }

    public static Versao getVersaoComponente() {
        return new Versao(1, 0, 0);
    }
}
