/* Stand-in for the framework's StatusTabela: the state of a grid edited in place (ModeloTeclas). */
package eddydata.modelo.tabela;

public enum StatusTabela {
    NAVEGACAO, INSERCAO, ALTERACAO
}
