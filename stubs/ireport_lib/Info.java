/* Stand-in for the report library's version info, used only to register its jars for updates. */
package ireport_lib;

import componente.Versao;

public class Info {

    public static Versao getVersaoIReport() {
	return new Versao(3, 6, 0);
    }
}
