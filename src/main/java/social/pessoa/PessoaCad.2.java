package social.pessoa;

import componente.Acesso;
import componente.EddyFormattedTextField;

import eddydata.modelo.ModeloCadastro;
import eddydata.sql.Valor;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import social.imovel.ComboGlobal;

/**
 * Person registration form. Keyboard moves between fields are wired by hand in each KeyPressed
 * handler. The address combos cascade from UF to city to street, guarded by the combo.peopleOn
 * flags.
 */
public class PessoaCad extends ModeloCadastro {

    /**
     * Holds the city and street lists and the peopleOn flags. Each address handler acts only while
     * its flag is true.
     */
    private ComboGlobal combo = new ComboGlobal();
    private boolean controlComplTrab = false;
    private Acesso acesso;
    private Integer id_bairro;
    private JCheckBox cbIs_estudante;
    private JCheckBox cbIs_registrado;
    private JLabel dt_pessoa;
    private JTabbedPane pnlTab;
    private JTextField txtBairro;
    private EddyFormattedTextField txtCPF;
    private JComboBox txtCargo;
    private JTextField txtCart_Prof;
    private EddyFormattedTextField txtCep;
    private JComboBox txtCidade;
    private JComboBox txtCod_cidade_eleitor;
    private JComboBox txtCod_cidade_migracao;
    private JComboBox txtComplemento;
    private JComboBox txtCor;
    private EddyFormattedTextField txtDt_admissao;
    private EddyFormattedTextField txtDt_emissao_cart;
    private EddyFormattedTextField txtDt_emissao_rg;
    private JTextField txtEmail;
    private JComboBox txtEstCivil;
    private JComboBox txtGrau_instrucao;
    private JComboBox txtLogradouro;
    private JTextField txtNacionalidade;
    private EddyFormattedTextField txtNascimento;
    private JTextField txtNome;
    private JTextField txtNumero;
    private JComboBox txtOrgao_exp_rg;
    private JTextField txtPessoaMorador;
    private JTextField txtPis;
    private JComboBox txtProfissao;
    private JTextField txtReferencia;
    private JComboBox txtReligiao;
    private JTextField txtRenda;
    private JTextField txtReservista;
    private JTextField txtRg;
    private JComboBox txtSexo;
    private JComboBox txtSituacao;
    private EddyFormattedTextField txtTel1;
    private EddyFormattedTextField txtTel2;
    private EddyFormattedTextField txtTel3;
    private EddyFormattedTextField txtTel4;
    private JComboBox txtTipo_Pessoa;
    private JComboBox txtTp_Sanguineo;
    private JComboBox txtUF;
    private JComboBox txtUF_Rg;

