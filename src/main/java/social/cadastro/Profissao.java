/*
 * Lists PROFISSAO records (code and name) in a searchable grid supplied by ModeloAbstratoBusca,
 * which reads table, columns, filters, ordering and key from the getters below. Insertion and
 * alteration embed a ProfissaoCad form in this same panel and hide the grid. The form's callback
 * removes it, shows the grid again and reloads it. F6 closes the panel or its window, and aoFechar
 * passes the close on to the caller's callback.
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

public class Profissao extends ModeloAbstratoBusca {

	private Callback callback;
	private Acesso acesso;

	/**
	 * The grid is filled at the end, after both fields are assigned.
	 */
	public Profissao(Acesso acesso, Callback callback) {
		super(acesso, "Profissões");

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
		String[] chave = getChaveSelecao();

		if (chave == null) {
			Util.mensagemInformacao("Selecione um item!");
		} else {
			cadastro(ModeloCadastro.TipoOperacao.alteracao, chave);
		}
	}

	/**
	 * For insertion the key is discarded, so only alteration passes the selected key to the form.
	 */
	protected void cadastro(ModeloCadastro.TipoOperacao operacao, String[] chave) {
		final ProfissaoCad cad;

		if (operacao == ModeloCadastro.TipoOperacao.insercao) {
			chave = null;
		}
	
		cad = new ProfissaoCad(acesso, chave);

		// When the form calls back, it is removed, and the grid is shown and refilled. Focus goes
		// to the table unless the selected row index is exactly 0 (so also for -1, no selection);
		// otherwise it goes to the search box.
		cad.setCallback(new Callback() {
			@Override
			public void acao() {
				Profissao.this.remove(cad);
				Profissao.this.exibirGrid(true);
				Profissao.this.preencherGrid();

				if (Profissao.this.tblListagem.getSelectedRow() != 0) {
					Profissao.this.tblListagem.requestFocus();
				} else {
					Profissao.this.txtBuscar.requestFocus();
				}
			}
		});

		// The grid is hidden before the form is added, so the form takes its place in the panel.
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

	/**
	 * If the exit label is visible, the panel is closed; otherwise the enclosing JFrame is
	 * disposed.
	 */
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
		return "PROFISSAO";
	}

	@Override
	protected String[] getGridColunas() {
		return new String[]{"Código", "Nome"};
	}

	@Override
	protected String getGridSql() {
		return "select ID_PROFISSAO, NOME from PROFISSAO";
	}

	@Override
	protected int[] getGridColunasTamanho() {
		return new int[]{50, 450};
	}

	/**
	 * Filter labels reuse the grid headers and pair by position with the lower-case column names
	 * below. Ordering reuses both arrays.
	 */
	@Override
	protected String[] getFiltrarNomes() {
		return getGridColunas();
	}

	@Override
	protected String[] getFiltrarCampos() {
		return new String[]{"id_profissao", "nome"};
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

	@Override
	protected boolean remover(String[] chave) {
		return true;
	}

	@Override
	protected void aoFechar() {
		if (callback != null) {
			callback.acao();
		}
	}
}
