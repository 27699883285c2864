/* Stand-in for the framework's ModeloTeclas: the insert/alter/save/cancel/remove cycle of a grid
 * edited in place, driven by the subclass hooks, the invocar* calls and the table keys. */
package eddydata.modelo.tabela;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

public abstract class ModeloTeclas {

    private StatusTabela statusTabela = StatusTabela.NAVEGACAO;

    public abstract StatusTabela inserir();

    public abstract StatusTabela salvar();

    public abstract StatusTabela cancelar();

    public abstract StatusTabela remover();

    public abstract StatusTabela alterar();

    public StatusTabela getStatusTabela() {
        return statusTabela;
    }

    public void setStatusTabela(StatusTabela statusTabela) {
        this.statusTabela = statusTabela;
    }

    // Inserir, alterar and remover act while browsing; salvar and cancelar while a row is edited.
    public void invocarInserir() {
        if (statusTabela == StatusTabela.NAVEGACAO) setStatusTabela(inserir());
    }

    public void invocarAlterar() {
        if (statusTabela == StatusTabela.NAVEGACAO) setStatusTabela(alterar());
    }

    public void invocarRemover() {
        if (statusTabela == StatusTabela.NAVEGACAO) setStatusTabela(remover());
    }

    public void invocarSalvar() {
        if (statusTabela != StatusTabela.NAVEGACAO) setStatusTabela(salvar());
    }

    public void invocarCancelar() {
        if (statusTabela != StatusTabela.NAVEGACAO) setStatusTabela(cancelar());
    }

    /** Keys on the table: Insert inserts, F2 alters, Delete removes, Escape cancels the edit. */
    public void instalar(final JTable tabela) {
        int[] teclas = {KeyEvent.VK_INSERT, KeyEvent.VK_F2, KeyEvent.VK_DELETE, KeyEvent.VK_ESCAPE};
        for (final int tecla : teclas) {
            tabela.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(tecla, 0), "modeloTeclas" + tecla);
            tabela.getActionMap().put("modeloTeclas" + tecla, new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    switch (tecla) {
                        case KeyEvent.VK_INSERT: invocarInserir(); break;
                        case KeyEvent.VK_F2: invocarAlterar(); break;
                        case KeyEvent.VK_DELETE: invocarRemover(); break;
                        default:
                            if (tabela.isEditing()) tabela.getCellEditor().cancelCellEditing();
                            invocarCancelar();
                    }
                }
            });
        }
    }
}
