/* Stand-in for the framework's jar self-updater: there is no update server or store, so there is never an update. */
package eddydata.atualizador;

import componente.Acesso;
import componente.Versao;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

public class Atualizador {

    private final Acesso acesso;

    public Atualizador(Acesso acesso, Versao versao) {
	this.acesso = acesso;
    }

    public Connection getTransacao() {
	return acesso.getConexao();
    }

    public void addAtualizacao(AtualizacaoBd atualizacao) {
    }

    public void atualizar() throws IOException, SQLException {
    }

    public boolean possuiAtualizacaoWeb() {
	return false;
    }

    public void atualizarViaWeb() {
    }
}
