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
 * Search list of SOCIAL_ATENDIMENTO rows. Insertion and editing open TipoAtendimentoCad inside
 * this same panel.
 */
public class TipoAtendimento extends ModeloAbstratoBusca {

	private Callback callback;
	private Acesso acesso;

	
	/** Creates new form TipoAtendimento
	 * @param acesso 
	 * @param callback 
	 */
	public TipoAtendimento(Acesso acesso, Callback callback) {
		// The title shown above the list.
		super(acesso, "Classificação de Atendimentos");
	    // clique no fundo
	    addFocusListener(new FocusAdapter() {
	        public void focusGained(FocusEvent e) {
	            //ir busca
	            txtBuscar.requestFocus();
	        }
	    });

		this.callback = callback;
		this.acesso    = acesso;
		setExibirItensParcialmente(true);
		preencherGrid();
	}
	
	
	//----------------------------- Definir os dados principais -------------------------------------------//
	/**
	 * Tabela principal
	 */
	@Override
	protected String getTabela(){
		return "SOCIAL_ATENDIMENTO";
	}

	/**
	 * Colunas da tabela na ordem exibida
	 */
	@Override
	protected String[] getGridColunas() {
		// Two columns. They must match the select order in getGridSql and the widths in
		// getGridColunasTamanho.
		return new String[] {"Código","Nome"};
	}

	/**
	 * Select sql da tabela principal, nao definir where.<br>
	 * Definir apenas a parte Select.<br>
	 * Deve exibir exatamente os campos que aparecerão no grid por parametro
	 * a ordem dos campos deve ser a mesma que das colunas.<br>
	 * Exemplo : select campo1, x.campo2, campo3+campo4 from tabela x.id = y.id left outer join tabela2...<br>.
	 * Exemplo 2 : select agencia, nome, telefone, celular from agencia
	 */
	@Override
	protected String getGridSql(){
			// The columns are in the same order as the grid headers: code first, then name.
			return "select ID_ATENDIMENTO, NOME from SOCIAL_ATENDIMENTO";
	}

	
	/**
	 * Definição das condicoes, filtros.
	 *  
	 */
	protected String condicoesSqlGrid() {
		return null;
	}
	

	/**
	 * Retorna o tamanho real para cada coluna (opcional).
	 */
	@Override
	protected int[] getGridColunasTamanho(){
		// One width per column: 50 for the code and 450 for the name.
		return new int[]{50,450};
	}
	
	
	/**
	 * Aparencia dos campos de busca (string) no comobBox<br>
	 * Opcional<br>
	 * Se não for definido usar getGridColunas
	 */
	@Override
	protected String[] getFiltrarNomes(){
		return getGridColunas();
	}
	
	
	/**
	 * Campos de busca do comboBox (no mesmo indice que aparece no grid)<br>
	 */
	@Override
	protected String[] getFiltrarCampos(){
		// The index matches the grid columns, so choosing "Código" searches id_atendimento.
		return new String[] {"id_atendimento","nome"};
	}
	

	/**
	 * Tipo da busca dos campos<br> 
	 * Valor padrão STRING caso contrario deve ser definidos
	 */
	@Override
	protected int[] getFiltrarTipo(){
		return null;
	}
	
	
	/**
	 * Aparencia (nomes) dos campos de ordenacao (string) no comboBox
	 */
	@Override
	protected String[] getOrdenarNomes(){
		return getFiltrarNomes();
	}
	
	
	/**
	 * Campos de ordenação, função order by
	 */
	@Override
	protected String[] getOrdenarCampos(){
		// Ordering offers the same names and fields as filtering.
		return getFiltrarCampos();
	}

	
	/**
	 * Campos chaves principais (quando um item da grid eh selecionado)
	 */
	@Override
	protected String[] getChavePrimaria(){                                                     
		// The key read from the selected row and passed to the edit form.
		return new String[] {"ID_ATENDIMENTO"}; 
	}



	/**
	 * Remover um registro 
	 * @param chave
	 */
	@Override
	protected boolean remover(String[] chave) { 
		return true;
	}
	//----//----------------------------- Forma padrão ------------------------------------------------//----//
	
	
	/**
	 * Inserir um registro novo
	 */
	@Override
	protected void inserir(){
		cadastro(ModeloCadastro.TipoOperacao.insercao, null);
	}
	
	
	/**
	 * Alterar um registro: verificar indice.
	 */
	@Override
	protected void alterar() {
		// Null when no row is selected.
		String[] chave = getChaveSelecao();
		if (chave == null) {
			Util.mensagemInformacao("Selecione um item!");
		} else {
			cadastro(ModeloCadastro.TipoOperacao.alteracao, chave);
		}
	}
	
	
	/**
	 * Cadastro Padrão
	 * @param operacao - tipo da operação
	 */
	protected void cadastro(final ModeloCadastro.TipoOperacao operacao, String[] chave){
			if(operacao == ModeloCadastro.TipoOperacao.insercao){
				// Insertion ignores any key passed in, so the form always opens empty.
				chave = null;
			}
			final TipoAtendimentoCad cad = new TipoAtendimentoCad(acesso, chave);
			// The callback is set before the form is shown. It runs when the form closes: it
			// removes the form, shows the grid again and reloads it so the saved changes appear.
			cad.setCallback(new Callback() {
				public void acao() {
					remove(cad);
					//cadastro vai fechar
					exibirGrid(true);
					preencherGrid();
					if(tblListagem.getSelectedRow() != 0){
						tblListagem.requestFocus();
					}else{
						txtBuscar.requestFocus();
					}
				}
			});
			//exibir cadastro
			exibirGrid(false);
			add(cad);
			cad.setVisible(true);
			cad.requestFocus();
	}
	
	//----------------------- Eventos padrão F3, F4, F5, F6 -----------------------------------------------//
	
	/**
	 * evento F3
	 */
	@Override
	protected void eventoF3() {
		inserir();
	}

	/**
	 * evento F4
	 */
	@Override
	protected void eventoF4() {
		alterar();
	}
	
	/**
	 * evento F5
	 */
	@Override
	protected void eventoF5(){
		super.eventoF5();
	}
	
	/**
	 * Evento F6
	 */
	@Override
	protected void eventoF6(){
		// When lblSair is visible, the list closes itself. Otherwise the whole window is disposed,
		// which requires the top-level ancestor to be a JFrame, or the cast fails.
		if(lblSair.isVisible()){
			fechar();
		}else{
			((JFrame) getTopLevelAncestor()).dispose();
		}
	}

	/**
	 * evento F12 - busca
	 */
	@Override
	protected void eventoF12() {
		//foco na busca
		super.txtBuscar.requestFocus();
	}
	
	
	/**
	 * Evento ao fechar 
	 */
	@Override
	protected void aoFechar() {
	    //acao de fechar menu
		if(callback != null){
			// Notifies the owner that the list was closed.
			callback.acao();
		}
	}
}
