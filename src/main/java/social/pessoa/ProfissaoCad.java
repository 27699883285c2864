/*
 * Provides the form that creates or edits one row of the PROFISSAO table on top of ModeloCadastro,
 * which generates the SQL and owns the transaction. The constructor builds the Swing components
 * first. It then calls iniciarCadastro, which registers the table, the key and the internal ID
 * field and sets operacao to insert or edit depending on whether a key was given. Buttons, Enter
 * in the name field and F3/F4/F5 all lead to salvarRegistro or fechar. salvarRegistro writes the
 * row and then either resets the form for another entry or closes it. Closing runs the optional
 * callback so the caller can restore its own view.
 */
package social.pessoa;

import componente.Acesso;
import componente.Callback;
import componente.EddyDataSource;
import componente.Util;

import eddydata.modelo.ModeloCadastro;
import eddydata.sql.CampoValor;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import java.sql.Types;

import javax.swing.JTextField;

public class ProfissaoCad extends ModeloCadastro{
	/**
	 * Optional listener that fechar notifies after the base class has closed the form; when it is
	 * null, closing notifies no one.
	 */
	private Callback callback;
	private Acesso acesso;
	/**
	 * iniciarCadastro sets this, novoRegistro resets it to insercao, and salvarRegistro switches
	 * on it to choose between insert and update SQL.
	 */
	private TipoOperacao operacao;
	
    /**
     * Internal ID_PROFISSAO field that has no on-screen component; salvarRegistro sets its value
     * just before generating the insert SQL, so a new row's key comes from the MAX+1 lookup and
     * not from user input.
     */
    CampoValor campoId_chave;

	/**
	 * Any focus given to the form is passed on to the name field, the only field the user can
	 * edit.
	 */
	private void formFocusGained(java.awt.event.FocusEvent evt) {
        txtNome.requestFocus();
}

	private void btnSalvarNovoActionPerformed(java.awt.event.ActionEvent evt) {
        eventoF3();
}

