package social.cadastro;

import componente.Acesso;
import componente.Callback;
import componente.Util;

import eddydata.modelo.ModeloCadastro;
import eddydata.modelo.abstrato.ModeloAbstratoBusca;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JFrame;

/**
 * Listagem de Parentescos.
 */
public class Parente extends ModeloAbstratoBusca {

    private Callback callback;
    private Acesso acesso;

    public Parente(Acesso acesso, Callback callback) {
        super(acesso, "Parentesco");

        // Focus on the panel is forwarded to the search box.
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {

                txtBuscar.requestFocus();
            }
        });

        this.callback = callback;
        this.acesso = acesso;

        // This setting is applied before the first preencherGrid so that the initial load already
        // uses it.
        setExibirItensParcialmente(true);
        preencherGrid();
    }

    /**
     * @see ModeloAbstratoBusca#condicoesSqlGrid()
     */
    protected String condicoesSqlGrid() {
        return null;
    }

    /**
     * @see ModeloAbstratoBusca#inserir()
     */
    protected void inserir() {
        cadastro(ModeloCadastro.TipoOperacao.insercao, null);
    }

    /**
     * @see ModeloAbstratoBusca#alterar()
     */
    protected void alterar() {
        String[] chave = getChaveSelecao();

        if (chave == null) {
            Util.mensagemInformacao("Selecione um item!");
        } else {
            cadastro(ModeloCadastro.TipoOperacao.alteracao, chave);
        }
    }

    /**
     * Sub-rotina de inserir e alterar.
     *
     * @param operacao
     */
    protected void cadastro(ModeloCadastro.TipoOperacao operacao, String[] chave) {
        // Insert always opens an empty form, whatever key was passed.
        if (operacao == ModeloCadastro.TipoOperacao.insercao) {
            chave = null;
        }

        // cad is final so the anonymous callback can remove this same form when it closes.
        final ParenteCad cad = new ParenteCad(acesso, chave);
        // When the form closes, it is taken off the panel, the grid is shown again and reloaded,
        // and focus is placed for the user.
        cad.setCallback(new Callback() {
            public void acao() {

                remove(cad);
                exibirGrid(true);
                preencherGrid();

                // JTable returns -1 when no row is selected, so the table gets focus in every case
                // except when the first row is selected.
                if (tblListagem.getSelectedRow() != 0) {
                    tblListagem.requestFocus();
                } else {
                    txtBuscar.requestFocus();
                }
            }
        });
        // The grid is hidden before the form is added, so the form takes the grid's place in this
        // panel.
        exibirGrid(false);
        add(cad);
        cad.setVisible(true);
        cad.requestFocus();
    }

    /**
     * @see ModeloAbstratoBusca#eventoF3()
     */
    protected void eventoF3() {
        inserir();
    }

    /**
     * @see ModeloAbstratoBusca#eventoF4()
     */
    protected void eventoF4() {
        alterar();
    }

    /**
     * @see ModeloAbstratoBusca#eventoF5()
     */
    @Override
    protected void eventoF5() {
        super.eventoF5();
    }

    /**
     * @see ModeloAbstratoBusca#eventoF6()
     */
    protected void eventoF6() {
        /* testa se a tela está em PopUp de um Modulo */
        if (super.lblSair.isVisible()) {
            fechar();
        } else {
            ((JFrame) getTopLevelAncestor()).dispose();
        }
    }

    /**
     * @see ModeloAbstratoBusca#eventoF12()
     */
    protected void eventoF12() {
        super.txtBuscar.requestFocus();
    }

    /**
     * @see ModeloAbstratoBusca#getTabela()
     */
    protected String getTabela() {
        return "SOCIAL_PARENTESCO";
    }

    /**
     * @see ModeloAbstratoBusca#getGridColunas()
     */
    protected String[] getGridColunas() {
        return new String[]{"Código", "Nome"};
    }

    /**
     * @see ModeloAbstratoBusca#getGridSql()
     */
    protected String getGridSql() {
        // The column order must match getGridColunas: ID_PARENTESCO is shown as Código and NOME as
        // Nome.
        return "select ID_PARENTESCO, NOME "
                + "from SOCIAL_PARENTESCO";
    }

    /**
     * @see ModeloAbstratoBusca#getGridColunasTamanho()
     */
    protected int[] getGridColunasTamanho() {
        // The widths pair by index with the columns: 50 for Código and 450 for Nome.
        return new int[]{50, 450};
    }

    // 
    //  Filtros  //////////////////////////////////////////////////////////////////////////
    //  
    /**
     * Indica os nome dos campos que serão apresentados no filtro.
     *
     * @return string com os nome dos campos.
     */
    protected String[] getFiltrarNomes() {
        return getGridColunas();
    }

    /**
     * Indica quais serão os campos utilizados no filtro.
     *
     * @return String com os campos para realizar o filtro.
     */
    protected String[] getFiltrarCampos() {
        // The filter fields pair by index with getFiltrarNomes, and ordering reuses both arrays.
        return new String[]{"ID_PARENTESCO", "nome"};
    }

    /**
     * Indica o tipo do dados que serão utilizados nos campos de filtros.
     * Utilizar os tipos java.sql.Types.
     *
     * @return inteiro com os tipos.
     */
    protected int[] getFiltrarTipo() {
        return null;
    }

    // 
    //  Ordenação  ///////////////////////////////////////////////////////////////////////
    //  
    /**
     * Indica os nome dos campos que serão apresentados na ordenação.
     *
     * @return string com os nome dos campos.
     */
    protected String[] getOrdenarNomes() {
        return getFiltrarNomes();
    }

    /**
     * Indica quais serão os campos utilizados na ordenação.
     *
     * @return String com os campos para ordenar.
     */
    protected String[] getOrdenarCampos() {
        return getFiltrarCampos();
    }

    /**
     * @see ModeloAbstratoBusca#getChavePrimaria()
     */
    protected String[] getChavePrimaria() {
        return new String[]{"ID_PARENTESCO"};
    }

    /**
     * @see ModeloAbstratoBusca#remover(java.lang.String[])
     */
    protected boolean remover(String[] chave) {
        return true;
    }

    /**
     * Executa o callback ao fechar.
     */
    protected void aoFechar() {
        // The callback is optional, so closing without one does nothing more.
        if (callback != null) {
            callback.acao();
        }
    }
}
