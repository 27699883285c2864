/*
 * Lists people from PESSOA in a searchable grid with the document column masked, and swaps the
 * grid for a PessoaCad form to insert or edit a record. The base search model is configured
 * through the overridden getters: table, columns, widths, filter and sort fields, and key. The
 * constructor registers the masking filter and then fills the grid. Removal deletes by ID_PESSOA
 * inside the panel's transaction, and closing runs the caller's callback.
 */
package social.pessoa;

import componente.Acesso;
import componente.Callback;
import componente.EddyDataSource;
import componente.Util;

import eddydata.modelo.ModeloCadastro;
import eddydata.modelo.abstrato.ModeloAbstratoBusca;
import eddydata.modelo.tabela.EddyTableModel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

public class Pessoa extends ModeloAbstratoBusca{
	private Callback callback;
	private Acesso acesso;
	private String login;
	private String id_aplicativo;
	private boolean administrador;
	private boolean usa_cartao_cidadao;
	private boolean tributario;

	public Pessoa(Acesso acesso, Callback callback, String login, String id_aplicativo, boolean administrador, boolean usa_cartao_cidadao, boolean tributario) {
		super(acesso, "Cidadão");
		// Any focus that reaches the panel is passed to the search field, so the user can type a
		// search term at once.
		addFocusListener(new FocusAdapter(){
			public void focusGained(FocusEvent e) {
				txtBuscar.requestFocus();
			}
		});
		this.login = login;
		this.callback = callback;
		this.id_aplicativo = id_aplicativo;
		this.administrador = administrador;
		this.usa_cartao_cidadao = usa_cartao_cidadao;
		this.tributario = tributario;
		this.acesso = acesso;
		
		final Acesso ac = acesso;
		// Masks the document column as CPF or CNPJ according to the person type
		super.addExternalFilter(new EddyTableModel.ExternalFilter(){
			// Column 2 is CPF_CNPJ in getGridSql. For each non-null cell in that column, one query
			// reads TP_PESSOA for the row's key. Type 0 gets the 11-digit pattern and any other
			// type the 14-digit pattern. A key with no PESSOA row yields null, and other cells
			// pass through unchanged.
			public Object filter(EddyTableModel eddyTableModel, Object object, int linha, int coluna) {
				if(coluna == 2 && object != null){
					// chave[0] is the ID_PESSOA value, because getChavePrimaria names a single key
					// column.
					String[] chave = getChaveNaPosicao(linha);					
					
					String sql = "select TP_PESSOA from PESSOA where ID_PESSOA = " + chave[0] + "";
					EddyDataSource.Query qry = ac.newQuery(sql);
					
					if(qry.next()){
						if(qry.getInt(1) == 0){
							return Util.mascarar("###.###.###-##", (String)object);
						}else{
							return Util.mascarar("##.###.###/####-##", (String)object);
						}
					}else{
						return null;
					}
				}			
				return object;
			}
		});
		this.setExibirItensParcialmente(true);
		// The filter is registered before this first fill, so the initial rows are already masked.
		preencherGrid();
	}
	
	protected void eventoF6(){
		fechar();
	}
	

	
	/**
	 * Extra condition for the grid query; TP_PESSOA 0 is the type that the column filter masks
	 * with the CPF pattern.
	 */
	protected String condicoesSqlGrid() {
		return "tp_pessoa = 0";
	}

	
	protected void inserir() {
		cadastro(ModeloCadastro.TipoOperacao.insercao, null);
	}	
	
	
	protected void alterar() {		
		String[] chave = getChaveSelecao();
		if(chave == null){
			Util.mensagemInformacao("Selecione um item!");
		}else{
			cadastro(ModeloCadastro.TipoOperacao.alteracao, chave);
		}
	}
		

