/*
 * Swing form that inserts or edits one SOCIAL_LOCAL row holding a name. The constructor builds the
 * components, then configures the inherited ModeloCadastro with the table, the primary key and an
 * internal ID_LOCAL field, and loads the existing row when a key is given. The F3, F4 and F5 keys
 * and their three buttons lead to salvarRegistro or fechar. salvarRegistro assigns a new code on
 * insertion, runs the generated SQL on the inherited transaction and commits only when exactly one
 * row changed. The operacao field chooses insert or update and goes back to insertion after a
 * "save and new".
 */
package social.cadastro;

import componente.Acesso;
import componente.Callback;
import componente.EddyDataSource;
import componente.Util;

import eddydata.modelo.ModeloCadastro;
import eddydata.sql.CampoValor;

import java.sql.Types;

public class LocalCad extends ModeloCadastro {

    /**
     * Set only through setCallback; fechar invokes it after the base class closes the form, so the
     * owner can react, and a null value is skipped.
     */
    private Callback callback;
    private Acesso acesso;
    /**
     * Chosen in iniciarCadastro from whether a key was passed and reset to insertion by
     * novoRegistro; salvarRegistro branches on it to pick the insert or update statement.
     */
    private TipoOperacao operacao;

    /**
     * Internal ID_LOCAL field whose value salvarRegistro sets to the computed next code just
     * before the insert statement is generated.
     */
    CampoValor campoId_chave;

    /** Creates new form LocalCad */
    public LocalCad(Acesso acesso, String[] valorChavePrimaria) {
        super(acesso);
        this.acesso = acesso;
        // Components must exist before iniciarCadastro runs, because it hands pnlCentro to the
        // base class.
        initComponents();
        iniciarCadastro(valorChavePrimaria);
    }

    private void iniciarCadastro(String[] valorChavePrimaria) {
        
        super.setTabela("SOCIAL_LOCAL");
        super.getChavePrimaria().addCampo("ID_LOCAL",Types.VARCHAR,null);
        // A null array marks a new record; otherwise the array carries the ID_LOCAL value of the
        // row to edit.
        super.setValor(valorChavePrimaria);

        campoId_chave = super.addCampoInterno("ID_LOCAL", Types.INTEGER, null);

        // Registers the panel holding txtNome after the table and keys are configured and before
        // preencherCampos loads an existing row.
        super.addContainer(pnlCentro);
        if (valorChavePrimaria == null) {
            operacao = TipoOperacao.insercao;
        } else {
            operacao = TipoOperacao.alteracao;
            // Only in edit mode are the stored values loaded into the form; a new record starts
            // with an empty name.
            super.preencherCampos(true);
        }
    }

    protected void eventoF3() {
        salvarRegistro(true);
    }
    
    protected void eventoF4() {
        salvarRegistro(false);
    }
    
    protected void eventoF5() {
        cancelar();
    }

    private void cancelar() {
     
            fechar();
        
    }

