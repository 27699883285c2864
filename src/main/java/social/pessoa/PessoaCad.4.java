package social.pessoa;

import componente.Acesso;
import componente.Callback;
import componente.Util;

import eddydata.modelo.ModeloCadastro;
import eddydata.modelo.janela.DlgProgresso;
import eddydata.sql.CampoValor;
import eddydata.sql.Valor;
import java.awt.Window;

import social.imovel.ComboGlobal;
import social.imovel.DlgBuscaCidade;
import social.imovel.DlgBuscaLogradouro;

/**
 * Person registration form. Tab 0 holds personal data, tab 1 complementary information and tab 3
 * the address, and the F6–F8 handlers act on whichever of these tabs is selected. The form is
 * built and the record loaded on a worker thread while a progress dialog is shown.
 */
public class PessoaCad extends ModeloCadastro
{

    private Acesso acesso;

    private Callback callback;
    private ComboGlobal combo = new ComboGlobal();
    String inputCPF = "";

    public PessoaCad(Acesso acesso, String[] valorChavePrimaria, boolean usa_cartao_cidadao, boolean tributario)
    {
        super(acesso);
        this.acesso = acesso;
        this.usa_cartao_cidadao = usa_cartao_cidadao;
        this.tributario = tributario;
        // A final copy of the key lets the anonymous thread below read it.
        final String[] valorChavePrimaria_ = valorChavePrimaria;

        final DlgProgresso dlg = new DlgProgresso((java.awt.Frame) this.getTopLevelAncestor(), true)
        {
            @Override
            public void setVisible(boolean b)
            {
                // The loading thread starts before super.setVisible is called, so the load runs
                // while the progress dialog is on screen. The thread's finally block disposes the
                // dialog.
                if (b)
                {
                    new Thread()
                    {

                        @Override
                        public void run()
                        {

                            try
                            {
                                // All peopleOn flags are cleared while components are built and
                                // the record is loaded. They are set back to true only when this
                                // block finishes without an exception.
                                for (int i = 0; i < combo.peopleOn.length; i++)
                                {
                                    combo.peopleOn[i] = false;
                                }
                                initComponents();
                                // txtVinculo has no initializer, so the vínculo options can only
                                // be added after initComponents. They are added before
                                // iniciarCadastro loads the record.
                                for (String s : ComboGlobal.vinculos)
                                {
                                    txtVinculo.addItem(s);
                                }
                                iniciarCadastro(valorChavePrimaria_);
                                for (int i = 0; i < combo.peopleOn.length; i++)
                                {
                                    combo.peopleOn[i] = true;
                                }
                            }
                            finally
                            {
                                // This runs in finally, so the form is hidden and shown again and
                                // the progress dialog is disposed even when loading threw.
                                PessoaCad.this.setVisible(false);
                                PessoaCad.this.setVisible(true);
                                dispose();
                            }

                        }

                    }.start();
                }
                super.setVisible(b);
            }

        };
        dlg.getLabel().setText("Obtendo informações...");
        dlg.setIndeterminado(true);
        dlg.setVisible(true);

    }
    private ModeloCadastro.TipoOperacao operacao;

    protected void eventoF3() //inserir novo
    {
        salvarRegistro(true, false);
    }

    protected void eventoF4() //salvar e fechar
    {
        salvarRegistro(false, false);
    }

    protected void eventoF5() //fechar
    {
        cancelar();
    }