	/**
	 * Insertion drops any key passed in, so the form opens empty; edits open it on the given
	 * ID_PESSOA. The menu and grid stay hidden until the form's callback removes it, refills the
	 * grid so saved changes show, and restores the menu.
	 */
	protected void cadastro(ModeloCadastro.TipoOperacao operacao, String[] chave) {
		
		if(operacao == ModeloCadastro.TipoOperacao.insercao){
			chave = null;
		}
		
		super.pnlMenuPrincipal.setVisible(false);		
		final PessoaCad cad = new PessoaCad(acesso, chave, usa_cartao_cidadao, tributario);		
		cad.setCallback(new Callback() {
			public void acao() {
				Pessoa.this.remove(cad);
				Pessoa.this.exibirGrid(true);
				Pessoa.this.preencherGrid();
				Pessoa.this.pnlMenuPrincipal.setVisible(true);				
				// Any selected index other than 0 sends focus to the table; only index 0 returns
				// focus to the search field.
				if(tblListagem.getSelectedRow() != 0){
					tblListagem.requestFocus();
				}else{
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
	protected String getTabela() {
		return "PESSOA";
	}
	
	@Override
	protected String[] getGridColunas() {		
		return new String[] {"Código", "Nome", "CPF", "Cartão Cidadão", "Fone"};
	}

	@Override
	protected String getGridSql() {
		return
		" select DISTINCT P.ID_PESSOA, P.NOME, P.CPF_CNPJ, P.CARTAO_CIDADAO, P.TEL1 " +
		" from PESSOA P " +
		" left join PESSOA_IMOVEL PI ON P.ID_PESSOA=PI.ID_PESSOA " +
		" left join IMOVEL IM ON IM.ID_IMOVEL = PI.ID_IMOVEL " +
		" left join BAIRRO_LOGRADOURO BL ON BL.ID_BAIRROLOGRADOURO = IM.ID_BAIRROLOGRADOURO " +
		" left join CIDADE CI ON CI.ID_CIDADE = BL.ID_CIDADE " +
		" left join BAIRRO BI ON BI.ID_BAIRRO = BL.ID_BAIRRO AND BI.ID_CIDADE = BL.ID_CIDADE " +
		" left join LOGRADOURO LI ON LI.ID_LOGRADOURO = BL.ID_LOGRADOURO AND LI.ID_CIDADE = CI.ID_CIDADE " +
		" left join ABREVIATURA ALI ON ALI.ID_ABREVIATURA = LI.ID_ABREVIATURA " +
		" left join ABREVIATURA ABI ON ABI.ID_ABREVIATURA = BI.ID_ABREVIATURA";
	}

	@Override
	protected int[] getGridColunasTamanho() {		
		return new int[]{50,150,80,50,30};
	}

	@Override
	protected String[] getFiltrarNomes() {
		return new String[]{"Nome", "CPF", "Cartão Cidadão", "Fone"};
	}

	@Override
	protected String[] getFiltrarCampos() {
		return new String[]{"P.NOME", "P.CPF_CNPJ", "P.CARTAO_CIDADAO", "P.TEL1"};
	}

	@Override
	protected int[] getFiltrarTipo() {
		// Types match getFiltrarCampos by position, so the card number is filtered as an integer
		// and the other fields as text.
		return new int[]{Types.VARCHAR, Types.VARCHAR, Types.INTEGER, Types.VARCHAR};
	}

	@Override
	protected String[] getOrdenarNomes() {
		return new String[]{"Nome", "CPF/CNPJ", "Cartao Cidadao", "Fone"};
	}

	@Override
	protected String[] getOrdenarCampos() {
		return new String[]{"P.NOME", "P.CPF_CNPJ", "P.CARTAO_CIDADAO", "P.TEL1"};
	}

	@Override
	protected String[] getChavePrimaria() {
		return new String[]{"ID_PESSOA"};
	}

	/**
	 * The prompt shows the name and document cells of the selected row, and the delete uses
	 * chave[0]. The delete is committed and the grid refreshed. The method returns false on every
	 * path, and a SQL failure is rethrown unchecked.
	 */
	@Override
	protected boolean remover(String[] chave) {		
		
		int selecao = super.getPosicaoSelecao();
		EddyTableModel.Row linha   = super.getEddyTableModel().getRow(selecao);

		if(Util.confirmado("Deseja remover pessoa  "+"''"+linha.getCell(1).getData()+"  -  "+ linha.getCell(2).getData()+"''")){
			String sql ="DELETE FROM PESSOA WHERE ID_PESSOA = "+chave[0];
			try{
				Statement exec  = getTransacao().createStatement();
				exec.executeUpdate(sql);
				exec.close();
				getTransacao().commit();
				atualizarGrid();
			}catch(SQLException e){			
				throw new RuntimeException(e);
			}
					
		}
		return false;
	}
	
	@Override
	protected void aoFechar() {
		if(callback != null){
			callback.acao();
		}		
	}

}
