/*
 * Search screen listing SOCIAL_MATERIAL by code and name, built on ModeloAbstratoBusca, which
 * takes its grid, filter, ordering and key settings from the getters here. F3 and F4 open a
 * MaterialCad form inside this same panel and hide the grid; that form's callback removes it,
 * shows the grid again and refills it. Closing the screen notifies the callback given to the
 * constructor.
 */
package social.cadastro;

import componente.Acesso;
import componente.Callback;
import componente.Util;

import eddydata.modelo.ModeloCadastro;
import eddydata.modelo.abstrato.ModeloAbstratoBusca;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JFrame;

public class Material extends ModeloAbstratoBusca {

    private Callback callback;
    private Acesso acesso;

    public Material(Acesso acesso, Callback callback) {
        super(acesso, "Materias para Doação");
        // Focus reaching the screen is passed to the search field.
        addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent e) {
                txtBuscar.requestFocus();
            }
        });
        this.callback = callback;
        this.acesso = acesso;
        setExibirItensParcialmente(true);
        // The grid is filled once at construction and again by the callback each time a
        // MaterialCad form closes.
        preencherGrid();
    }

    protected String condicoesSqlGrid() {
        return null;
    }

    protected void inserir() {
        cadastro(ModeloCadastro.TipoOperacao.insercao, null);
    }

    protected void alterar() {
        // A null key means no row is selected, so the user is asked to pick one instead of opening
        // an empty edit form.
        String[] chave = getChaveSelecao();
        if (chave == null) {
            Util.mensagemInformacao("Selecione um item!");
        } else {
            cadastro(ModeloCadastro.TipoOperacao.alteracao, chave);
        }
    }

    protected void cadastro(ModeloCadastro.TipoOperacao operacao, String[] chave) {
        // An insertion ignores any key it was given, so MaterialCad always receives null for a new
        // record.
        if (operacao == ModeloCadastro.TipoOperacao.insercao) {
            chave = null;
        }

        final MaterialCad cad = new MaterialCad(acesso, chave);
        // The callback reverses the swap below and refills the grid. Focus goes to the table
        // unless the selected row index is 0, in which case it goes to the search field; with no
        // selection the index is -1, which also sends focus to the table.
        cad.setCallback(new Callback() {

            @Override
            public void acao() {
                remove(cad);
                exibirGrid(true);
                preencherGrid();
                if (tblListagem.getSelectedRow() != 0) {
                    tblListagem.requestFocus();
                } else {
                    txtBuscar.requestFocus();
                }
            }
        });
        // The grid is hidden before the form is added, so only the form shows in the panel until
        // the callback runs.
        exibirGrid(false);
        add(cad);
        cad.setVisible(true);
        cad.requestFocus();
    }

    protected void eventoF3() {
        inserir();
    }

    protected void eventoF4() {
        alterar();
    }

    @Override
    protected void eventoF5() {
        super.eventoF5();
    }

    protected void eventoF6() {
        // A visible lblSair means the screen sits inside another container and fechar is used;
        // otherwise its top-level ancestor is cast to JFrame and disposed.
        if (lblSair.isVisible()) {
            fechar();
        } else {
            // se for exibido num JFrame separado
            ((JFrame) getTopLevelAncestor()).dispose();
        }
    }

    protected void eventoF12() {
        txtBuscar.requestFocus();
    }

    protected String getTabela() {
        return "SOCIAL_MATERIAL";
    }

    protected String[] getGridColunas() {
        return new String[]{"Código", "Nome"};
    }

    protected String getGridSql() {
        return "select ID_MATERIAL, NOME from SOCIAL_MATERIAL";
    }

    protected int[] getGridColunasTamanho() {
        return new int[]{50, 450};
    }

    /**
     * Filter and ordering labels reuse the grid column labels, so each label lines up by position
     * with ID_MATERIAL and NOME in getFiltrarCampos.
     */
    protected String[] getFiltrarNomes() {
        return getGridColunas();
    }

    protected String[] getFiltrarCampos() {
        return new String[]{"ID_MATERIAL", "NOME"};
    }

    protected int[] getFiltrarTipo() {
        return null;
    }

    protected String[] getOrdenarNomes() {
        return getFiltrarNomes();
    }

    protected String[] getOrdenarCampos() {
        return getFiltrarCampos();
    }

    protected String[] getChavePrimaria() {
        return new String[]{"ID_MATERIAL"};
    }

    protected boolean remover(String[] chave) {
        return true;
    }

    /**
     * The constructor's callback is notified on close, and a null callback is skipped.
     */
    protected void aoFechar() {
        if(callback!=null)
            callback.acao();
    }

}