    protected void eventoF6()
    {
        // Every peopleOn flag stays false while the search dialog runs. All of them are set back
        // to true at the end of the method.
        for (int i = 0; i < combo.peopleOn.length; i++)
        {
            combo.peopleOn[i] = false;
        }
        combo.peopleOn[0] = false;
        // The search depends on the selected tab: tab 0 searches profissão, tab 3 the address city
        // and tab 1 the voter's city.
        if (pnlTab.getSelectedIndex() == 0)
        {//dados pessoais
            DlgBuscaProfissao dlg = new DlgBuscaProfissao(acesso.getConexao(), new DlgBuscaProfissao.Callback()
            {
                @Override
                public void acao(DlgBuscaProfissao.Profissao p)
                {
                    // A null result from the search clears the selection instead of keeping the
                    // old value.
                    if (p == null)
                    {
                        txtProfissao.setSelectedIndex(-1);
                    }
                    else
                    {
                        selecionarItemCombo(txtProfissao, p.getId_profissao());
                    }
                }

            }, "", null);
            dlg.buscar("");
        }

        if (pnlTab.getSelectedIndex() == 3)
        {//aba endereço
            DlgBuscaCidade dlg = new DlgBuscaCidade((Window) this.getTopLevelAncestor(), acesso.getConexao(),
                    new DlgBuscaCidade.Callback()
                    {
                        @Override
                        public void acao(DlgBuscaCidade.Cidade c)
                        {
                            if (c == null)
                            {
                                txtUF.setSelectedIndex(-1);
                                txtCidade.setSelectedIndex(-1);
                            }
                            else
                            {
                                // Order matters here. The UF is selected first, then the city
                                // combo is refilled for that UF before the city is selected, then
                                // the logradouro combo is refilled for that city.
                                selecionarItemCombo(txtUF, c.getUf());
                                combo.preencherCmbCidade(acesso.getConexao(), c.getUf(), 1);
                                txtCidade.setModel(combo.cmbCidadeClone.getModel());
                                selecionarItemCombo(txtCidade, c.getId_cidade());
                                //preencher logradouro também
                                combo.preencherCmbLogCidade(getTransacao(), c.getId_cidade(), 1);
                                txtLogradouro.setModel(combo.cmbLogClone.getModel());
                                // The bairro and logradouro belonged to the previous city, so they
                                // are cleared along with id_bairro.
                                txtBairro.setText("");
                                id_bairro = null;
                                txtLogradouro.setSelectedIndex(-1);
                            }
                            txtBairro.requestFocus();
                        }

                    }, "", "Busca de Cidades");
            dlg.buscar("");
        }
        if (pnlTab.getSelectedIndex() == 1)
        {//aba informações
            DlgBuscaCidade dlg = new DlgBuscaCidade((Window) this.getTopLevelAncestor(), acesso.getConexao(),
                    new DlgBuscaCidade.Callback()
                    {
                        @Override
                        public void acao(DlgBuscaCidade.Cidade c)
                        {
                            if (c == null)
                            {
                                txtCod_cidade_eleitor.setSelectedIndex(-1);
                            }
                            else
                            {
                                selecionarItemCombo(txtCod_cidade_eleitor, c.getId_cidade());
                            }
                            txtNacionalidade.requestFocus();
                        }

                    }, "", "Busca de Cidades");
            dlg.buscar("");
        }

        for (int i = 0; i < combo.peopleOn.length; i++)
        {
            combo.peopleOn[i] = true;
        }
    }

    /*Profissão*/
    protected void eventoF7()
    {
        // Only flags 2 and 3 are cleared here, unlike eventoF6, which clears them all.
        combo.peopleOn[2] = false;
        combo.peopleOn[3] = false;
        // On tab 0 the profissão search fills txtCargo instead of txtProfissao. On tab 1 it
        // searches the city of birth.
        if (pnlTab.getSelectedIndex() == 0)
        {//dados pessoais
            DlgBuscaProfissao dlg = new DlgBuscaProfissao(acesso.getConexao(), new DlgBuscaProfissao.Callback()
            {
                @Override
                public void acao(DlgBuscaProfissao.Profissao p)
                {
                    if (p == null)
                    {
                        txtCargo.setSelectedIndex(-1);
                    }
                    else
                    {
                        selecionarItemCombo(txtCargo, p.getId_profissao());
                    }
                }

            }, "", null);
            dlg.buscar("");
        }

        if (pnlTab.getSelectedIndex() == 1)
        {//aba inf. complementares
            DlgBuscaCidade dlg = new DlgBuscaCidade((Window) this.getTopLevelAncestor(), acesso.getConexao(),
                    new DlgBuscaCidade.Callback()
                    {
                        @Override
                        public void acao(DlgBuscaCidade.Cidade c)
                        {
                            if (c == null)
                            {
                                txtCod_cidade_nasc.setSelectedIndex(-1);
                            }
                            else
                            {
                                selecionarItemCombo(txtCod_cidade_nasc, c.getId_cidade());
                            }
                            txtCod_cidade_migracao.requestFocus();
                        }

                    }, "", "Busca de Bairros");
            dlg.buscar("");
        }

        combo.peopleOn[2] = true;
        combo.peopleOn[3] = true;
    }
    private Integer id_bairro;

