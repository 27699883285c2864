/*
 * Lists professions from PROFISSAO in a searchable grid and swaps it for a ProfissaoCad form to
 * insert or edit one, refilling the grid when the form's callback runs. Filter and sort settings
 * reuse the grid column titles and fields, so they stay aligned by position. Removal deletes by
 * ID_PROFISSAO and shows a specific message when the failure message names the fk_profissao
 * constraint.
 */
package social.pessoa;

import componente.Acesso;
import componente.Callback;
import componente.Util;

import eddydata.modelo.ModeloCadastro;
import eddydata.modelo.abstrato.ModeloAbstratoBusca;
import eddydata.modelo.tabela.EddyTableModel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;

import org.postgresql.util.PSQLException;

public class Profissao extends ModeloAbstratoBusca{
	private Callback callback;
	private Acesso acesso;
	private String login;
	private String id_aplicativo;
	private boolean administrador;

	public Profissao(Acesso acesso, Callback callback, String login, String id_aplicativo, boolean administrador) {
		super(acesso, "Profiss\u00ef\u00bf\u00bdo");
		addFocusListener(new FocusAdapter(){
			public void focusGained(FocusEvent e) {
				txtBuscar.requestFocus();
			}
		});
		this.login = login;
		this.callback = callback;
		this.id_aplicativo = id_aplicativo;
		this.administrador = administrador;		
		this.acesso = acesso;
		setExibirItensParcialmente(true);
		preencherGrid();
	}
	
	
	/**
	 * The function keys map F3 to insert, F4 to edit and F12 to the search field.
	 */
	protected void eventoF3(){
		inserir();
	}
	
	protected void eventoF4(){
		alterar();
	}
	
	protected void eventoF5(){
		super.eventoF5();
	}
	
	protected void eventoF12(){
		super.txtBuscar.requestFocus();
	}
	
	/**
	 * When the exit label is hidden, fechar is not called; the enclosing window is disposed
	 * instead, which requires the top-level ancestor to be a JFrame.
	 */
	protected void eventoF6(){		
		if(super.lblSair.isVisible()){
			fechar();
		}else{
			((JFrame) getTopLevelAncestor()).dispose();
		}
	}

	
	/**
	 * No extra condition is supplied for the grid query.
	 */
	protected String condicoesSqlGrid() {
		return null;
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
	 * Insertion drops any key passed in, so the form opens empty. Unlike the person list, the main
	 * menu stays visible while the form is shown.
	 */
	protected void cadastro(ModeloCadastro.TipoOperacao operacao, String[] chave) {
		
		if(operacao == ModeloCadastro.TipoOperacao.insercao){
			chave = null;
		}
		
		final ProfissaoCad cad = new ProfissaoCad(acesso, chave);
		cad.setCallback(new Callback() {
			public void acao() {
				Profissao.this.remove(cad);
				Profissao.this.exibirGrid(true);
				Profissao.this.preencherGrid();
				// Any selected index other than 0 focuses the table; only index 0 returns focus to
				// the search field.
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
		return "PROFISSAO";
	}
	
	@Override
	protected String[] getGridColunas() {		
		return new String[]{"C\u00ef\u00bf\u00bddigo", "Descri\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo"};
	}

	@Override
	protected String getGridSql() {
		return "SELECT ID_PROFISSAO, NOME "+
			   "FROM PROFISSAO" ;
	}

	@Override
	protected int[] getGridColunasTamanho() {		
		return new int[]{50,450};
	}

	@Override
	protected String[] getFiltrarNomes() {
		return getGridColunas();
	}

	@Override
	protected String[] getFiltrarCampos() {
		// The order must match the titles returned by getFiltrarNomes: code first, then name.
		return new String[]{"ID_PROFISSAO", "nome"};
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
		return new String[]{"ID_PROFISSAO"};
	}

	/**
	 * The prompt shows cells 0 and 1 of the selected row, the code and the name, and the delete
	 * uses chave[0]. The method returns false on every path.
	 */
	@Override
	protected boolean remover(String[] chave) {
		
		
		int selecao = super.getPosicaoSelecao();
		EddyTableModel.Row linha   = super.getEddyTableModel().getRow(selecao);

		if(Util.confirmado("Deseja apagar profiss\u00ef\u00bf\u00bdo: "+" " + linha.getCell(0).getData()+ "  -  " + linha.getCell(1).getData())){
			String sql ="DELETE FROM PROFISSAO WHERE ID_PROFISSAO = "+chave[0];
			try{
				Statement stmt  = getTransacao().createStatement();
				// The finally block closes the statement even when the delete throws, before the
				// exception reaches the handlers below.
				try{ stmt.executeUpdate(sql); }finally{ stmt.close(); }
				getTransacao().commit();
				atualizarGrid();
				
			}catch(PSQLException e){
				if(e.getMessage().contains("fk_profissao")){
					Util.mensagemErro("Profiss\u00ef\u00bf\u00bdo relacionada com pessoa, n\u00ef\u00bf\u00bdo pode ser apagada!");	
				}else{
					Util.erro("N\u00e3o foi poss\u00edvel remover o item.", e);
				}
				// Rolling back lets the shared transaction be used again after the failed
				// statement; any error from the rollback itself is ignored.
				try{ getTransacao().rollback(); }catch(Exception e1){}				
				
			}catch(SQLException ex){
				ex.printStackTrace();
			}		
		}
		return false;
	}


	
	@Override
	protected void aoFechar() {
		// Notifies the caller, if one was given, that the panel has closed.
		if(callback != null){
			callback.acao();
		}		
	}


}
