/* Stand-in for one jar registered for self-update; there is no update store, so it holds nothing. */
package eddydata.atualizador;

import java.sql.Connection;

public class AtualizacaoBd {

    public AtualizacaoBd(Connection transacao, String idAplicativo, String caminhoJar, int versao) {
    }
}
