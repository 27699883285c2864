/* Stand-in for the framework's CorTabela: the colours a grid uses for its rows. */
package eddydata.modelo.tabela;

import java.awt.Color;

public class CorTabela {
    /** Foreground of a row being inserted or edited. */
    public static final Color CorInsercao = new Color(0, 0, 205);
}