    protected void eventoF8()
    {//logradouro
        // The logradouro filter below reads the selected city's value, so a city must be selected
        // before any search starts.
        if (txtCidade.getSelectedIndex() == -1)
        {
            Util.mensagemErro("Selecione uma cidade!");
            return;
        }
        combo.peopleOn[2] = false;
        if (pnlTab.getSelectedIndex() == 3)
        {//aba endereço
            DlgBuscaLogradouro dlg = new DlgBuscaLogradouro((Window) this.getTopLevelAncestor(), acesso.getConexao(),
                    new DlgBuscaLogradouro.Callback()
                    {
                        @Override
                        public void acao(DlgBuscaLogradouro.Logradouro l)
                        {
                            if (l != null)
                            {
                                // id_bairro keeps the street's bairro, and the text field shows
                                // the abbreviation plus the name. For example, abbreviation "JD"
                                // and name "ALVORADA" give "JD ALVORADA". A null abbreviation name
                                // makes the prefix empty through coalesce.
                                id_bairro = l.getId_bairro();
                                txtBairro.setText(acesso.getPrimeiroValorStr(getTransacao(),
                                                "select coalesce(A.NOME || ' ', '') || B.NOME from BAIRRO B\n"
                                                + "inner join ABREVIATURA A on A.ID_ABREVIATURA = B.ID_ABREVIATURA\n"
                                                + "where B.ID_BAIRRO = " + id_bairro + " and B.ID_CIDADE = " + l.getId_cidade()));
                                // The logradouro combo is refilled for the street's city before
                                // the street is selected, because the selection needs that street
                                // in the model.
                                combo.preencherCmbLogCidade(getTransacao(), l.getId_cidade(), 1);
                                txtLogradouro.setModel(combo.cmbLogClone.getModel());
                                selecionarItemCombo(txtLogradouro, l.getId_Logradouro());
                                txtNumero.requestFocus();
                            }
                        }

                    }, "c.id_cidade=" + ((Valor) txtCidade.getSelectedItem()).getValor(), "Busca de Logradouros");
            dlg.buscar("");
        }

        // On tab 1, F8 searches the migration city instead of a logradouro.
        if (pnlTab.getSelectedIndex() == 1)
        {//aba inf. complementares
            DlgBuscaCidade dlg = new DlgBuscaCidade((Window) this.getTopLevelAncestor(), acesso.getConexao(),
                    new DlgBuscaCidade.Callback()
                    {
                        @Override
                        public void acao(DlgBuscaCidade.Cidade c)
                        {
                            if (c == null)
                            {
                                txtCod_cidade_migracao.setSelectedIndex(-1);
                            }
                            else
                            {
                                selecionarItemCombo(txtCod_cidade_migracao, c.getId_cidade());
                                txtNumero.requestFocus();
                            }
                        }

                    }, "", "Busca de Logradouros");
            dlg.buscar("");
        }

        combo.peopleOn[2] = true;
    }

    private void txtCPFFocusGained(java.awt.event.FocusEvent evt)
    {

        inputCPF = txtCPF.getText();
    }

    private void txtNumeroFocusGained(java.awt.event.FocusEvent evt)
    {
        inputTextTrab = txtNumero.getText();
    }

    private void txtVinculoActionPerformed(java.awt.event.ActionEvent evt)
    {
    }

