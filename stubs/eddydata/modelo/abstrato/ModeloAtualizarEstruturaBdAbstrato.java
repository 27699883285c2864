/* Stand-in for the framework's schema-update hook that Login2 runs once it is connected. */
package eddydata.modelo.abstrato;

import componente.Acesso;

public abstract class ModeloAtualizarEstruturaBdAbstrato {

    public abstract void atualizar(Acesso acesso);
}
