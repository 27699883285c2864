/*
 * Provides a search and list screen for the RELIGIAO table on top of ModeloAbstratoBusca. The
 * getters supply the table name, grid SQL, column labels and widths, filter and sort fields and
 * key, which the base class uses to fill and filter the grid. F3 and F4 embed a ReligiaoCad form
 * in this panel and hide the grid, and the form's callback removes it and refreshes the grid.
 * remover deletes the selected row after confirmation and reports a foreign-key violation with its
 * own message.
 */
package social.pessoa;

import componente.Acesso;
import componente.Callback;
import componente.Util;

import eddydata.modelo.ModeloCadastro;
import eddydata.modelo.abstrato.ModeloAbstratoBusca;
import eddydata.modelo.tabela.EddyTableModel;

import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;

import org.postgresql.util.PSQLException;

public class Religiao extends ModeloAbstratoBusca {

	private Callback callback;
	private Acesso acesso;
	private String login;
	private String id_aplicativo;
	private boolean administrador;

	/**
	 * Fills the grid as soon as the screen is built, after enabling partial item display.
	 */
	public Religiao(Acesso acesso, Callback callback, String login, String id_aplicativo, boolean administrador) {
		super(acesso , "Religi\u00ef\u00bf\u00bdo");
		this.login = login;
		this.callback = callback;
		this.id_aplicativo = id_aplicativo;
		this.administrador = administrador;
		this.acesso = acesso;         
				
		setExibirItensParcialmente(true);
		preencherGrid();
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

	/**
	 * When the base class's exit label is visible, fechar is used; otherwise the enclosing window
	 * is disposed, which assumes that window is a JFrame.
	 */
	protected void eventoF6() {
		if (super.lblSair.isVisible()) {
			fechar();
		} else {
			((JFrame) getTopLevelAncestor()).dispose();
		}
	}

	protected void eventoF12() {
		super.txtBuscar.requestFocus();
	}

	protected String condicoesSqlGrid() {
		return null;
	}
	protected void inserir() {
		cadastro(ModeloCadastro.TipoOperacao.insercao, null);
	}

	protected void alterar() {
		String[] chave = getChaveSelecao();

		if (chave == null) {
			Util.mensagemInformacao("Selecione um item!");
		} else {
			cadastro(ModeloCadastro.TipoOperacao.alteracao, chave);
		}
	}

	/**
	 * In insert mode the key is forced to null, so ReligiaoCad opens empty even if a key was
	 * passed. The callback removes the form, shows the grid again and reloads it.
	 */
	protected void cadastro(final ModeloCadastro.TipoOperacao operacao, String[] chave) {
	    if (operacao == ModeloCadastro.TipoOperacao.insercao) {
	        chave = null;
	    }

		final ReligiaoCad cad = new ReligiaoCad(acesso, chave);
		cad.setCallback(new Callback() {
			
			public void acao() {
			    Religiao.this.remove(cad);
                Religiao.this.exibirGrid(true);
                Religiao.this.preencherGrid();
				// getSelectedRow returns -1 when nothing is selected, so the table gets focus in
				// every case except when row 0 is selected, which sends focus to the search field.
				if(Religiao.this.tblListagem.getSelectedRow()!=0){
				    Religiao.this.tblListagem.requestFocus();
				}else{
				    Religiao.this.txtBuscar.requestFocus();
				}
			}
		});

		// The grid is hidden before the form is added, so only the form is visible while editing.
		exibirGrid(false);
		this.add(cad);
		cad.setVisible(true);
		cad.requestFocus();
	}

	protected String getTabela() {
		return "RELIGIAO";
	}

	protected String[] getGridColunas() {
		return new String[] { "C\u00ef\u00bf\u00bddigo", "Descri\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo" };
	}
	protected String getGridSql() {
		return "SELECT ID_RELIGIAO, NOME FROM RELIGIAO";
	}

	protected int[] getGridColunasTamanho() {
		return new int[] { 50, 450 };
	}

	/**
	 * Filter and sort reuse the grid labels and fields by index, so these arrays must stay
	 * aligned: label 0 goes with id_religiao, and label 1 goes with nome.
	 */
	protected String[] getFiltrarNomes() {
		return getGridColunas();
	}

	protected String[] getFiltrarCampos() {
		return new String[] { "id_religiao", "nome" };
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
		return new String[] { "id_religiao" };
	}

	/**
	 * The confirmation text is built from cells 0 and 1 of the selected grid row. The key from
	 * chave[0] is appended directly into the DELETE statement. Every path returns false, and the
	 * grid is refreshed here after a successful commit.
	 */
	protected boolean remover(String[] chave) {
		
		int selecao = super.getPosicaoSelecao();
		EddyTableModel.Row linha = super.getEddyTableModel().getRow(selecao);
		
		if(Util.confirmado("Deseja apagar religi\u00ef\u00bf\u00bdo:  "+ linha.getCell(0).getData() +"  -  "+ linha.getCell(1).getData())){
        		String sql = "DELETE FROM RELIGIAO WHERE ID_RELIGIAO = " + chave[0];
        
        		try {
        		    Statement stmt = getTransacao().createStatement();
        			try {
        			    stmt.executeUpdate(sql);
        			} finally {
        			    stmt.close();
        			}
        			getTransacao().commit();
        			atualizarGrid();
        		}catch(PSQLException e){
        		    
        		    // Violação da chave estrangeira: religião em uso por alguma pessoa
        		    if(e.getMessage().contains("fk_religiao")){
        		        Util.mensagemErro("Religi\u00ef\u00bf\u00bdo relacionada com pessoa, n\u00ef\u00bf\u00bdo pode ser apagada!");
        		    }else{
        		        Util.erro("N\u00e3o foi poss\u00edvel remover o item.", e);
        		    }
        		    
        		    // The rollback after a PostgreSQL error is needed so the transaction can be
        		    // used again; any failure while rolling back is ignored.
        		    try {
        		        getTransacao().rollback();
        		    }catch (Exception ex) {
        		    }
        
        		}catch (SQLException ex) {
        		    // Other SQL errors are only printed; no message is shown and no rollback is
        		    // attempted.
        		    ex.printStackTrace();
        		}
    	}

		return false;
	}

	/**
	 * Notifies the caller's callback, if one was given, when the screen closes.
	 */
	protected void aoFechar() {
		if (callback != null) {
			callback.acao();
		}
	}
}