    private void txtDtVinculoKeyPressed(java.awt.event.KeyEvent evt)
    {
        // Key codes follow KeyEvent: 37 left, 38 up, 39 right, 40 down, 10 Enter, 127 Delete.
        if (evt.getKeyCode() == 38)
        {//KEY UP
            txtLogradouro.requestFocus();
        }
        else if (evt.getKeyCode() == 37)
        {//KEY LEFT
            txtVinculo.requestFocus();
        }
        else if (evt.getKeyCode() == 40)
        {//SETA PARA BAIXO
            listVinculos.requestFocus();
            // Exceptions are ignored, so moving down into the list still works when it has no
            // items.
            try
            {
                listVinculos.setSelectedIndex(0);
            }
            catch (Exception e)
            {
            }
        }
    }

    private void lbFileChooser15MouseClicked(java.awt.event.MouseEvent evt)
    {
        eventoF10();
    }

    private void lbFileChooser15KeyPressed(java.awt.event.KeyEvent evt)
    {
    }

    private void listVinculosKeyPressed(java.awt.event.KeyEvent evt)
    {
        // Delete removes the selected vínculo through eventoF12.
        if (evt.getKeyCode() == 127)
        {//KEY DELETE(excluir)
            eventoF12();
        }
        else if (listVinculos.getSelectedIndex() == 0 && evt.getKeyCode() == 38)
        {//KEY UP
            txtVinculo.requestFocus();
        }
    }

    private void lbFileChooser16MouseClicked(java.awt.event.MouseEvent evt)
    {
        eventoF11();
    }

    private void lbFileChooser16KeyPressed(java.awt.event.KeyEvent evt)
    {
    }

    private void txtVinculoKeyPressed(java.awt.event.KeyEvent evt)
    {
        // Up and down leave the combo only while its popup is closed, so the arrows can still
        // browse an open popup.
        if (evt.getKeyCode() == 38 && !txtVinculo.isPopupVisible())
        {//KEY UP
            txtLogradouro.requestFocus();
        }
        else if ((evt.getKeyCode() == 10 || evt.getKeyCode() == 39))
        {
            txtDtVinculo.requestFocus();
        }
        else if (evt.getKeyCode() == 40 && !txtVinculo.isPopupVisible())
        {//SETA PARA BAIXO
            listVinculos.requestFocus();
            try
            {
                listVinculos.setSelectedIndex(0);
            }
            catch (Exception e)
            {
            }
        }
    }

    private void lbFileChooser15MouseEntered(java.awt.event.MouseEvent evt)
    {
    }

    private boolean currentSavedRecord = false;
    private void jPanel2ComponentShown(java.awt.event.ComponentEvent evt)
    {
    // jPanel2 can only be shown for a saved person. salvarRegistro(false, true) is tried first. If
    // currentSavedRecord is still false afterwards, an error is shown and the user is sent back to
    // tab 0 and the name field.
    if(!currentSavedRecord) {salvarRegistro(false, true);
        if(!currentSavedRecord) {Util.mensagemErro("Preencha os dados da pessoa primeiramente!");
                                 pnlTab.setSelectedIndex(0);txtNome.requestFocus();}                                                                             }}

    private void txtBairroKeyPressed(java.awt.event.KeyEvent evt)
    {
    }

    private void txtLogradouroFocusLost(java.awt.event.FocusEvent evt)
    {
        // Clears the text txtNumeroFocusGained recorded before the número focus-lost handler runs
        // for the logradouro.
        inputTextTrab = "";
        txtNumeroFocusLost(evt);
    }
    private String inputTextTrab = null;

    private void lbFileChooser17MouseClicked(java.awt.event.MouseEvent evt)
    {
    }

    private void lbFileChooser17KeyPressed(java.awt.event.KeyEvent evt)
    {
    }

    private void txtCargoActionPerformed(java.awt.event.ActionEvent evt)
    {
    }

    private void txtCargoKeyPressed(java.awt.event.KeyEvent evt)
    {

    }

    private void lbFileChooser18MouseClicked(java.awt.event.MouseEvent evt)
    {
        eventoF12();
    }

    /**
     * Any key pressed on this label triggers eventoF12, the same as a click.
     */
    private void lbFileChooser18KeyPressed(java.awt.event.KeyEvent evt)
    {
        eventoF12();
    }

