/*
 * Lists the SOCIAL records in a searchable grid showing ID, name, CPF and phone, and opens an
 * AtendimentoCad editor panel in place of the grid to insert or change a record. The editor's
 * callback removes the panel, shows the menu and grid again and reloads the grid so edits appear.
 * getSql replaces the generic filter for the name and CPF choices, and closing the screen notifies
 * the caller's callback when one was given.
 */
package social.atendimento;

import componente.Acesso;
import componente.Callback;
import componente.Util;

import eddydata.modelo.abstrato.ModeloAbstratoBusca;

import java.sql.Types;

import javax.swing.JOptionPane;

public class Atendimento extends ModeloAbstratoBusca {

	/**
	 * Caller's hook, run only from aoFechar and skipped when null.
	 */
	private Callback callback;
	private Acesso acesso;
	
	public Atendimento(Acesso acesso, Callback callback) {
		super(acesso, "Ficha Cadastral");
		this.acesso = acesso;
		this.callback = callback;
		setExibirItensParcialmente(true);
		// The grid is loaded at once, so the list is filled before the user searches.
		preencherGrid();
	}
	
	@Override
	protected void inserir() {
		// With no key the editor starts a new record.
		final AtendimentoCad cad = new AtendimentoCad(acesso, null, null, null);
		cad.setCallback(new Callback() {	
			@Override
			public void acao() {
				remove(cad);
				pnlMenuPrincipal.setVisible(true);
				exibirGrid(true);
				exibirMenuPadrao(true);
				preencherGrid();
			}
		});
		exibirMenuPadrao(true);
		// Menu and grid are hidden before the panel is added so the editor takes their place.
		super.pnlMenuPrincipal.setVisible(false);
		exibirGrid(false);
		add(cad);
		cad.setVisible(true);
		cad.requestFocus();
	}

	@Override
	protected void alterar() {	
		String chave[] = getChaveSelecao();
		
		// A null key means no row is selected, so only a warning is shown and no editor opens.
		if (chave == null)
			JOptionPane.showMessageDialog(this, "Selecione um item!", "Atenção", JOptionPane.WARNING_MESSAGE);
		else {
			// The selected key is passed so the editor loads that record.
			final AtendimentoCad cad = new AtendimentoCad(acesso, chave, null, null);
			cad.setCallback(new Callback() {	
				@Override
				public void acao() {
					remove(cad);
					pnlMenuPrincipal.setVisible(true);
					exibirGrid(true);
					exibirMenuPadrao(true);
					preencherGrid();
				}
			});
			exibirMenuPadrao(true);
			super.pnlMenuPrincipal.setVisible(false);
			exibirGrid(false);
			add(cad);
			cad.setVisible(true);
			cad.requestFocus();
		}		
	}

	@Override
	protected String getTabela() {
		return "SOCIAL";
	}

	@Override
	protected String[] getGridColunas() {
		return new String[] {"ID. No.", "Nome", "CPF", "Telefone"};
	}

	@Override
	protected String getGridSql() {
		return
			"select S.ID_SOCIAL, S.NOME, S.CPF, S.FONE\n"+
			"from SOCIAL S ";
	}
	
	@Override
	protected String getSql() {
		String s = getGridSql();
		// name and CPF filters also match the family members' records
		switch (txtFiltrar.getSelectedIndex()) {				
			// Index 1 is "Nome" in the filter order. Typing " maria " gives the prefix pattern
			// "MARIA%" after trimming and uppercasing.
			case 1: s =
				s + "\nwhere S.NOME like " + Util.quotarStr( txtBuscar.getText().trim().toUpperCase() +"%") + 
				"\n or EXISTS " +
				"\n(select F.ID_SOCIAL from SOCIAL_FAMILIA F where F.ID_SOCIAL = S.ID_SOCIAL"+
				"\nand F.NOME like " + Util.quotarStr( txtBuscar.getText().trim().toUpperCase() +"%") +")"+
				"\n" + condicoesSqlGrid();
				break;
			// Index 2 is "CPF": the trimmed, uppercased text must match exactly, with no wildcard.
			case 2: s =
				s + "\nwhere (S.CPF = " + Util.quotarStr( txtBuscar.getText().trim().toUpperCase()) + 
				"\n or S.ID_SOCIAL = (select F.ID_SOCIAL " +
					"\nfrom SOCIAL_FAMILIA F where F.ID_SOCIAL = S.ID_SOCIAL"+
					"\nand F.CPF = " + Util.quotarStr( txtBuscar.getText().trim().toUpperCase()) +"))"+
				 "\n" + condicoesSqlGrid();
				break;
			// ID and phone filters use the superclass's generic SQL.
			default: s = super.getSql(); 
		}
		return s;
	}
	
	@Override
	protected String[] getGridColunasExtras() {
		return null;
	}

	@Override
	protected int[] getGridColunasTamanho() {
		// Widths follow the four grid columns in order.
		return new int[] {50, 390, 100, 110};
	}

	@Override
	protected String[] getFiltrarNomes() {
		return getGridColunas();
	}

	@Override
	protected String[] getFiltrarCampos() {
		// Same order as the column names, so a filter index picks the matching field.
		return new String[] {"S.ID_SOCIAL", "S.NOME", "S.CPF", "S.FONE"};
	}

	@Override
	protected int[] getFiltrarTipo() {
		return new int[] {Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR};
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
	protected String condicoesSqlGrid() {
		return ""; 
	}
	
	@Override
	protected String[] getChavePrimaria() {
		return new String[] {"id_social"};
	}

	@Override
	protected String getOrderGroupBy() {
		return null;
	}

	@Override
	protected boolean remover(String chave[]) {
		return true;
	}

	@Override
	protected void aoFechar() {
		if (callback != null) {
			callback.acao();
		}
		
	}

	@Override
	protected void antesRemover(String[] chave) {}

	@Override
	protected void aposRemover(String[] chave) {}
}
