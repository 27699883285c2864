/*
 * Edits one row of SOCIAL_PARENTESCO through a form with a single name field, using the
 * ModeloCadastro base class for table binding, SQL generation and the transaction. The constructor
 * builds the widgets and then binds the table and keys, choosing insertion when no key is given
 * and alteration otherwise. Buttons and F3/F4/F5 all lead to salvarRegistro or fechar. A save
 * uppercases and checks the name, runs the generated SQL, and commits only when exactly one row
 * changed. Afterwards the form either resets for another insertion or closes, and closing runs the
 * optional callback so the owner can react.
 */
package social.cadastro;

import componente.Acesso;
import componente.Callback;
import componente.EddyDataSource;
import componente.Util;

import eddydata.modelo.ModeloCadastro;
import eddydata.sql.CampoValor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Types;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class ParenteCad extends ModeloCadastro {

	/**
	 * Optional listener that fechar runs after the base close; null means nobody is notified.
	 */
	private Callback callback;
	private Acesso acesso;
	/**
	 * Set by iniciarCadastro and reset to insercao by novoRegistro; salvarRegistro uses it to pick
	 * the INSERT or UPDATE path.
	 */
	private ModeloCadastro.TipoOperacao operacao;
	/**
	 * Internal field for ID_PARENTESCO, filled with the next free id just before each insertion.
	 */
	CampoValor campoId_chave;


	/**
	 * Builds a title strip, a centre panel with the name field and a button bar, placed north,
	 * centre and south. This must run before iniciarCadastro, which hands pnlCentro to the base
	 * class.
	 */
	private void initComponents() {
		pnlTopo = new JPanel();
		jLabel8 = new JLabel();
		jSeparator6 = new JSeparator();
		pnlCentro = new JPanel();
		jLabel5 = new JLabel();
		txtNome = new JTextField();
		pnlBaixo = new JPanel();
		jSeparator5 = new JSeparator();
		btnSalvarFechar = new JButton();
		btnCancelar = new JButton();
		btnSalvarNovo = new JButton();

		// When the form gains focus, focus moves on to the name field so typing can start at once.
		this.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				formFocusGained(evt);
			}
		});

		setLayout(new BorderLayout());

		pnlTopo.setBackground(new Color(255, 255, 255));
		pnlTopo.setPreferredSize(new Dimension(100, 23));

		jLabel8.setFont(new Font("Dialog", 1, 11)); // NOI18N
		jLabel8.setForeground(new Color(0, 102, 153));
		jLabel8.setText("Dados do Parentesco");

		jSeparator6.setBackground(new Color(238, 238, 238));
		jSeparator6.setForeground(new Color(0, 153, 153));

		GroupLayout pnlTopoLayout = new GroupLayout(pnlTopo);
		pnlTopo.setLayout(pnlTopoLayout);
		pnlTopoLayout.setHorizontalGroup(pnlTopoLayout.createParallelGroup(GroupLayout.LEADING).add(jSeparator6, GroupLayout.DEFAULT_SIZE, 444, Short.MAX_VALUE).add(pnlTopoLayout.createSequentialGroup().addContainerGap().add(jLabel8).addContainerGap(315, Short.MAX_VALUE)));
		pnlTopoLayout.setVerticalGroup(pnlTopoLayout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, pnlTopoLayout.createSequentialGroup().add(jLabel8).addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(jSeparator6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));

		add(pnlTopo, BorderLayout.NORTH);

		pnlCentro.setBackground(new Color(255, 255, 255));

		jLabel5.setFont(new Font("Dialog", 0, 12)); // NOI18N
		jLabel5.setText("Nome:");

		txtNome.setFont(new Font("Dialog", 0, 12)); // NOI18N
		// Gives the field the component name "nome"; pnlCentro is later registered with the base
		// class through addContainer.
		txtNome.setName("nome"); // NOI18N
		txtNome.setPreferredSize(new Dimension(67, 21));
		// Leaving the field uppercases the text, so "mãe" becomes "MÃE".
		txtNome.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent evt) {
				txtNomeFocusLost(evt);
			}
		});
		txtNome.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent evt) {
				txtNomeKeyPressed(evt);
			}
		});

		GroupLayout pnlCentroLayout = new GroupLayout(pnlCentro);
		pnlCentro.setLayout(pnlCentroLayout);
		pnlCentroLayout.setHorizontalGroup(pnlCentroLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCentroLayout.createSequentialGroup().addContainerGap().add(pnlCentroLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCentroLayout.createSequentialGroup().add(jLabel5).addContainerGap(394, Short.MAX_VALUE)).add(pnlCentroLayout.createSequentialGroup().add(txtNome, GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE).add(58, 58, 58)))));
		pnlCentroLayout.setVerticalGroup(pnlCentroLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCentroLayout.createSequentialGroup().addContainerGap().add(jLabel5).addPreferredGap(LayoutStyle.RELATED).add(txtNome, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).addContainerGap(17, Short.MAX_VALUE)));

		add(pnlCentro, BorderLayout.CENTER);

		pnlBaixo.setBackground(new Color(255, 255, 255));

		jSeparator5.setBackground(new Color(238, 238, 238));
		jSeparator5.setForeground(new Color(0, 153, 153));

		btnSalvarFechar.setBackground(new Color(204, 204, 204));
		btnSalvarFechar.setFont(new Font("Dialog", 0, 11)); // NOI18N
		btnSalvarFechar.setMnemonic('F');
		// The button labels name function keys; each button calls the same eventoF handler that
		// the key uses.
		btnSalvarFechar.setText("Salvar & Fechar - F4");
		btnSalvarFechar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnSalvarFecharActionPerformed(evt);
			}
		});

		btnCancelar.setBackground(new Color(204, 204, 204));
		btnCancelar.setFont(new Font("Dialog", 0, 11)); // NOI18N
		btnCancelar.setMnemonic('C');
		btnCancelar.setText("Cancelar - F5");
		btnCancelar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnCancelarActionPerformed(evt);
			}
		});

		btnSalvarNovo.setBackground(new Color(204, 204, 204));
		btnSalvarNovo.setFont(new Font("Dialog", 0, 11)); // NOI18N
		btnSalvarNovo.setMnemonic('O');
		btnSalvarNovo.setText("Salvar & Novo - F3");
		btnSalvarNovo.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnSalvarNovoActionPerformed(evt);
			}
		});

		GroupLayout pnlBaixoLayout = new GroupLayout(pnlBaixo);
		pnlBaixo.setLayout(pnlBaixoLayout);
		pnlBaixoLayout.setHorizontalGroup(pnlBaixoLayout.createParallelGroup(GroupLayout.LEADING).add(jSeparator5, GroupLayout.DEFAULT_SIZE, 444, Short.MAX_VALUE).add(pnlBaixoLayout.createSequentialGroup().addContainerGap().add(btnSalvarNovo).addPreferredGap(LayoutStyle.RELATED).add(btnSalvarFechar).addPreferredGap(LayoutStyle.RELATED).add(btnCancelar).addContainerGap(106, Short.MAX_VALUE)));
		pnlBaixoLayout.setVerticalGroup(pnlBaixoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlBaixoLayout.createSequentialGroup().add(jSeparator5, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(pnlBaixoLayout.createParallelGroup(GroupLayout.BASELINE).add(btnSalvarFechar).add(btnSalvarNovo).add(btnCancelar)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		add(pnlBaixo, BorderLayout.SOUTH);

	}

	private void formFocusGained(FocusEvent evt) {
		txtNome.requestFocus();
	}

	private void btnSalvarNovoActionPerformed(ActionEvent evt) {
		eventoF3();
	}

	private void btnCancelarActionPerformed(ActionEvent evt) {
		eventoF5();
	}

	private void btnSalvarFecharActionPerformed(ActionEvent evt) {
		eventoF4();
	}

	private void txtNomeKeyPressed(KeyEvent evt) {

	}

	private void txtNomeFocusLost(FocusEvent evt) {
		// transforma em caixa alta
		txtNome.setText(txtNome.getText().toUpperCase());
	}

	private JButton btnCancelar;
	private JButton btnSalvarFechar;
	private JButton btnSalvarNovo;
	private JLabel jLabel5;
	private JLabel jLabel8;
	private JSeparator jSeparator5;
	private JSeparator jSeparator6;
	private JPanel pnlBaixo;
	private JPanel pnlCentro;
	private JPanel pnlTopo;
	private JTextField txtNome; // End of variables declaration


	/**
	 * Keeps its own reference to acesso for the queries in salvarRegistro. Widgets are built first
	 * so that iniciarCadastro can register pnlCentro and load values into it.
	 */
	public ParenteCad(Acesso acesso, String[] valorChavePrimaria) {
		super(acesso);
		this.acesso = acesso;
		initComponents();
		iniciarCadastro(valorChavePrimaria);
	}

	private void iniciarCadastro(String[] valorChavePrimaria) {
		super.setTabela("SOCIAL_PARENTESCO");
		// The key is declared here, and the caller's key values are then assigned with setValor.
		super.getChavePrimaria().addCampo("ID_PARENTESCO", Types.VARCHAR, null);
		super.setValor(valorChavePrimaria);
		campoId_chave = super.addCampoInterno("ID_PARENTESCO", Types.INTEGER, null);
		

		super.addContainer(pnlCentro);


		// A null key array means a new record. Any other value selects alteration, and
		// preencherCampos(true) loads the existing row into the form.
		if (valorChavePrimaria == null) {
			operacao = ModeloCadastro.TipoOperacao.insercao;
		} else {
			operacao = ModeloCadastro.TipoOperacao.alteracao;
			super.preencherCampos(true);
			
		}
	}

	@Override
	protected void eventoF3() {
		// salva e cria novo registro
		salvarRegistro(true);
	}

	@Override
	protected void eventoF4() {
		// salva e fecha o formulário
		salvarRegistro(false);
	}

	@Override
	protected void eventoF5() {
		// ao pressionar o F5 chama o método de cancelar o cadastro.
		cancelar();
	}

	private void cancelar() {
		fechar();
	}

	/**
	 * inserirNovo=true keeps the form open for another entry (F3); false closes it (F4).
	 */
	public void salvarRegistro(boolean inserirNovo) {
		// Uppercases again here because a save started by a key press may happen without the field
		// losing focus.
		txtNome.setText(txtNome.getText().toUpperCase());
		if (!permitirSalvar()) {
			return;
		}
		int registrosAfetados = 0;

		try {
			String sql;
			switch (operacao) {
				case insercao:
					// obtem o último valor inserido
					acesso.executarUpdate(getTransacao(), "LOCK TABLE SOCIAL_PARENTESCO IN EXCLUSIVE MODE");

					String sql_ultimo = "SELECT MAX(ID_PARENTESCO) AS ULTIMO FROM SOCIAL_PARENTESCO";
					EddyDataSource.Query qry = acesso.newQuery(sql_ultimo);
					qry.next();
					// Next id is the current maximum plus one, so a table whose highest
					// ID_PARENTESCO is 7 gets 8.
					int ultimo = qry.getInt("ULTIMO") + 1;
					campoId_chave.setValor(ultimo);
					sql = super.gerarSqlInsercao();
					registrosAfetados = acesso.executarUpdate(getTransacao(), sql);
					break;

				case alteracao:
					sql = super.gerarSqlAlteracao();
					registrosAfetados = acesso.executarUpdate(getTransacao(), sql);
					break;
			}
			// Zero affected rows is treated as a failure. The exception is caught below, where the
			// transaction is rolled back and the error is shown.
			if (registrosAfetados == 0) {
				throw new Exception("O registro não foi salvo.", null);
			}
			// Exactly one row commits. More than one row is rolled back and reported as an error.
			if (registrosAfetados == 1) {
				getTransacao().commit();
			} else if (registrosAfetados > 1) {
				getTransacao().rollback();
				throw new Exception("Múltiplos registros afetados.");
			}
		}
		catch (Exception e) {
			try {
				// A failing rollback only prints its trace, so the original save error is still
				// shown to the user.
				getTransacao().rollback();
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
			Util.erro("Falha ao salvar registro.", e);
			return;
		}

		// The catch returns, so the form clears or closes only after a successful save.
		if (inserirNovo) {
			novoRegistro();
		} else {
			fechar();
		}
	}

	/**
	 * Runs only after a commit. The key values are cleared, the name is emptied, and a new
	 * transaction is started for the next save.
	 */
	private void novoRegistro() {
		// Limpa os campos e define a nova operação como inserção
		operacao = ModeloCadastro.TipoOperacao.insercao;

		super.setValor(null);
		txtNome.setText("");
	
		novaTransacao();

		txtNome.requestFocus();
	}

	@Override
	public void fechar() {
		super.fechar();

		if (callback != null) {
			callback.acao();
		}
	}

	/**
	 * Rejects a name that is empty or only whitespace: "   " trims to length 0, so the alert is
	 * shown and nothing is saved.
	 */
	private boolean permitirSalvar() {
		// Verifica se os campos estão corretamente preenchidos
		if (txtNome.getText().trim().length() == 0) {
			Util.mensagemAlerta("É necessário digitar o nome");
			return false;
		}
		return true;
	}

	public Callback getCallback() {
		return callback;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}
}
