package social.pessoa;

import componente.Acesso;
import componente.EddyFormattedTextField;
import componente.EddyLinkLabel;
import componente.Util;

import eddydata.modelo.ModeloCadastro;
import eddydata.sql.Valor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import social.imovel.ComboGlobal;

/**
 * Person registration form. Most handlers move focus between fields on Enter and the arrow keys;
 * the rest fill the address from existing property records and reject a CPF/CNPJ that is already
 * registered.
 */
public class PessoaCad extends ModeloCadastro {

    private ComboGlobal combo = new ComboGlobal();
    /**
     * Gate for txtComplementoActionPerformed. It is held false while the complement combo is
     * refilled, because filling and selecting items fires action events that would otherwise run
     * the complement lookup halfway through.
     */
    private boolean controlComplTrab = false;
    /**
     * Compared with txtNumero in txtNumeroFocusLost, so the property lookup runs only when the
     * number differs from this value.
     */
    private String inputTextTrab = null;

    /**
     * Up and Down move focus only while the popup is closed, so the arrows still browse an open
     * list.
     */
    private void txtUF_RgKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtGrau_instrucao.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN && !txtUF_Rg.isPopupVisible()) {
            cbIs_estudante.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP && !txtUF_Rg.isPopupVisible()) {
            txtDt_emissao_rg.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtOrgao_exp_rg.requestFocus();
        }
    }

    private void cbIs_estudanteKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtReligiao.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtSexo.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtGrau_instrucao.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtUF_Rg.requestFocus();
        }
    }

    private void txtReservistaKeyPressed(KeyEvent evt) {

        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtTp_Sanguineo.requestFocus();
            
        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCod_cidade_eleitor.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtCor.requestFocus();
        }
    }

    private void txtNacionalidadeKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCod_cidade_nasc.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtDt_migracao.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtTp_Sanguineo.requestFocus();
            
        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtCod_cidade_eleitor.requestFocus();
        }
    }

    private void txtCepKeyPressed(KeyEvent evt) {}

    private void txtReferenciaKeyPressed(KeyEvent evt) {

        // Compares the key character rather than the key code. Enter's character '\n' is 10, the
        // same value as VK_ENTER.
        if (evt.getKeyChar() == KeyEvent.VK_ENTER) {
            txtComplemento.requestFocus();
        }
    }

    private void txtComplementoKeyPressed(KeyEvent evt) {

        // Up and Down leave the field only when the popup is closed, so an open complement list
        // can still be browsed with the arrows.
        if (evt.getKeyCode() == KeyEvent.VK_UP && !txtComplemento.isPopupVisible()) {
            txtNumero.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtVinculo.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN && !txtComplemento.isPopupVisible()) {
            txtDtVinculo.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtLogradouro.requestFocus();
        }
    }

    private void txtPessoaMoradorKeyPressed(KeyEvent evt) {

        // Enter with an empty name skips the search and just moves on to UF.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtPessoaMorador.getText().trim().equals("")) {
                DlgBuscaPessoaEndereco dlg = new DlgBuscaPessoaEndereco((Window) getTopLevelAncestor(), acesso.getConexao(), new DlgBuscaPessoaEndereco.Callback() {

                    @Override
                    public void acao(DlgBuscaPessoaEndereco.Pessoa p) {
                        if (p != null) {
                            // Reading the selections can throw when nothing is selected. The
                            // exception is swallowed and uf stays null, which sends the code down
                            // the branch that reloads the city list.
                            Object uf = null;
                            Object cidade = -9999999;

                            try {
                                uf = ((Valor) txtUF.getSelectedItem()).getValor();
                            } catch (Exception e) {
                            }

                            try {
                                cidade = ((Valor) txtCidade.getSelectedItem()).getValor();
                            } catch (Exception e) {
                            }

                            // Cleared while UF, city, street and complement are refilled, and set
                            // back to true once the address is complete.
                            combo.peopleOn[0] = false;
                            combo.peopleOn[1] = false;
                            combo.peopleOn[2] = false;
                            combo.peopleOn[3] = false;

                            txtPessoaMorador.setText(p.getNome());

                            // Same UF: the current city list is still valid, so only the city is
                            // reselected. Otherwise the UF is switched and the city list is
                            // rebuilt for the new UF before the city is selected.
                            if (uf != null && uf.equals(p.getUf())) {
                                selecionarItemCombo(txtCidade, p.getId_cidade());
                            } else {
                                selecionarItemCombo(txtUF, p.getUf());
                                combo.preencherCmbCidade(getTransacao(), p.getUf(), 1);
                                txtCidade.setModel(combo.cmbCidadeClone.getModel());
                                selecionarItemCombo(txtCidade, p.getId_cidade());
                            }

                            // The city must be set before this point. The bairro lookup and the
                            // street list both depend on the person's city.
                            id_bairro = p.getId_bairro();

                            txtBairro.setText(acesso.getPrimeiroValorStr(getTransacao(),
                                    "select coalesce(A.NOME || ' ', '') || B.NOME from BAIRRO B\n"
                                    + "left join ABREVIATURA A on A.ID_ABREVIATURA = B.ID_ABREVIATURA\n"
                                    + "where B.ID_BAIRRO = " + id_bairro + " and B.ID_CIDADE = " + p.getId_cidade()));

                            combo.preencherCmbLogCidade(getTransacao(), p.getId_cidade(), 1);
                            txtLogradouro.setModel(combo.cmbLogClone.getModel());
                            selecionarItemCombo(txtLogradouro, p.getId_logradouro());

                            txtNumero.setText("" + p.getNr_imovel());
                            txtCep.setText(p.getCep());
                            txtReferencia.setText(p.getPonto_referencia());

                            // Held false while the complement list is rebuilt, so selecting the
                            // person's complement does not overwrite the CEP and reference just
                            // copied from p.
                            controlComplTrab = false;
                            fillCmbComplTrab(p.getNr_imovel());

                            selecionarItemCombo(txtComplemento, p.getComplemento());
                            controlComplTrab = true;

                            combo.peopleOn[0] = true;
                            combo.peopleOn[1] = true;
                            combo.peopleOn[2] = true;
                            combo.peopleOn[3] = true;

                            txtComplemento.requestFocus();
                        }
                    }
                }, " tp_vinculo=0 and dt_baixa is null", "Busca de Pessoas / Empresas");
                dlg.buscar(txtPessoaMorador.getText(), 1);
            }

            txtUF.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {

            // The tab to go back to depends on the person type. Index 0 returns to tab 1 at the
            // migration city; any other type goes to tab 2.
            if (txtTipo_Pessoa.getSelectedIndex() == 0) {
                pnlTab.setSelectedIndex(1);
                txtCod_cidade_migracao.requestFocus();
            } else {
                pnlTab.setSelectedIndex(2);
            }

        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtUF.requestFocus();
        }
    }

    private void txtCPFFocusLost(FocusEvent evt) {

        // Built before validation, from the digits of whichever mask matches the person type.
        String sql_pessoa = "SELECT NOME, CPF_CNPJ, TP_PESSOA FROM PESSOA WHERE CPF_CNPJ = "
                + Util.quotarStr((txtTipo_Pessoa.getSelectedIndex() == 0 ? Util.desmascarar("###.###.###-##", txtCPF.getText()) : Util.desmascarar("##.###.###/####-##", txtCPF.getText())).trim()) + " ";

        // Index 0 means CPF: the mask has 11 digit positions, hence the 11 check. Otherwise CNPJ:
        // 14 positions, checked against 14. The field showing only its blank mask counts as empty
        // and passes.
        if (txtTipo_Pessoa.getSelectedIndex() == 0) {
            if (!txtCPF.getText().equals("   .   .   -  ")
                    && Util.desmascarar("###.###.###-##", txtCPF.getText().trim()).length() < 11) {
                Util.mensagemErro("Favor, preencher corretamente os 11 n\u00c3\u00bameros do CPF!");
                txtCPF.setText("");
                txtCPF.requestFocus();
                return;
            }
        } else {
            if (!txtCPF.getText().equals("  .   .   /    -  ")
                    && Util.desmascarar("##.###.###/####-##", txtCPF.getText().trim()).length() < 14) {
                Util.mensagemErro("Favor, preencher corretamente os 14 n\u00c3\u00bameros do CNPJ!");
                txtCPF.setText("");
                txtCPF.requestFocus();
                return;
            }
        }

        // inputCPF holds the document the form started with. The duplicate check runs only when
        // the text differs from it, so an unchanged document is not flagged against its own
        // record.
        if (!inputCPF.equals(txtCPF.getText())) {
            try {
                ResultSet rs = getTransacao().createStatement().executeQuery(sql_pessoa);

                if (rs.next()) {
                    String doc = "";

                    // TP_PESSOA 0 is shown as CPF and 1 as CNPJ. Any other value leaves the
                    // document line empty.
                    if (rs.getInt(3) == 0) {
                        doc = "CPF: " + Util.mascarar("###.###.###-##", rs.getString(2));

                    } else if (rs.getInt(3) == 1) {
                        doc = "CNPJ: " + Util.mascarar("##.###.###/####-##", rs.getString(2));
                    }

                    Util.mensagemAlerta("Registro encontrado:\nNome: " + rs.getString(1) + "\n" + doc + "");
                    // A document that already exists is rejected by clearing both the document and
                    // the name.
                    txtCPF.setText("");
                    txtNome.setText("");
                }

                rs.getStatement().close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void lbFileChooser10KeyPressed(KeyEvent evt) {

        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtCargo.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtProfissao.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtCart_Prof.requestFocus();
        }
    }

    private void txtPessoaMoradorFocusLost(FocusEvent evt) {}

    private void lbFileChooser14KeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtUF.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            cbIs_registrado.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtPessoaMorador.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            lbFileChooser6.requestFocus();
        }
    }

    private void lbFileChooser6KeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtBairro.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtNumero.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            lbFileChooser14.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtPessoaMorador.requestFocus();
        }
    }

    private void lbFileChooser9KeyPressed(KeyEvent evt) {

        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtNumero.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtLogradouro.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtCidade.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtComplemento.requestFocus();
        }
    }

    /**
     * Runs with controlComplTrab false, so filling the complement list fires no lookups. The flag
     * is set back to true on every path that reaches the end.
     */
    private void txtNumeroFocusLost(FocusEvent evt) {

        controlComplTrab = false;

        if (!txtNumero.getText().equals("") && !inputTextTrab.equals(txtNumero.getText())) {

            // Matches a property with exactly this number on the selected street and city, where
            // the number also lies inside the street segment's NR_INICIAL to NR_FINAL range.
            String sql_empresa = "select P.NOME, I.COMPLEMENTO, I.CEP, I.PONTO_REFERENCIA, COALESCE(AB.NOME || ' ', '') || B.NOME AS BAIRRO, B.ID_BAIRRO from IMOVEL I\n"
                    + "left join PESSOA P on P.ID_IMOVEL = I.ID_IMOVEL\n"
                    + "inner join BAIRRO_LOGRADOURO BL on BL.ID_BAIRROLOGRADOURO = I.ID_BAIRROLOGRADOURO\n"
                    + "inner join BAIRRO B on B.ID_BAIRRO = BL.ID_BAIRRO AND B.ID_CIDADE = BL.ID_CIDADE\n"
                    + "left join ABREVIATURA AB on AB.ID_ABREVIATURA = B.ID_ABREVIATURA\n"
                    + "inner join CIDADE C on C.ID_CIDADE = B.ID_CIDADE\n"
                    + "inner join LOGRADOURO L on L.ID_LOGRADOURO = BL.ID_LOGRADOURO and L.ID_CIDADE = BL.ID_CIDADE\n"
                    + "where " + Util.parseSqlInt(txtNumero.getText()) + "\n"
                    + "between BL.NR_INICIAL AND BL.NR_FINAL "
                    + "\nand BL.ID_LOGRADOURO = " + ((Valor) txtLogradouro.getSelectedItem()).getValor() + " "
                    + "\nand I.NR_IMOVEL = " + Util.parseSqlInt(txtNumero.getText())
                    + "\nand BL.ID_CIDADE = " + ((Valor) txtCidade.getSelectedItem()).getValor();

            try {
                ResultSet rs = getTransacao().createStatement().executeQuery(sql_empresa);

                // No match: every field derived from the number is cleared, including id_bairro,
                // and focus returns to the number.
                if (!rs.next()) {
                    JOptionPane.showMessageDialog(null, "N\u00c3\u00bamero n\u00c3\u00a3o cadastrado para este endere\u00c3\u00a7o", "Alerta", JOptionPane.INFORMATION_MESSAGE);

                    txtNumero.setText("");
                    txtCep.setText("");
                    txtReferencia.setText("");
                    txtComplemento.removeAllItems();
                    txtBairro.setText("");
                    id_bairro = null;

                    txtNumero.requestFocus();
                } else {
                    txtComplemento.removeAllItems();

                    // One row per property with this number, so each complement becomes one combo
                    // entry. Name, CEP, reference and bairro are overwritten on every row, so the
                    // last row's values remain.
                    int i = 0;
                    do {
                        Valor v = new Valor();

                        v.setAlias(rs.getString(2));
                        v.setValor(rs.getString(2));

                        txtComplemento.addItem(v);

                        txtPessoaMorador.setText(rs.getString(1));
                        txtCep.setText(rs.getString(3));
                        txtReferencia.setText(rs.getString(4));
                        txtBairro.setText(rs.getString("BAIRRO"));

                        id_bairro = rs.getInt("ID_BAIRRO");

                        i++;
                    } while (rs.next());

                    // Selects the last complement so that it matches the fields left by the last
                    // row. Example: three rows give i = 3, which selects index 2.
                    txtComplemento.setSelectedIndex(i - 1);
                    rs.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        controlComplTrab = true;
    }

    private void lbFileChooser11KeyPressed(KeyEvent evt) {

        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtNacionalidade.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            lbFileChooser12.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtCod_cidade_nasc.requestFocus();
            
        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtReservista.requestFocus();
        }
    }

    private void lbFileChooser12KeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCod_cidade_migracao.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            lbFileChooser11.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            lbFileChooser13.requestFocus();
        }
    }

    private void lbFileChooser13KeyPressed(KeyEvent evt) {

        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) || (evt.getKeyCode() == KeyEvent.VK_RIGHT)) {
            txtDt_migracao.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            txtCod_cidade_migracao.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP) {
            lbFileChooser12.requestFocus();
        }
    }

    private void btnSalvarFecharKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_RIGHT) {
            btnCancelar.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            btnSalvarNovo.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP && pnlTab.getSelectedIndex() != 0) {

            if (pnlTab.getSelectedIndex() == 1) {
                txtComplemento.requestFocus();

            } else if (pnlTab.getSelectedIndex() == 2) {
                txtDt_migracao.requestFocus();
            }
        }
    }

    private void btnSalvarNovoKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_RIGHT) {
            btnSalvarFechar.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP && pnlTab.getSelectedIndex() != 0) {

            if (pnlTab.getSelectedIndex() == 1) {
                txtComplemento.requestFocus();

            } else if (pnlTab.getSelectedIndex() == 2) {
                txtDt_migracao.requestFocus();
            }
        }
    }

    private void btnCancelarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            btnSalvarFechar.requestFocus();

        } else if (evt.getKeyCode() == KeyEvent.VK_UP && pnlTab.getSelectedIndex() != 0) {

            if (pnlTab.getSelectedIndex() == 1) {
                txtComplemento.requestFocus();

            } else if (pnlTab.getSelectedIndex() == 2) {
                txtDt_migracao.requestFocus();
            }
        }
    }

    /**
     * Fills occupant, CEP and reference for the exact complement chosen. Only runs when
     * controlComplTrab is true. txtNumero must hold an integer, and street and city must have a
     * selection.
     */
    private void txtComplementoActionPerformed(ActionEvent evt) {

        if (controlComplTrab) {
            String sql_empresa = "select P.NOME, I.CEP, I.PONTO_REFERENCIA \n"
                    + "from IMOVEL I \n"
                    + "left join PESSOA P on P.ID_IMOVEL = I.ID_IMOVEL \n"
                    + "inner join BAIRRO_LOGRADOURO BL ON BL.ID_BAIRROLOGRADOURO = I.ID_BAIRROLOGRADOURO \n"
                    + "inner join BAIRRO B on B.ID_BAIRRO = BL.ID_BAIRRO and B.ID_CIDADE = BL.ID_CIDADE \n"
                    + "inner join CIDADE C on C.ID_CIDADE = B.ID_CIDADE \n"
                    + "inner join LOGRADOURO L ON L.ID_LOGRADOURO = BL.ID_LOGRADOURO AND L.ID_CIDADE = BL.ID_CIDADE \n"
                    + "where BL.ID_BAIRRO = " + id_bairro + " "
                    + "\nand BL.ID_LOGRADOURO = " + ((Integer) ((Valor) txtLogradouro.getSelectedItem()).getValor()) + " "
                    + "\nand I.ID_CIDADE = " + ((Integer) ((Valor) txtCidade.getSelectedItem()).getValor()) + " "
                    + "\nand I.NR_IMOVEL = " + Integer.parseInt(txtNumero.getText()) + " "
                    + "\nand I.COMPLEMENTO = " + Util.quotarStr(txtComplemento.getSelectedItem().toString());

            try {
                ResultSet rs = getTransacao().createStatement().executeQuery(sql_empresa);

                if (rs.next()) {
                    // A property without an occupant clears the name instead of keeping the
                    // previous one.
                    if (rs.getString(1) != null && !rs.getString(1).equals("")) {
                        txtPessoaMorador.setText(rs.getString(1));
                    } else {
                        txtPessoaMorador.setText("");
                    }

                    txtCep.setText(rs.getString(2));
                    txtReferencia.setText(rs.getString(3));
                }

                rs.getStatement().close();
                rs.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private Acesso acesso;
    /**
     * Bairro of the current address. It is set by the person search and the number lookup, set to
     * null when the number is not found, and used by the complement lookup.
     */
    private Integer id_bairro;
    /**
     * Document loaded into the form, compared with txtCPF in txtCPFFocusLost.
     */
    String inputCPF = "";
    private JButton btnCancelar;
    private JButton btnSalvarFechar;
    private JButton btnSalvarNovo;
    private JCheckBox cbIs_estudante;
    private JCheckBox cbIs_registrado;
    public EddyLinkLabel lbFileChooser11;
    public EddyLinkLabel lbFileChooser12;
    public EddyLinkLabel lbFileChooser13;
    public EddyLinkLabel lbFileChooser14;
    public EddyLinkLabel lbFileChooser6;
    private JTabbedPane pnlTab;
    private JTextField txtBairro;
    private EddyFormattedTextField txtCPF;
    private JComboBox txtCargo;
    private JTextField txtCart_Prof;
    private EddyFormattedTextField txtCep;
    private JComboBox txtCidade;
    private JComboBox txtCod_cidade_eleitor;
    private JComboBox txtCod_cidade_migracao;
    private JComboBox txtCod_cidade_nasc;
    private JComboBox txtComplemento;
    private JComboBox txtCor;
    private EddyFormattedTextField txtDtVinculo;
    private EddyFormattedTextField txtDt_emissao_rg;
    private EddyFormattedTextField txtDt_migracao;
    private JComboBox txtGrau_instrucao;
    private JComboBox txtLogradouro;
    private JTextField txtNacionalidade;
    private JTextField txtNome;
    private JTextField txtNumero;
    private JComboBox txtOrgao_exp_rg;
    private JTextField txtPessoaMorador;
    private JComboBox txtProfissao;
    private JTextField txtReferencia;
    private JComboBox txtReligiao;
    private JTextField txtReservista;
    private JComboBox txtSexo;
    private JComboBox txtTipo_Pessoa;
    private JComboBox txtTp_Sanguineo;
    private JComboBox txtUF;
    private JComboBox txtUF_Rg;
    private JComboBox txtVinculo;
}