	private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        eventoF5();
}

	private void btnSalvarFecharActionPerformed(java.awt.event.ActionEvent evt) {
        eventoF4();
}

	/**
	 * Pressing Enter in the name field acts like F3: it saves and leaves the form open for the
	 * next entry.
	 */
	private void txtNomeKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			eventoF3();
		}
	}


	/**
	 * A null valorChavePrimaria opens an empty form for insertion; otherwise element 0 is the key
	 * of the row to load. initComponents must run before iniciarCadastro, because iniciarCadastro
	 * uses pnlCentro and txtNome.
	 */
	public ProfissaoCad(Acesso acesso, String[] valorChavePrimaria) {
        super(acesso);
        this.acesso = acesso;
        initComponents();
        // The code is never typed by the user; in insert mode it is assigned at save time.
        this.txtCodigo.setEditable(false);
        iniciarCadastro(valorChavePrimaria);
        
    }

	/**
	 * Order matters here: table and key are set before setValor, and pnlCentro is handed to the
	 * base class before preencherCampos runs in edit mode.
	 */
	private void iniciarCadastro(String[] valorChavePrimaria) {
        super.setTabela("PROFISSAO");
        super.getChavePrimaria().addCampo("ID_PROFISSAO", Types.VARCHAR,null);
        super.setValor(valorChavePrimaria);
	      
        campoId_chave = super.addCampoInterno("ID_PROFISSAO", Types.INTEGER,null);
        super.addContainer(pnlCentro);
        
        iniciarCases();
        
        // A null key means a new record; any array means editing an existing one.
        if (valorChavePrimaria == null) {
            operacao = TipoOperacao.insercao;
         } else {
            operacao = TipoOperacao.alteracao;
            super.preencherCampos(true);
            // The code field shows the key exactly as passed, e.g. a key of {"7"} displays 7.
            this.txtCodigo.setText(valorChavePrimaria[0]);
        }
    }

    // Converte o texto digitado para maiúsculas
    private KeyListener maiusculo = new KeyListener() {
        public void keyPressed(KeyEvent e) {
        }
        
        public void keyTyped(KeyEvent e) {
        }
        
        // After each key release, the whole text is replaced with its uppercase form, so typing
        // "pedreiro" leaves "PEDREIRO" in the field.
        public void keyReleased(KeyEvent e) {        
            // The cast holds because iniciarCases attaches this listener only to txtNome.
            JTextField source = (JTextField) e.getSource();
            String data = source.getText();

            source.setText("");
            source.validate();

            data = data.toUpperCase();

            source.setText(data);
            source.validate();

        }
    };
   
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnSalvarFechar;
    private javax.swing.JButton btnSalvarNovo;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JPanel pnlBaixo;
    private javax.swing.JPanel pnlCentro;
    private javax.swing.JPanel pnlTopo;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtNome;
 
    /**
     * Builds three panels in a BorderLayout: a header with a title and separator (NORTH), the code
     * and name fields (CENTER), and the three action buttons (SOUTH). Each panel is laid out with
     * org.jdesktop.layout.GroupLayout.
     */
    private void initComponents() {
        
        pnlTopo = new javax.swing.JPanel();
        jLabel8 = new javax.swing.JLabel();
        jSeparator6 = new javax.swing.JSeparator();
        pnlCentro = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtNome = new javax.swing.JTextField();
        pnlBaixo = new javax.swing.JPanel();
        jSeparator5 = new javax.swing.JSeparator();
        btnSalvarFechar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalvarNovo = new javax.swing.JButton();
        
        // Forwards form focus to formFocusGained, which moves focus into txtNome.
        addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                formFocusGained(evt);
            }
        });
        setLayout(new java.awt.BorderLayout());
        
        pnlTopo.setBackground(new java.awt.Color(255, 255, 255));
        pnlTopo.setPreferredSize(new java.awt.Dimension(100, 23));
        jLabel8.setFont(new java.awt.Font("Bitstream Vera Sans", 1, 11));
        jLabel8.setText("Dados da Profiss\u00ef\u00bf\u00bdo:");
        
        jSeparator6.setBackground(new java.awt.Color(238, 238, 238));
        jSeparator6.setForeground(new java.awt.Color(0, 102, 0));
        
        org.jdesktop.layout.GroupLayout pnlTopoLayout = new org.jdesktop.layout.GroupLayout(pnlTopo);
        pnlTopo.setLayout(pnlTopoLayout);
        pnlTopoLayout.setHorizontalGroup(
            pnlTopoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jSeparator6, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 437, Short.MAX_VALUE)
            .add(pnlTopoLayout.createSequentialGroup()
            .add(jLabel8)
            .addContainerGap(309, Short.MAX_VALUE))
        );
        pnlTopoLayout.setVerticalGroup(
            pnlTopoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlTopoLayout.createSequentialGroup()
            .add(jLabel8)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 7, Short.MAX_VALUE)
            .add(jSeparator6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );
        
        add(pnlTopo, java.awt.BorderLayout.NORTH);
        
        pnlCentro.setBackground(new java.awt.Color(255, 255, 255));
        jLabel3.setFont(new java.awt.Font("Bitstream Vera Sans", 0, 11));
        jLabel3.setText("C\u00ef\u00bf\u00bddigo");
        
        txtCodigo.setEditable(false);
        txtCodigo.setName("");
        txtCodigo.setPreferredSize(new java.awt.Dimension(128, 21));
        
        jLabel5.setFont(new java.awt.Font("Bitstream Vera Sans", 0, 11));
        jLabel5.setText("Descri\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo:");
        
        txtNome.setName("nome");
        txtNome.setPreferredSize(new java.awt.Dimension(67, 21));
        // Forwards key presses so that Enter can trigger a save.
        txtNome.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNomeKeyPressed(evt);
            }
        });
        
        
        org.jdesktop.layout.GroupLayout pnlCentroLayout = new org.jdesktop.layout.GroupLayout(pnlCentro);
        pnlCentro.setLayout(pnlCentroLayout);
        pnlCentroLayout.setHorizontalGroup(
            pnlCentroLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlCentroLayout.createSequentialGroup()
            .addContainerGap()
            .add(pnlCentroLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jLabel5)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jLabel3))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(pnlCentroLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(txtNome, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 341, Short.MAX_VALUE)
            .add(txtCodigo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 88, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .addContainerGap())
        );
        pnlCentroLayout.setVerticalGroup(
            pnlCentroLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlCentroLayout.createSequentialGroup()
            .addContainerGap()
            .add(pnlCentroLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jLabel3)
            .add(txtCodigo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 21, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(pnlCentroLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jLabel5)
            .add(txtNome, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 21, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .addContainerGap(13, Short.MAX_VALUE))
        );
        
        add(pnlCentro, java.awt.BorderLayout.CENTER);
        
        pnlBaixo.setBackground(new java.awt.Color(255, 255, 255));
        jSeparator5.setBackground(new java.awt.Color(238, 238, 238));
        jSeparator5.setForeground(new java.awt.Color(0, 102, 0));
        
        btnSalvarFechar.setBackground(new java.awt.Color(204, 204, 204));
        btnSalvarFechar.setFont(new java.awt.Font("Bitstream Vera Sans", 0, 11));
        btnSalvarFechar.setMnemonic('F');
        btnSalvarFechar.setText("Salvar & Fechar - F4");
        btnSalvarFechar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalvarFecharActionPerformed(evt);
            }
        });
        
        btnCancelar.setBackground(new java.awt.Color(204, 204, 204));
        btnCancelar.setFont(new java.awt.Font("Bitstream Vera Sans", 0, 11));
        btnCancelar.setMnemonic('C');
        btnCancelar.setText("Cancelar - F5");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        
        btnSalvarNovo.setBackground(new java.awt.Color(204, 204, 204));
        btnSalvarNovo.setFont(new java.awt.Font("Bitstream Vera Sans", 0, 11));
        btnSalvarNovo.setMnemonic('O');
        btnSalvarNovo.setText("Salvar & Novo - F3");
        btnSalvarNovo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalvarNovoActionPerformed(evt);
            }
        });
        
        org.jdesktop.layout.GroupLayout pnlBaixoLayout = new org.jdesktop.layout.GroupLayout(pnlBaixo);
        pnlBaixo.setLayout(pnlBaixoLayout);
        pnlBaixoLayout.setHorizontalGroup(
            pnlBaixoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jSeparator5, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 437, Short.MAX_VALUE)
            .add(pnlBaixoLayout.createSequentialGroup()
            .addContainerGap()
            .add(btnSalvarNovo)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(btnSalvarFechar)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(btnCancelar)
            .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        pnlBaixoLayout.setVerticalGroup(
            pnlBaixoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlBaixoLayout.createSequentialGroup()
            .add(jSeparator5, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(pnlBaixoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(btnSalvarFechar)
            .add(btnSalvarNovo)
            .add(btnCancelar))
            .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        
        add(pnlBaixo, java.awt.BorderLayout.SOUTH);
        
}

	/**
	 * Called once from iniciarCadastro; novoRegistro does not call it again, so the uppercase
	 * listener is attached only once.
	 */
	private void iniciarCases() {
		txtNome.addKeyListener(maiusculo);
		
	}

	/**
	 * F3 saves and keeps the form open, F4 saves and closes, and F5 closes without saving.
	 */
	protected void eventoF3() {
		salvarRegistro(true);
	}

	protected void eventoF4() {
		salvarRegistro(false);
	}

	protected void eventoF5() {
		cancelar();
	}

	/**
	 * Cancelling writes nothing, but fechar still runs the callback, so the caller refreshes
	 * either way.
	 */
	private void cancelar() {
		fechar();
	}

	/**
	 * Validates the name, builds insert or update SQL through the base class and runs it on the
	 * base transaction. It commits only when exactly one row changed and rolls back in every other
	 * case. inserirNovo chooses between resetting the form and closing it.
	 */
	public void salvarRegistro(boolean inserirNovo) {
		// An empty name stops the save before any lock, query or SQL is run.
		if (!permitirSalvar()) {
			return;
		}
		int registrosAfetados = 0;

		try {
			String sql;
			switch (operacao) {
			case insercao:
				{
				    // Próximo código a partir do maior já existente
				    acesso.executarUpdate(getTransacao(), "LOCK TABLE PROFISSAO IN EXCLUSIVE MODE");
				    // The exclusive lock taken just above lasts until this transaction commits or
				    // rolls back. It keeps another session from reading the same MAX before this
				    // insert is stored.
				    String sql_ultimo = "SELECT MAX(ID_PROFISSAO) AS ULTIMO FROM PROFISSAO";
				    EddyDataSource.Query qry = acesso.newQuery(sql_ultimo);
				    qry.next();
				    // For example, if the largest existing ID is 41, the new row gets 42.
				    int ultimo = qry.getInt("ULTIMO") + 1;
				    
				    // Setting the internal field here is what puts the computed ID into the SQL
				    // that gerarSqlInsercao builds next.
				    campoId_chave.setValor(ultimo);
				    
				    sql = super.gerarSqlInsercao();
				    registrosAfetados = acesso.executarUpdate(getTransacao(), sql);
					
				}
				break;
			case alteracao:
				sql = super.gerarSqlAlteracao();
				registrosAfetados = acesso.executarUpdate(getTransacao(), sql);
				break;
			}
			// Zero affected rows throws into the catch below, which rolls back and reports the
			// failure.
			if (registrosAfetados == 0) {
				throw new Exception("O registro n\u00ef\u00bf\u00bdo foi salvo.", null);
			} else if (registrosAfetados == 1) {
				getTransacao().commit();
				
				// This runs after the commit, so the profession list refilled on this transaction
				// can already see the saved row.
				ConstantsPerson.fillcmbProfession(getTransacao());
			} else if (registrosAfetados > 1) {
				// More than one affected row is undone here, and the exception then triggers a
				// second rollback in the catch.
				getTransacao().rollback();
				throw new Exception("M\u00ef\u00bf\u00bdltiplos registros afetados.");
			}
		} catch (Exception e) {
			// This rollback also releases the table lock taken in insert mode; if the rollback
			// itself fails, the error is only printed.
			try {
				getTransacao().rollback();
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			// After the error message the method returns, so the form stays open with what the
			// user typed.
			Util.erro("Falha ao salvar registro.", e);
			return;
		}
		// This is reached only after a successful save; after a failure the form keeps the input.
		if (inserirNovo) {
			novoRegistro();
		} else {
			fechar();
		}
	}
	
	/**
	 * Resets the form to insert mode even when the previous record was an edit. It clears the key
	 * and the panel fields and opens a fresh transaction, because the previous one was committed.
	 */
	private void novoRegistro() {
		operacao = TipoOperacao.insercao;
		super.setValor(null);
		Util.limparCampos(pnlCentro);

		txtNome.setText("");

		novaTransacao();
		txtNome.requestFocus();

	}

	/**
	 * The base class closes the form first; only then is the callback run, so the caller acts on
	 * an already-closed form.
	 */
	@Override
	public void fechar() {
		super.fechar();
		if (callback != null) {
			callback.acao();
		}
	}

	/**
	 * Only an empty string is rejected; a name of spaces alone has length above zero and passes.
	 */
	private boolean permitirSalvar() {
		if (txtNome.getText().length() == 0) {
			Util.mensagemAlerta("\u00ef\u00bf\u00bd necess\u00ef\u00bf\u00bdrio digitar uma descri\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo para a profiss\u00ef\u00bf\u00bdo");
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