    private void txtCod_cidade_migracaoKeyPressed(java.awt.event.KeyEvent evt)
    {
        if (evt.getKeyCode() == 10)
        {//ENTER
            // With no migration city, Enter skips the migration date and goes to the address tab,
            // because that date is only editable when a migration city is chosen.
            if (txtCod_cidade_migracao.getSelectedIndex() == -1)
            {
                pnlTab.setSelectedIndex(3);//aba endereço
                txtPessoaMorador.requestFocus();
            }
            else
            {
                txtDt_migracao.requestFocus();
            }
        }
        else if (evt.getKeyCode() == 40 && !txtCod_cidade_migracao.isPopupVisible())
        {//SETA PARA BAIXO
            pnlTab.setSelectedIndex(3);//aba endereço  
            txtPessoaMorador.requestFocus();
        }
        else if (evt.getKeyCode() == 38 && !txtCod_cidade_migracao.isPopupVisible())
        {//KEY UP
            txtCod_cidade_nasc.requestFocus();
        }
        else if (evt.getKeyCode() == 39)
        {//KEY RIGHT
            txtDt_migracao.requestFocus();
        }
    }

    private void txtCod_cidade_migracaoFocusLost(java.awt.event.FocusEvent evt)
    {
        // The migration date can be edited only while a migration city is selected.
        if (txtCod_cidade_migracao.getSelectedIndex() != -1)
        {
            txtDt_migracao.setEditable(true);
        }
        else
        {
            txtDt_migracao.setEditable(false);
        }
    }

    private void txtCod_cidade_migracaoActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void txtCod_cidade_migracaoItemStateChanged(java.awt.event.ItemEvent evt)
    {

    }

    private void txtCod_cidade_nascKeyPressed(java.awt.event.KeyEvent evt)
    {
        if (evt.getKeyCode() == 10 || (evt.getKeyCode() == 40 && !txtCod_cidade_nasc.isPopupVisible()))
        {//ENTER
            txtCod_cidade_migracao.requestFocus();
        }
        else if (evt.getKeyCode() == 38 && !txtCod_cidade_nasc.isPopupVisible())
        {//SETA PARA CIMA
            txtCod_cidade_eleitor.requestFocus();
        }
    }

    private void txtCod_cidade_nascActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void txtCod_cidade_nascItemStateChanged(java.awt.event.ItemEvent evt)
    {

    }

    private void txtCod_cidade_eleitorKeyPressed(java.awt.event.KeyEvent evt)
    {
        if (evt.getKeyCode() == 10 || evt.getKeyCode() == 39)
        {//ENTER
            txtNacionalidade.requestFocus();
        }
        else if (evt.getKeyCode() == 40 && !txtCod_cidade_eleitor.isPopupVisible())
        {//SETA PARA BAIXO
            txtCod_cidade_nasc.requestFocus();
        }
        else if (evt.getKeyCode() == 38 && !txtCod_cidade_eleitor.isPopupVisible())
        {//SETA PARA CIMA
            txtReservista.requestFocus();
        }
    }

    private void txtCod_cidade_eleitorActionPerformed(java.awt.event.ActionEvent evt)
    {

    }

    private void txtCod_cidade_eleitorItemStateChanged(java.awt.event.ItemEvent evt)
    {

    }

