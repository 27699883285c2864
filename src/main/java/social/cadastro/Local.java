/*
 * Lists SOCIAL_LOCAL records by code and name in the search grid inherited from
 * ModeloAbstratoBusca. To add or edit a record, it opens a LocalCad form inside the same panel and
 * hides the grid while the form is shown. When the form's callback runs, the form is removed, the
 * grid is shown and refilled, and focus moves back. Filtering and ordering both reuse the two grid
 * columns. The optional callback given to the constructor runs when this screen closes.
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

public class Local extends ModeloAbstratoBusca {

    private Callback callback;
    private Acesso acesso;

    public Local(Acesso _acesso, Callback _callback) {
        super(_acesso, "Locais de Doação");
        // When focus arrives on the screen, it goes to the search box.
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                txtBuscar.requestFocus();
            }
        });

        callback = _callback;
        acesso = _acesso;
        setExibirItensParcialmente(true);
        // Loads the grid once at construction; it is refilled each time an embedded form calls
        // back.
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
        // When no row is selected, the key is null and the user only gets an information message.
        final String[] chave = getChaveSelecao();
        if (chave == null) {
            Util.mensagemInformacao("Selecione um item!");
        } else {
           cadastro(ModeloCadastro.TipoOperacao.alteracao, chave);
        }
    }

    protected void cadastro(ModeloCadastro.TipoOperacao operacao, String[] chave) {
        if (operacao == ModeloCadastro.TipoOperacao.insercao) {
            // Insert always starts from a blank form, whatever key was passed in.
            chave = null;
        }
        final LocalCad cad = new LocalCad(acesso, chave);
        // Runs when LocalCad calls its callback: the form is taken off this panel, and the grid
        // reappears with fresh data. Focus goes to the search box only when row 0 is selected; any
        // other result, including -1 for no selection, sends focus to the table.
        cad.setCallback(new Callback() {
            @Override
            public void acao() {
                Local.this.remove(cad);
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
        // When the exit label is shown, F6 closes this screen through fechar; otherwise it
        // disposes the window that contains it.
        if (lblSair.isVisible()) {
            fechar();
        } else {
            ((JFrame) this.getTopLevelAncestor()).dispose();
        }
    }

     @Override
    protected void eventoF12() {
        txtBuscar.requestFocus();
    }

    @Override
    protected String getTabela() {
        return "SOCIAL_LOCAL";
    }

    @Override
    protected String[] getGridColunas() {
        String[] colunas = {"Código", "Nome"};
        return colunas;
    }

   @Override
    protected String getGridSql() {
        return "select ID_LOCAL, NOME from SOCIAL_LOCAL";
    }

   @Override
    protected int[] getGridColunasTamanho() {
        int[] tamanhos = {50, 450};
        return tamanhos;
    }

   /**
    * The filter and ordering options reuse the grid column titles, paired with lowercase column
    * names in the same order.
    */
   @Override
    protected String[] getFiltrarNomes() {
        return getGridColunas();
    }

    @Override
    protected String[] getFiltrarCampos() {
        return new String[]{"id_local", "nome"};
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
        return new String[]{"ID_LOCAL"};
    }

     @Override
    protected boolean remover(String[] chaveSelecao) {
        return true;
    }

     /**
      * Passes the close on to the optional callback given to the constructor.
      */
     @Override
    protected void aoFechar() {
        if (callback != null) {
            callback.acao();
        }
    }

}