    public void salvarRegistro(boolean inserirNovo) {
        // Uppercasing here, before validation and SQL generation, stores the name in capitals even
        // when F3 or F4 is pressed while txtNome still has focus and its focus-lost handler has
        // not yet run.
        txtNome.setText(txtNome.getText().toUpperCase());
        // A blank name returns before any SQL runs, so the transaction is left untouched and the
        // form keeps its input.
        if(!permitirSalvar()){
            return;
        }
        int registrosAfetados = 0;
        try {
            String sql;
        
            switch (operacao) {
                case insercao:
                    // o novo código é o maior existente mais um
                    acesso.executarUpdate(getTransacao(), "LOCK TABLE SOCIAL_LOCAL IN EXCLUSIVE MODE");
                    String sql_ultimo="SELECT MAX(ID_LOCAL) AS ULTIMO FROM SOCIAL_LOCAL";
                    EddyDataSource.Query qry=acesso.newQuery(sql_ultimo);
                    qry.next();
                    int ultimo = qry.getInt("ULTIMO") + 1;
                    campoId_chave.setValor(ultimo);
                    sql = super.gerarSqlInsercao();
                    registrosAfetados = acesso.executarUpdate(getTransacao(), sql);
                    break;
                case alteracao:
                    // The update is built from the key given to the constructor and the fields
                    // loaded by preencherCampos.
                    sql = super.gerarSqlAlteracao();
                    registrosAfetados = acesso.executarUpdate(getTransacao(), sql);
                    break;
            }
       
            // Exactly one affected row counts as success. Zero rows throws, so the catch block
            // rolls back and reports "O registro não foi salvo.". More than one row rolls back
            // here and then throws, so the catch block rolls back a second time.
            if (registrosAfetados == 0) {
                throw new Exception("O registro não foi salvo.", null);
            } else if (registrosAfetados == 1) {
                getTransacao().commit();
            } else if (registrosAfetados > 1){
                getTransacao().rollback();
                throw new Exception("Múltiplos registros afetados.");
            }
        } catch (Exception e) {
            // A failing rollback is only printed, so the user still sees the message for the
            // original error.
            try {
                getTransacao().rollback();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Util.erro("Falha ao salvar registro.", e);
            // Returning here skips novoRegistro and fechar, leaving the form open with what the
            // user typed.
            return;
        }

        // Runs only after a successful save; after an error message the form keeps the user's input.
        if (inserirNovo) {
            novoRegistro();
        } else {
            fechar();
        }
    }
    /**
     * Prepares the form for another insertion after a committed save, keeping the form open for
     * the next record.
     */
    private void novoRegistro() {
        operacao = TipoOperacao.insercao;
        // Clears the key value given at construction, matching the null key a brand-new form
        // starts with, so the next save is an insertion.
        super.setValor(null);
        txtNome.setText("");
        // The previous transaction was already committed, so the next save needs a new one.
        novaTransacao();
        txtNome.requestFocus();
    }

    @Override
    public void fechar() {
        // The base class closes the form first; only then is the owner notified through the
        // callback.
        super.fechar();
        if (callback!=null) {
            callback.acao();
        }
    }
    private boolean permitirSalvar() {
        // A name of only spaces counts as empty: the alert is shown and salvarRegistro stops
        // before any SQL runs.
        if (txtNome.getText().trim().length()==0) {
            Util.mensagemAlerta("É necessário digitar o nome");
            return false;
        }
        return true;
    }
      
    
    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        pnlTopo = new javax.swing.JPanel();
        jLabel8 = new javax.swing.JLabel();
        jSeparator6 = new javax.swing.JSeparator();
        pnlCentro = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        txtNome = new javax.swing.JTextField();
        pnlBaixo = new javax.swing.JPanel();
        jSeparator5 = new javax.swing.JSeparator();
        btnSalvarFechar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalvarNovo = new javax.swing.JButton();

        // Focus reaching the form is passed straight to txtNome, so typing can start at once.
        addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                formFocusGained(evt);
            }
        });

        setLayout(new java.awt.BorderLayout());

        pnlTopo.setBackground(new java.awt.Color(255, 255, 255));
        pnlTopo.setPreferredSize(new java.awt.Dimension(100, 23));
        jLabel8.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabel8.setForeground(new java.awt.Color(0, 102, 153));
        jLabel8.setText("Dados do Local");

        jSeparator6.setBackground(new java.awt.Color(238, 238, 238));
        jSeparator6.setForeground(new java.awt.Color(0, 153, 153));
        org.jdesktop.layout.GroupLayout pnlTopoLayout = new org.jdesktop.layout.GroupLayout(pnlTopo);
        pnlTopo.setLayout(pnlTopoLayout);
        pnlTopoLayout.setHorizontalGroup(
            pnlTopoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jSeparator6, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 444, Short.MAX_VALUE)
            .add(pnlTopoLayout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel8)
                .addContainerGap(346, Short.MAX_VALUE))
        );
        pnlTopoLayout.setVerticalGroup(
            pnlTopoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, pnlTopoLayout.createSequentialGroup()
                .add(jLabel8)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jSeparator6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );
        add(pnlTopo, java.awt.BorderLayout.NORTH);

        pnlCentro.setBackground(new java.awt.Color(255, 255, 255));
        jLabel5.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabel5.setText("Nome:");

        txtNome.setFont(new java.awt.Font("Dialog", 0, 12));
        txtNome.setName("nome");
        txtNome.setPreferredSize(new java.awt.Dimension(67, 21));
        // Leaving the field uppercases its text, the same conversion salvarRegistro applies before
        // saving.
        txtNome.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtNomeFocusLost(evt);
            }
        });
        // The key listener calls txtNomeKeyPressed, which has an empty body, so key presses get no
        // extra handling.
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
                    .add(pnlCentroLayout.createSequentialGroup()
                        .add(jLabel5)
                        .addContainerGap(394, Short.MAX_VALUE))
                    .add(pnlCentroLayout.createSequentialGroup()
                        .add(txtNome, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
                        .add(58, 58, 58))))
        );
        pnlCentroLayout.setVerticalGroup(
            pnlCentroLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlCentroLayout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel5)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(txtNome, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 21, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(17, Short.MAX_VALUE))
        );
        add(pnlCentro, java.awt.BorderLayout.CENTER);

        pnlBaixo.setBackground(new java.awt.Color(255, 255, 255));
        jSeparator5.setBackground(new java.awt.Color(238, 238, 238));
        jSeparator5.setForeground(new java.awt.Color(0, 153, 153));
        btnSalvarFechar.setBackground(new java.awt.Color(204, 204, 204));
        btnSalvarFechar.setFont(new java.awt.Font("Dialog", 0, 11));
        btnSalvarFechar.setMnemonic('F');
        btnSalvarFechar.setText("Salvar & Fechar - F4");
        // Each of the three buttons calls the same eventoF3, eventoF4 or eventoF5 method as its
        // function key, so mouse and keyboard follow one path.
        btnSalvarFechar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalvarFecharActionPerformed(evt);
            }
        });

        btnCancelar.setBackground(new java.awt.Color(204, 204, 204));
        btnCancelar.setFont(new java.awt.Font("Dialog", 0, 11));
        btnCancelar.setMnemonic('C');
        btnCancelar.setText("Cancelar - F5");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });

        btnSalvarNovo.setBackground(new java.awt.Color(204, 204, 204));
        btnSalvarNovo.setFont(new java.awt.Font("Dialog", 0, 11));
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
            .add(jSeparator5, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 444, Short.MAX_VALUE)
            .add(pnlBaixoLayout.createSequentialGroup()
                .addContainerGap()
                .add(btnSalvarNovo)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(btnSalvarFechar)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(btnCancelar)
                .addContainerGap(106, Short.MAX_VALUE))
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

    }// </editor-fold>//GEN-END:initComponents

    private void formFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_formFocusGained
        txtNome.requestFocus();
    }//GEN-LAST:event_formFocusGained

    private void btnSalvarNovoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalvarNovoActionPerformed
        eventoF3();
    }//GEN-LAST:event_btnSalvarNovoActionPerformed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        eventoF5();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnSalvarFecharActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalvarFecharActionPerformed
        eventoF4();
    }//GEN-LAST:event_btnSalvarFecharActionPerformed

    /**
     * Empty handler; the key listener registered in initComponents reaches this method and nothing
     * else happens.
     */
    private void txtNomeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNomeKeyPressed
    }//GEN-LAST:event_txtNomeKeyPressed

    private void txtNomeFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNomeFocusLost
        txtNome.setText(txtNome.getText().toUpperCase());
    }//GEN-LAST:event_txtNomeFocusLost
    // Variables declaration - do not modify
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnSalvarFechar;
    private javax.swing.JButton btnSalvarNovo;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JPanel pnlBaixo;
    private javax.swing.JPanel pnlCentro;
    private javax.swing.JPanel pnlTopo;
    private javax.swing.JTextField txtNome;
    // End of variables declaration//GEN-END:variables

    public Callback getCallback() {
        return callback;
    }

    /**
     * Must be set before the form closes for the owner to be notified; fechar skips a null
     * callback.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

}