    private int ultimo_cartao = 0;
    private boolean usa_cartao_cidadao;
    private boolean tributario;
    private CampoValor campoId_cidadao;
    private CampoValor campoIs_estudante;
    private CampoValor campoIs_registrado;
    // Variables declaration - do not modify
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnSalvarFechar;
    private javax.swing.JButton btnSalvarNovo;
    private javax.swing.JCheckBox cbIs_estudante;
    private javax.swing.JCheckBox cbIs_registrado;
    private javax.swing.JLabel dt_pessoa;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel38;
    private javax.swing.JLabel jLabel39;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel43;
    private javax.swing.JLabel jLabel44;
    private javax.swing.JLabel jLabel45;
    private javax.swing.JLabel jLabel46;
    private javax.swing.JLabel jLabel47;
    private javax.swing.JLabel jLabel48;
    private javax.swing.JLabel jLabel49;
    private javax.swing.JLabel jLabel50;
    private javax.swing.JLabel jLabel51;
    private javax.swing.JLabel jLabel52;
    private javax.swing.JLabel jLabel53;
    private javax.swing.JLabel jLabel54;
    private javax.swing.JLabel jLabel55;
    private javax.swing.JLabel jLabel56;
    private javax.swing.JLabel jLabel57;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel65;
    private javax.swing.JLabel jLabel66;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JScrollPane jScrollPane1;
    public componente.EddyLinkLabel lbFileChooser10;
    public componente.EddyLinkLabel lbFileChooser11;
    public componente.EddyLinkLabel lbFileChooser12;
    public componente.EddyLinkLabel lbFileChooser13;
    public componente.EddyLinkLabel lbFileChooser14;
    public componente.EddyLinkLabel lbFileChooser15;
    public componente.EddyLinkLabel lbFileChooser16;
    public componente.EddyLinkLabel lbFileChooser17;
    public componente.EddyLinkLabel lbFileChooser18;
    public componente.EddyLinkLabel lbFileChooser6;
    public componente.EddyLinkLabel lbFileChooser9;
    private javax.swing.JList listVinculos;
    private javax.swing.JPanel pnlBaixo;
    private javax.swing.JPanel pnlCentro;
    private javax.swing.JPanel pnlDadosTrabalhador;
    private javax.swing.JPanel pnlGeral;
    private javax.swing.JPanel pnlPessoal;
    private javax.swing.JTabbedPane pnlTab;
    private javax.swing.JTextField txtBairro;
    private componente.EddyFormattedTextField txtCPF;
    private componente.EddyFormattedTextField txtCadastro;
    private javax.swing.JComboBox txtCargo;
    private javax.swing.JTextField txtCart_Prof;
    private javax.swing.JTextField txtCartao_cidadao;
    private componente.EddyFormattedTextField txtCep;
    private javax.swing.JComboBox txtCidade;
    private javax.swing.JComboBox txtCod_cidade_eleitor;
    private javax.swing.JComboBox txtCod_cidade_migracao;
    private javax.swing.JComboBox txtCod_cidade_nasc;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JComboBox txtComplemento;
    private javax.swing.JComboBox txtCor;
    private componente.EddyFormattedTextField txtDtVinculo;
    private componente.EddyFormattedTextField txtDt_admissao;
    private componente.EddyFormattedTextField txtDt_emissao_cart;
    private componente.EddyFormattedTextField txtDt_emissao_rg;
    private componente.EddyFormattedTextField txtDt_migracao;
    private javax.swing.JTextField txtEmail;
    private javax.swing.JComboBox txtEstCivil;
    private javax.swing.JComboBox txtGrau_instrucao;
    private javax.swing.JComboBox txtLogradouro;
    private javax.swing.JTextField txtNacionalidade;
    private componente.EddyFormattedTextField txtNascimento;
    private javax.swing.JTextField txtNome;
    private javax.swing.JTextField txtNumero;
    private javax.swing.JComboBox txtOrgao_exp_rg;
    private javax.swing.JTextField txtPessoaMorador;
    private javax.swing.JTextField txtPis;
    private javax.swing.JComboBox txtProfissao;
    private javax.swing.JTextField txtReferencia;
    private javax.swing.JComboBox txtReligiao;
    private javax.swing.JTextField txtRenda;
    private javax.swing.JTextField txtReservista;
    private javax.swing.JTextField txtRg;
    private javax.swing.JComboBox txtSexo;
    private javax.swing.JComboBox txtSituacao;
    private componente.EddyFormattedTextField txtTel1;
    private componente.EddyFormattedTextField txtTel2;
    private componente.EddyFormattedTextField txtTel3;
    private componente.EddyFormattedTextField txtTel4;
    private javax.swing.JComboBox txtTipo_Pessoa;
    private javax.swing.JComboBox txtTp_Sanguineo;
    private javax.swing.JComboBox txtUF;
    private javax.swing.JComboBox txtUF_Rg;
    private javax.swing.JComboBox txtVinculo;
    // End of variables declaration                   
}
