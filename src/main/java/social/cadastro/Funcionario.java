/*
 * Lists professionals from SOCIAL_FUNCIONARIO by code and name in a searchable grid and opens a
 * FuncionarioCad form inside this same panel to insert or edit one. The constructor stores the
 * access object and the caller's callback, then fills the grid from the settings returned by the
 * overrides below. cadastro hides the grid while the form is shown, and the callback it gives the
 * form removes the form, shows the grid and refills it. F3 inserts, F4 edits the selected row, and
 * closing notifies the caller through the stored callback.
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

public class Funcionario extends ModeloAbstratoBusca {

    private Callback callback;
    private Acesso acesso;

    public Funcionario(Acesso acesso, Callback callback) {
        super(acesso, "Profissionais");
        // Focus that reaches this panel is passed on to the search box.
        addFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent e) {
                txtBuscar.requestFocus();
            }

        });
        this.callback = callback;
        this.acesso = acesso;
        setExibirItensParcialmente(true);
        preencherGrid();
    }

    @Override
    protected String condicoesSqlGrid() {
        return null;
    }

    @Override
    protected void inserir() {
        cadastro(ModeloCadastro.TipoOperacao.insercao, null);
    }

    @Override
    protected void alterar() {
        // getChaveSelecao returning null means no row is selected, so the user is told to pick one
        // and no form opens.
        String[] chave = getChaveSelecao();
        if (chave == null) {
            Util.mensagemInformacao("Selecione um item!");
        } else {
            cadastro(ModeloCadastro.TipoOperacao.alteracao, chave);
        }
    }

    protected void cadastro(ModeloCadastro.TipoOperacao operacao, String[] chave) {

        // For insertion the key is forced to null whatever the caller passed, and only the null
        // key is handed to FuncionarioCad.
        if (operacao == ModeloCadastro.TipoOperacao.insercao) {
            chave = null;
        }

        final FuncionarioCad cad = new FuncionarioCad(acesso, chave);
        cad.setCallback(new Callback() {

            @Override
            public void acao() {
                // Runs when the form calls back: the form is taken out and the grid is refilled so
                // new or changed rows are listed.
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

        exibirGrid(false);
        add(cad);
        cad.setVisible(true);
        cad.requestFocus();

    }

    @Override
    protected void eventoF3() {
        inserir();
    }

    @Override
    protected void eventoF4() {
        alterar();
    }

    @Override
    protected void eventoF5() {
        super.eventoF5();
    }

    @Override
    protected void eventoF6() {
        if (super.lblSair.isVisible()) {
            fechar();
        } else {
            ((JFrame) getTopLevelAncestor()).dispose();
        }
    }

    @Override
    protected void eventoF12() {
        super.txtBuscar.requestFocus();
    }

    @Override
    protected String getTabela() {
        return "SOCIAL_FUNCIONARIO";
    }

    @Override
    protected String[] getGridColunas() {
        return new String[]{"Código", "Nome"};
    }

    @Override
    protected String getGridSql() {
        return "select ID_FUNCIONARIO, NOME from SOCIAL_FUNCIONARIO";
    }

    @Override
    protected int[] getGridColunasTamanho() {
        // One width per grid column, in the same order as getGridColunas: 50 for the code and 450
        // for the name.
        return new int[]{50, 450};
    }

    @Override
    protected String[] getFiltrarNomes() {
        return getGridColunas();
    }

    @Override
    protected String[] getFiltrarCampos() {
        // Listed in the same order as the names from getFiltrarNomes, which reuses the grid
        // captions; the sort settings reuse both arrays.
        return new String[]{"ID_FUNCIONARIO", "NOME"};
    }

    @Override
    protected int[] getFiltrarTipo() {
        return null;
    }

    @Override
    protected String[] getOrdenarNomes() {
        return getFiltrarNomes();
    }

    @Override
    protected String[] getOrdenarCampos() {
        return getFiltrarCampos();
    }

    @Override
    protected String[] getChavePrimaria() {
        return new String[]{"ID_FUNCIONARIO"};
    }

    @Override
    protected boolean remover(String[] chave) {
        return true;
    }

    @Override
    protected void aoFechar() {
        // A null callback is allowed and is simply skipped.
        if (callback != null) {
            callback.acao();
        }
    }
}
