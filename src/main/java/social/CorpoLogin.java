/*
 * Swing panel added to a Login2 window where the user picks a unit and an exercise year before
 * logging in. preencherCombos fills both combo boxes over the given connection, then reselects the
 * last choices stored in the login's Propriedades, while salvarPropriedades writes the current
 * choices back to those properties. Every change of the unit combo, and the reselection step,
 * passes the selected unit id to the Login2 through setId_orgao. getExercicio and getOrgao return
 * the value held by the selected item, or null when nothing is selected.
 */
package social;

import componente.Propriedades;
import componente.Util;

import eddydata.modelo.Login2;
import eddydata.modelo.ModeloCadastro;
import eddydata.sql.Valor;

import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JPanel;

public class CorpoLogin extends JPanel {

    /**
     * Owning login window: it supplies the Propriedades and receives the selected unit id.
     */
    private Login2 login;
    private javax.swing.JLabel lblExercicio;
    private javax.swing.JLabel lblOrgao;
    private javax.swing.JComboBox txtExercicio;
    private javax.swing.JComboBox txtOrgao;

    public CorpoLogin(Login2 login) {
	this.login = login;
	initComponents();
    }

    /**
     * Matches the combos against the values saved by salvarPropriedades. The unit handler is then
     * called directly, so the login receives the unit id whether or not the reselection fired the
     * combo's listener.
     */
    private void selecionarCombos() {
	Propriedades p = login.getPropriedades();
	ModeloCadastro.selecionarItemCombo(txtExercicio, Util.extrairStr(p.getProperty("ultimo_exercicio")));
	ModeloCadastro.selecionarItemCombo(txtOrgao, Util.extrairStr(p.getProperty("ultimo_orgao")));
	txtOrgaoActionPerformed(null);
    }

    public void preencherCombos(Connection transacao) {
	// Both lists are cleared first, so calling this again on a new connection replaces the items
	// instead of appending duplicates.
	txtExercicio.removeAllItems();
	txtOrgao.removeAllItems();
	try {
	    String sql = "select ID_EXERCICIO from EXERCICIO order by 1";
	    ResultSet rs = transacao.createStatement().executeQuery(sql);
	    while (rs.next()) {
		Valor v = new Valor();
		v.setAlias(rs.getString(1));
		// The exercise value is stored as an Integer, which is what Main casts getExercicio to at
		// login.
		v.setValor(rs.getInt(1));
		txtExercicio.addItem(v);
	    }
	    rs.getStatement().close();
	    sql = "select ID_ORGAO, NOME from CONTABIL_ORGAO \n"
			    + "order by 1";
	    rs = transacao.createStatement().executeQuery(sql);
	    while (rs.next()) {
		Valor v = new Valor();
		// The label is the id passed through strZero with width 3, then " - ", then the unit name.
		v.setAlias(Util.Texto.strZero(rs.getInt(1), 3) + " - " + rs.getString(2));
		// The unit value is kept as a String, so getOrgao returns a String and the cast in
		// txtOrgaoActionPerformed holds.
		v.setValor(rs.getString(1));
		txtOrgao.addItem(v);
	    }
	    rs.getStatement().close();
	} catch (SQLException ex) {
	    throw new RuntimeException(ex);
	}
	// Reselection runs only after both lists are complete, so a saved value can match any row.
	selecionarCombos();
    }

    /**
     * Returns null when the EXERCICIO table gave no rows or nothing is selected; permitirLogar in
     * Main relies on this.
     */
    public Object getExercicio() {
	if (txtExercicio.getSelectedItem() == null) {
	    return null;
	}
	return ((Valor) txtExercicio.getSelectedItem()).getValor();
    }

    public Object getOrgao() {
	if (txtOrgao.getSelectedItem() == null) {
	    return null;
	}
	return ((Valor) txtOrgao.getSelectedItem()).getValor();
    }

    /**
     * Saves both choices under the keys that selecionarCombos reads back. A write failure is only
     * printed, and the choices stay in memory.
     */
    public void salvarPropriedades() {
	Propriedades p = login.getPropriedades();
	p.setProperty("ultimo_exercicio", Util.extrairStr(getExercicio()));
	p.setProperty("ultimo_orgao", Util.extrairStr(getOrgao()));
	try {
	    p.salvar();
	} catch (FileNotFoundException ex) {
	    ex.printStackTrace();
	} catch (IOException ex) {
	    ex.printStackTrace();
	}
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lblOrgao = new javax.swing.JLabel();
        txtOrgao = new javax.swing.JComboBox();
        lblExercicio = new javax.swing.JLabel();
        txtExercicio = new javax.swing.JComboBox();

        // Non-opaque, so the login window's background shows behind the labels and combos.
        setOpaque(false);

        lblOrgao.setFont(new java.awt.Font("Dialog", 0, 11));
        lblOrgao.setText("Unidades");

        txtOrgao.setFont(new java.awt.Font("Dialog", 1, 11));
        txtOrgao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtOrgaoActionPerformed(evt);
            }
        });

        lblExercicio.setFont(new java.awt.Font("Dialog", 0, 11));
        lblExercicio.setText("Exercício:");

        txtExercicio.setFont(new java.awt.Font("Dialog", 1, 11));

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(txtOrgao, 0, 234, Short.MAX_VALUE)
                    .add(lblOrgao)
                    .add(lblExercicio)
                    .add(txtExercicio, 0, 234, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(lblOrgao)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(txtOrgao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(lblExercicio)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(txtExercicio, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * With an empty combo getOrgao returns null, and the login's unit id is set to null.
     */
    private void txtOrgaoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txtOrgaoActionPerformed
	login.setId_orgao((String)getOrgao());
    }//GEN-LAST:event_txtOrgaoActionPerformed
}