    private void txtNomeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtNomeActionPerformed
    }//GEN-LAST:event_txtNomeActionPerformed

    /**
     * Enter moves to the next component in the focus traversal order rather than to a fixed field.
     */
    private void txtCadastroKeyPressed(java.awt.event.KeyEvent evt) {
        proximoFoco(evt.getKeyChar());
    }

    private void txtEmailKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEmailKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtSituacao.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            // Index 0 of txtTipo_Pessoa keeps Down on this tab at the profession field. Any other
            // type jumps to the RG field on tab 2.
            if (txtTipo_Pessoa.getSelectedIndex() == 0) {
                txtProfissao.requestFocus();
            } else {
                // The tab is selected before requestFocus because a field on a tab that is not
                // showing cannot take focus. The same order holds for every setSelectedIndex and
                // requestFocus pair in this class.
                pnlTab.setSelectedIndex(2);
                txtRg.requestFocus();
            }
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtNascimento.requestFocus();
        }
    }//GEN-LAST:event_txtEmailKeyPressed

    private void txtNascimentoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNascimentoKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_DOWN)) {
            txtEmail.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtTel3.requestFocus();
        }
    }//GEN-LAST:event_txtNascimentoKeyPressed

    private void txtTel2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTel2KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtTel3.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtTel1.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtTel4.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtNome.requestFocus();
        }
    }//GEN-LAST:event_txtTel2KeyPressed

    /**
     * The four phone fields form a two-by-two grid, with Tel1 and Tel2 on the top row and Tel3 and
     * Tel4 below. Left and Right move within a row, and Up and Down move between rows.
     */
    private void txtTel1KeyPressed(java.awt.event.KeyEvent evt) {
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtTel2.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtTel3.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtCPF.requestFocus();
        }
    }

    private void txtCartao_cidadaoKeyPressed(java.awt.event.KeyEvent evt) {
        proximoFoco(evt.getKeyChar());
    }

    private void txtCPFKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCPFKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_DOWN)) {
            txtTel1.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtNome.requestFocus();
        }
    }//GEN-LAST:event_txtCPFKeyPressed

    /**
     * Up returns to the person type only while that combo is enabled, since a disabled component
     * cannot take focus.
     */
    private void txtNomeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNomeKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_DOWN) || (evt.getKeyCode() == KeyEvent.VK_ENTER)) {
            txtCPF.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (txtTipo_Pessoa.isEnabled())) {
            txtTipo_Pessoa.requestFocus();
        }
    }//GEN-LAST:event_txtNomeKeyPressed

    private void txtTipo_PessoaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTipo_PessoaKeyPressed
        // While the popup is open, Down moves through the list, so leaving the field on Down waits
        // until the popup is closed. The other combo handlers make the same check for Up and Down.
        if (((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtTipo_Pessoa.isPopupVisible())) || (evt.getKeyCode() == KeyEvent.VK_ENTER)) {
            txtNome.requestFocus();
        }
    }//GEN-LAST:event_txtTipo_PessoaKeyPressed

    private void txtTipo_PessoaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtTipo_PessoaActionPerformed
        selecionarMascara();
    }//GEN-LAST:event_txtTipo_PessoaActionPerformed

    private void proximoFoco(char tecla) {
        // getKeyChar for Enter is '\n', which equals VK_ENTER (10), so comparing the char with the
        // key code works.
        if (tecla == (KeyEvent.VK_ENTER)) {
            // Needs the panel to sit inside a Window. getFocusOwner returns null when that window
            // is not focused, and transferFocus would then fail. Since this runs from a key event,
            // the window normally holds focus.
            Component c = ((Window) this.getTopLevelAncestor()).getFocusOwner();
            c.transferFocus();
        }
    }

    /**
     * Focus that lands on the form itself is passed on to txtNome, so the name field is always
     * where typing starts.
     */
    private void formFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_formFocusGained
        txtNome.requestFocus();
    }//GEN-LAST:event_formFocusGained

    private void txtProfissaoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtProfissaoActionPerformed
    }//GEN-LAST:event_txtProfissaoActionPerformed

    private void txtProfissaoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtProfissaoKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtCargo.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtProfissao.isPopupVisible())) {
            txtDt_admissao.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (!txtProfissao.isPopupVisible())) {
            txtEmail.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_RIGHT) {
            txtCargo.requestFocus();
        }
    }//GEN-LAST:event_txtProfissaoKeyPressed

    private void txtDt_admissaoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDt_admissaoKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtCart_Prof.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtProfissao.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtRenda.requestFocus();
        }
    }//GEN-LAST:event_txtDt_admissaoKeyPressed

    private void txtDt_emissao_cartKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDt_emissao_cartKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtRenda.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtCargo.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            cbIs_registrado.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtCart_Prof.requestFocus();
        }
    }//GEN-LAST:event_txtDt_emissao_cartKeyPressed

    private void txtDt_emissao_rgKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDt_emissao_rgKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtOrgao_exp_rg.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtRg.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtUF_Rg.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            // Up from the RG block returns to tab 0 and the PIS field, which is the reverse of
            // Down from txtPis.
            pnlTab.setSelectedIndex(0);
            txtPis.requestFocus();
        }
    }//GEN-LAST:event_txtDt_emissao_rgKeyPressed

    private void txtReligiaoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtReligiaoActionPerformed
    }//GEN-LAST:event_txtReligiaoActionPerformed

    private void txtReligiaoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtReligiaoKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || ((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtReligiao.isPopupVisible()))) {
            txtEstCivil.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (!txtReligiao.isPopupVisible())) {
            txtGrau_instrucao.requestFocus();
        }
    }//GEN-LAST:event_txtReligiaoKeyPressed

    private void txtCorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtCorActionPerformed
    }//GEN-LAST:event_txtCorActionPerformed

    private void txtCorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCorKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtSexo.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtCor.isPopupVisible())) {
            txtReservista.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (!txtCor.isPopupVisible())) {
            txtEstCivil.requestFocus();
        }
    }//GEN-LAST:event_txtCorKeyPressed

    private void txtTp_SanguineoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtTp_SanguineoActionPerformed
    }//GEN-LAST:event_txtTp_SanguineoActionPerformed

    private void txtTp_SanguineoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTp_SanguineoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCod_cidade_eleitor.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtTp_Sanguineo.isPopupVisible())) {
            txtNacionalidade.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtReservista.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (!txtTp_Sanguineo.isPopupVisible())) {
            txtSexo.requestFocus();
        }
    }//GEN-LAST:event_txtTp_SanguineoKeyPressed

    private void txtGrau_instrucaoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_txtGrau_instrucaoItemStateChanged
    }//GEN-LAST:event_txtGrau_instrucaoItemStateChanged

    private void txtGrau_instrucaoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtGrau_instrucaoActionPerformed
    }//GEN-LAST:event_txtGrau_instrucaoActionPerformed

    private void txtGrau_instrucaoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtGrau_instrucaoKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            cbIs_estudante.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtGrau_instrucao.isPopupVisible())) {
            txtReligiao.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (!txtGrau_instrucao.isPopupVisible())) {
            txtOrgao_exp_rg.requestFocus();
        }
    }//GEN-LAST:event_txtGrau_instrucaoKeyPressed

    private void txtEstCivilKeyPressed(java.awt.event.KeyEvent evt) {
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || ((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtEstCivil.isPopupVisible()))) {
            txtCor.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (!txtEstCivil.isPopupVisible())) {
            txtReligiao.requestFocus();
        }
    }

    private void txtSexoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtSexoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtReservista.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtSexo.isPopupVisible())) {
            txtTp_Sanguineo.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtCor.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (!txtSexo.isPopupVisible())) {
            cbIs_estudante.requestFocus();
        }
    }//GEN-LAST:event_txtSexoKeyPressed

    private void txtTel3KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTel3KeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtTel4.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtNascimento.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtTel1.requestFocus();
        }
    }//GEN-LAST:event_txtTel3KeyPressed

    private void txtTel4KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTel4KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtNascimento.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtTel3.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtTel2.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtSituacao.requestFocus();
        }
    }//GEN-LAST:event_txtTel4KeyPressed

    private void txtDt_migracaoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDt_migracaoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter on this field runs eventoF3, the same action as btnSalvarNovo.
            eventoF3();
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtCod_cidade_migracao.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtNacionalidade.requestFocus();
        }
    }//GEN-LAST:event_txtDt_migracaoKeyPressed

    private void lbFileChooser6MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbFileChooser6MouseClicked
        eventoF6();
    }//GEN-LAST:event_lbFileChooser6MouseClicked

    private void lbFileChooser9MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbFileChooser9MouseClicked
        eventoF8();
    }//GEN-LAST:event_lbFileChooser9MouseClicked

    private void lbFileChooser10MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbFileChooser10MouseClicked
        eventoF6();
    }//GEN-LAST:event_lbFileChooser10MouseClicked

    private void btnSalvarNovoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnSalvarNovoActionPerformed
        eventoF3();
    }//GEN-LAST:event_btnSalvarNovoActionPerformed

    private void btnSalvarFecharActionPerformed(ActionEvent evt) {
        eventoF4();
    }

    private void btnCancelarActionPerformed(ActionEvent evt) {
        eventoF5();
    }

    private void txtNomeFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtNomeFocusLost
    }//GEN-LAST:event_txtNomeFocusLost

    /**
     * A combo's item listener gets one event for the item deselected and one for the item
     * selected, so this runs twice per change. It reads the current index each time, so both runs
     * agree. Any index other than 0 or 1 leaves the label and tabs as they were.
     */
    private void txtTipo_PessoaItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_txtTipo_PessoaItemStateChanged
        // Pessoa fisica enables tab 1, pessoa juridica enables tab 2
        if (txtTipo_Pessoa.getSelectedIndex() == 0) {
            dt_pessoa.setText("Nascimento");
            pnlTab.setEnabledAt(1, true);
            pnlTab.setEnabledAt(2, false);
        } else if (txtTipo_Pessoa.getSelectedIndex() == 1) {
            dt_pessoa.setText("Dt. Abertura");
            pnlTab.setEnabledAt(1, false);
            pnlTab.setEnabledAt(2, true);
        }
        this.repaint();
    }//GEN-LAST:event_txtTipo_PessoaItemStateChanged

    private void lbFileChooser11MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbFileChooser11MouseClicked
        eventoF6();
    }//GEN-LAST:event_lbFileChooser11MouseClicked

    /**
     * Changing the UF rebuilds the city list and wipes every address field below it, because a
     * street, bairro or CEP chosen under another state no longer applies. Nothing happens while
     * combo.peopleOn[0] is false.
     */
    private void txtUFActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtUFActionPerformed
        if (combo.peopleOn[0]) {
            // The city and street steps are switched off while the city combo is refilled.
            // Otherwise selecting the city's entry below would also run txtCidadeActionPerformed,
            // which checks peopleOn[1]. Both flags are set back to true at the end of this block.
            combo.peopleOn[1] = false;
            combo.peopleOn[2] = false;
            // The selected UF must be a Valor holding a String. An empty selection gives a
            // NullPointerException here. The connection comes from acesso, while the city step
            // uses getTransacao().
            combo.preencherCmbCidade(acesso.getConexao(), (String) ((Valor) txtUF.getSelectedItem()).getValor(), 1);
            txtCidade.setModel(combo.cmbCidadeClone.getModel());
            // Index 1 is picked, so the refilled list needs at least two entries. JComboBox throws
            // IllegalArgumentException for an index past the end.
            txtCidade.setSelectedIndex(1);
            txtBairro.setText("");
            // id_bairro is set to null whenever txtBairro is blanked, so a bairro id never
            // outlives the text it belongs to. The city and street handlers keep the same pairing.
            id_bairro = null;
            txtLogradouro.removeAllItems();
            txtNumero.setText("");
            txtCep.setText("");
            txtReferencia.setText("");
            // controlComplTrab is false only while the complement list is being emptied, and true
            // again right after. It starts false and first turns true on such a clear.
            controlComplTrab = false;
            txtComplemento.removeAllItems();
            controlComplTrab = true;
            combo.peopleOn[1] = true;
            combo.peopleOn[2] = true;
        }
    }//GEN-LAST:event_txtUFActionPerformed

    private void txtCidadeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtCidadeActionPerformed
        // Runs only while peopleOn[1] is true, and the UF handler lowers that flag while it
        // refills this combo. Here only peopleOn[2] is held down while the street list is rebuilt
        // for the chosen city.
        if (combo.peopleOn[1]) {
            combo.peopleOn[2] = false;
            // The selected city must be a Valor holding an Integer, so a String value here throws
            // ClassCastException and an empty selection throws NullPointerException.
            combo.preencherCmbLogCidade(getTransacao(), (Integer) ((Valor) txtCidade.getSelectedItem()).getValor(), 1);
            txtLogradouro.setModel(combo.cmbLogClone.getModel());
            txtBairro.setText("");
            id_bairro = null;
            combo.peopleOn[2] = true;
        }
    }//GEN-LAST:event_txtCidadeActionPerformed

    private void txtLogradouroActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtLogradouroActionPerformed
        // A new logradouro clears the address fields that depend on it
        if (combo.peopleOn[3]) {
            txtNumero.setText("");
            txtCep.setText("");
            txtReferencia.setText("");
            txtBairro.setText("");
            id_bairro = null;

            controlComplTrab = false;
            txtComplemento.removeAllItems();
            controlComplTrab = true;
        }
    }//GEN-LAST:event_txtLogradouroActionPerformed

    private void lbFileChooser14MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbFileChooser14MouseClicked
        eventoF9();
    }//GEN-LAST:event_lbFileChooser14MouseClicked

    private void lbFileChooser12MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbFileChooser12MouseClicked
        eventoF7();
    }//GEN-LAST:event_lbFileChooser12MouseClicked

    private void lbFileChooser13MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbFileChooser13MouseClicked
        eventoF8();
    }//GEN-LAST:event_lbFileChooser13MouseClicked

    private void txtSituacaoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtSituacaoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // When txtProfissao is disabled, Enter and Down both skip ahead to the RG field on tab
            // 2 instead of the profession row.
            if ((txtProfissao.isEnabled())) {
                txtProfissao.requestFocus();
            } else {
                pnlTab.setSelectedIndex(2);
                txtRg.requestFocus();
            }
        } else if ((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtSituacao.isPopupVisible())) {
            if ((txtProfissao.isEnabled())) {
                txtCargo.requestFocus();
            } else {
                pnlTab.setSelectedIndex(2);
                txtRg.requestFocus();
            }
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtEmail.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (!txtSituacao.isPopupVisible())) {
            txtTel4.requestFocus();
        }
    }//GEN-LAST:event_txtSituacaoKeyPressed

    private void txtNumeroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumeroKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_DOWN)) {
            txtComplemento.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtBairro.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtLogradouro.requestFocus();
        }
    }//GEN-LAST:event_txtNumeroKeyPressed

    private void txtCart_ProfKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCart_ProfKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtDt_emissao_cart.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtDt_admissao.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtProfissao.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtPis.requestFocus();
        }
    }//GEN-LAST:event_txtCart_ProfKeyPressed

    private void txtRendaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtRendaKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtPis.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtDt_admissao.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            pnlTab.setSelectedIndex(1);
            txtRg.requestFocus();
        }
    }//GEN-LAST:event_txtRendaKeyPressed

    private void txtPisKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPisKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            cbIs_registrado.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtRenda.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            pnlTab.setSelectedIndex(1);
            txtRg.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtCart_Prof.requestFocus();
        }
    }//GEN-LAST:event_txtPisKeyPressed

    private void cbIs_registradoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cbIs_registradoKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_DOWN)) {
            pnlTab.setSelectedIndex(1);
            txtRg.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtPis.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtDt_emissao_cart.requestFocus();
        }
    }//GEN-LAST:event_cbIs_registradoKeyPressed

    private void txtUFKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtUFKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtCidade.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtUF.isPopupVisible())) {
            txtBairro.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (!txtUF.isPopupVisible())) {
            txtPessoaMorador.requestFocus();
        }
    }//GEN-LAST:event_txtUFKeyPressed

    private void txtCidadeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCidadeKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || ((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtCidade.isPopupVisible()))) {
            txtLogradouro.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (!txtCidade.isPopupVisible())) {
            txtPessoaMorador.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtUF.requestFocus();
        }
    }//GEN-LAST:event_txtCidadeKeyPressed

    private void txtLogradouroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtLogradouroKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtNumero.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (!txtLogradouro.isPopupVisible())) {
            txtCidade.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtLogradouro.isPopupVisible())) {
            txtComplemento.requestFocus();
        }
    }//GEN-LAST:event_txtLogradouroKeyPressed

    private void txtRgKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtRgKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtDt_emissao_rg.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtOrgao_exp_rg.requestFocus();
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            pnlTab.setSelectedIndex(0);
            txtPis.requestFocus();
        }
    }//GEN-LAST:event_txtRgKeyPressed

    private void txtOrgao_exp_rgKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtOrgao_exp_rgKeyPressed
        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtUF_Rg.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_DOWN)
                && (!txtOrgao_exp_rg.isPopupVisible())) {
            txtGrau_instrucao.requestFocus();
        } else if ((evt.getKeyCode() == KeyEvent.VK_UP)
                && (!txtOrgao_exp_rg.isPopupVisible())) {
            txtRg.requestFocus();
        }
    }//GEN-LAST:event_txtOrgao_exp_rgKeyPressed

}
