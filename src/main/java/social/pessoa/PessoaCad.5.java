package social.pessoa;

import componente.Acesso;
import componente.EddyFormattedTextField;
import componente.Util;

import eddydata.modelo.ModeloCadastro;
import eddydata.sql.CampoValor;
import eddydata.sql.Valor;
import java.awt.Window;
import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import social.imovel.ComboGlobal;

public class PessoaCad extends ModeloCadastro {

    private ComboGlobal combo = new ComboGlobal();
    private boolean iniciando = true;
    private boolean controlComplTrab = false;
    private Integer current_idProperty = -1;
    private Integer current_idPerson = -1;
    private Hashtable<Integer, Object[]> ht1 = new Hashtable<Integer, Object[]>();
    private Vector<String> list = new Vector<String>();
    private boolean currentSavedRecord = false;
    private boolean halfSaved = false;
    private Acesso acesso;
    private ModeloCadastro.TipoOperacao operacao;
    private boolean usa_cartao_cidadao;
    private boolean tributario;
    private CampoValor campoId_cidadao;
    private CampoValor campoIs_estudante;
    private CampoValor campoIs_registrado;
    private Integer id_bairro;
    private JCheckBox cbIs_estudante;
    private JCheckBox cbIs_registrado;
    private JList listVinculos;
    private JPanel pnlGeral;
    private JPanel pnlPessoal;
    private JTabbedPane pnlTab;
    private JTextField txtBairro;
    private EddyFormattedTextField txtCadastro;
    private JTextField txtCartao_cidadao;
    private EddyFormattedTextField txtCep;
    private JComboBox txtCidade;
    private JTextField txtCodigo;
    private JComboBox txtComplemento;
    private EddyFormattedTextField txtDtVinculo;
    private JComboBox txtLogradouro;
    private JTextField txtNome;
    private JTextField txtNumero;
    private JComboBox txtOrgao_exp_rg;
    private JTextField txtPessoaMorador;
    private JTextField txtReferencia;
    private JComboBox txtTipo_Pessoa;
    private JComboBox txtUF;
    private JComboBox txtVinculo;

    /**
     * On tab 3, F9 searches persons with an open type 0 link and copies the chosen one's address
     * into the property fields.
     */
    protected void eventoF9() {
        switch (pnlTab.getSelectedIndex()) {
            case 3:
                DlgBuscaPessoaEndereco dlg = new DlgBuscaPessoaEndereco((Window) getTopLevelAncestor(), acesso.getConexao(), new DlgBuscaPessoaEndereco.Callback() {

                    @Override
                    public void acao(DlgBuscaPessoaEndereco.Pessoa p) {
                        if (p != null) {
                            Object uf = null;
                            try {
                                uf = ((Valor) txtUF.getSelectedItem()).getValor();
                            } catch (Exception e) {
                            }
                            // These four flags are set false before the combos are refilled here
                            // and set back to true after the address is loaded. A return or
                            // exception between the two points leaves them false.
                            combo.peopleOn[0] = false;
                            combo.peopleOn[1] = false;
                            combo.peopleOn[2] = false;
                            combo.peopleOn[3] = false;
                            txtPessoaMorador.setText(p.getNome());
                            // If the chosen person's state matches the current one, only the city
                            // is selected. Otherwise the state is selected first, then the city
                            // list is reloaded for that state, and only then is the city picked.
                            if (uf.equals(p.getUf())) {
                                ModeloCadastro.selecionarItemCombo(txtCidade, p.getId_cidade());
                            } else {
                                ModeloCadastro.selecionarItemCombo(txtUF, p.getUf());
                                combo.preencherCmbCidade(acesso.getConexao(), p.getUf(), 1);
                                txtCidade.setModel(combo.cmbCidadeClone.getModel());
                                ModeloCadastro.selecionarItemCombo(txtCidade, p.getId_cidade());
                            }
                            id_bairro = p.getId_bairro();
                            // The result is the abbreviation name plus a space, then the
                            // neighbourhood name. A null abbreviation name gives the neighbourhood
                            // name alone. The inner join means a neighbourhood with no matching
                            // abbreviation row returns nothing.
                            txtBairro.setText(acesso.getPrimeiroValorStr(getTransacao(), "select coalesce(A.NOME || ' ', '') || B.NOME from BAIRRO B\n"
                                    + "inner join ABREVIATURA A on A.ID_ABREVIATURA = B.ID_ABREVIATURA\n"
                                    + "where B.ID_BAIRRO = " + id_bairro + " and B.ID_CIDADE = " + p.getId_cidade()));
                            // Logradouros are loaded by city, so this runs after the city has been
                            // set.
                            combo.preencherCmbLogCidade(getTransacao(), p.getId_cidade(), 1);
                            txtLogradouro.setModel(combo.cmbLogClone.getModel());
                            ModeloCadastro.selecionarItemCombo(txtLogradouro, p.getId_logradouro());
                            txtNumero.setText("" + p.getNr_imovel());
                            txtCep.setText(p.getCep());
                            txtReferencia.setText(p.getPonto_referencia());
                            // The flag stays false while the complement combo is rebuilt and its
                            // item selected, and becomes true only afterwards.
                            controlComplTrab = false;
                            fillCmbComplTrab(p.getNr_imovel());
                            ModeloCadastro.selecionarItemCombo(txtComplemento, p.getComplemento());
                            controlComplTrab = true;
                            combo.peopleOn[0] = true;
                            combo.peopleOn[1] = true;
                            combo.peopleOn[2] = true;
                            combo.peopleOn[3] = true;
                            txtComplemento.requestFocus();
                        }
                    }
                },
                        "tp_vinculo=0 and dt_baixa is null",
                        "Busca de Pessoas / Empresas");
                dlg.buscar("", 1);
                break;
        }
    }

    /**
     * On tab 3, F10 links the current person to the property described by the address fields, with
     * the chosen link type and start date.
     */
    protected void eventoF10() {
        switch (pnlTab.getSelectedIndex()) {
            case 3:
                // This text is the date mask with no digits typed.
                if (txtDtVinculo.getText().equals("  /  /    ")) {
                    Util.mensagemErro("Preencha a data de inï¿½cio do vï¿½nculo!");
                    return;
                }
                try {
                    if (id_bairro == null) {
                        Util.mensagemErro("Bairro nï¿½o encontrado para o imï¿½vel!");
                        return;
                    }
                    if (txtLogradouro.getSelectedIndex() == -1) {
                        Util.mensagemErro("Selecione um Logradouro!");
                        return;
                    }
                    // The property is identified by logradouro, neighbourhood, number and
                    // complement together.
                    String sql = "select id_imovel from imovel where id_logradouro="
                            + ((Valor) txtLogradouro.getSelectedItem()).getValor()
                            + " and id_bairro=" + id_bairro
                            + " and nr_imovel=" + Integer.parseInt(txtNumero.getText().trim())
                            + " and complemento=" + Util.quotarStr(txtComplemento.getSelectedItem().toString());
                    ResultSet qry = getTransacao().createStatement().executeQuery(sql);
                    if (!qry.next()) {
                        qry.getStatement().close();
                        Util.mensagemErro("Escolha um imï¿½vel corretamente. Preencha todos os campos!");
                        return;
                    }
                    current_idProperty = qry.getInt(1);
                    qry.getStatement().close();
                    int idx_vinculo = txtVinculo.getSelectedIndex();
                    // Link types 2, 3, 5 and 6 allow only one open link (dt_baixa null) per
                    // property, whoever holds it.
                    if (idx_vinculo == 2 || idx_vinculo == 3 || idx_vinculo == 5 || idx_vinculo == 6) {
                        sql = "select p.nome from pessoa_imovel pi inner join pessoa p on p.id_pessoa=pi.id_pessoa "
                                + " where pi.id_imovel=" + current_idProperty
                                + " and pi.tp_vinculo=" + idx_vinculo
                                + " and dt_baixa is null";
                        qry = getTransacao().createStatement().executeQuery(sql);
                        if (qry.next()) {
                            Util.mensagemErro("Jï¿½ existe um " + ((idx_vinculo == 2) ? "proprietï¿½rio" : (idx_vinculo == 3) ? "compromissï¿½rio" : (idx_vinculo == 5) ? "locatï¿½rio" : "possuidor") + " cadastrado para esse Imï¿½vel: " + qry.getString(1) + ". Verificar!");
                            qry.getStatement().close();
                            return;
                        } else {
                            qry.getStatement().close();
                        }
                    } else if (idx_vinculo == 0) {
                        sql = "select id_pessoa from pessoa_imovel where id_pessoa=" + current_idPerson
                                + " and dt_baixa is null"
                                + " and tp_vinculo=0";
                        System.out.println(sql);
                        qry = getTransacao().createStatement().executeQuery(sql);
                        if (qry.next()) {
                            Util.mensagemErro("Pessoa jï¿½ possui um domicilio. Verifique!");
                            qry.getStatement().close();
                            return;
                        } else {
                            qry.getStatement().close();
                        }
                    }
                    // An open link with the same person, property and type is refused before the
                    // insert. A duplicate for the same date is also caught through the primary key
                    // in the catch block.
                    sql = "select id_pessoa from pessoa_imovel pi"
                            + " where id_pessoa=" + current_idPerson
                            + " and id_imovel=" + current_idProperty
                            + " and tp_vinculo=" + idx_vinculo
                            + " and dt_baixa is null";
                    qry = getTransacao().createStatement().executeQuery(sql);
                    if (!qry.next()) {
                        qry.getStatement().close();
                        sql = "insert into pessoa_imovel (id_pessoa, id_imovel, tp_vinculo, dt_vinculo) values ("
                                + current_idPerson
                                + ", " + current_idProperty
                                + ", " + idx_vinculo
                                + ", " + Util.parseSqlDate(txtDtVinculo.getText())
                                + ")";
                        // The insert runs in the current transaction and is not committed here.
                        acesso.executarUpdate(getTransacao(), sql);
                        // This label shows id_bairro as a number. Entries built by
                        // fillListVinculos show the neighbourhood name instead.
                        list.add(ComboGlobal.vinculos[idx_vinculo]
                                + ": "
                                + txtLogradouro.getSelectedItem().toString()
                                + ", " + txtNumero.getText()
                                + ", " + id_bairro
                                + ", " + txtCidade.getSelectedItem().toString());
                        Object[] aux = new Object[4];
                        aux[0] = current_idPerson;
                        aux[1] = current_idProperty;
                        aux[2] = idx_vinculo;
                        aux[3] = txtDtVinculo.getText();
                        // Keys in ht1 are list indexes, so the entry is put after list.add, at
                        // size - 1. The array order is person, property, type, date text, and
                        // eventoF12 casts it in that order.
                        ht1.put(list.size() - 1, aux);
                        listVinculos.setListData(list);
                    } else {
                        Util.mensagemErro("Jï¿½ existe um vï¿½nculo de " + ComboGlobal.vinculos[idx_vinculo] + " entre essa pessoa e esse imï¿½vel!");
                        qry.getStatement().close();
                        return;
                    }
                } catch (Exception e) {
                    // Only a message naming pessoa_imovel_pkey is turned into a user message. Any
                    // other failure, such as a non-numeric number in txtNumero, is only printed.
                    if (e.getMessage() != null && e.getMessage().contains("pessoa_imovel_pkey")) {
                        Util.mensagemErro("Vï¿½nculo jï¿½ incluï¿½do para essa data. Verifique!");
                        return;
                    } else {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    protected void eventoF11() {
        DlgHistVincPessoa dlg = new DlgHistVincPessoa(acesso, getTransacao(), current_idPerson, txtNome.getText());
        dlg.setVisible(true);
        dlg.requestFocus();
        // The list is reloaded from the database only when the dialog reports deletions.
        if (dlg.deletedItens) {
            fillListVinculos(current_idPerson);
        }
    }

    private void iniciarCadastro(String[] valorChavePrimaria) {

        // Table and key must be defined before setValor loads the key value.
        super.setTabela("PESSOA");
        super.getChavePrimaria().addCampo("ID_PESSOA", java.sql.Types.INTEGER, null);
        super.setValor(valorChavePrimaria);
        if (usa_cartao_cidadao == false) {
            txtCartao_cidadao.setEditable(false);
        }
        if (tributario) {
            escondeCampos();
        }
        // ID_PESSOA is also added as an internal field so the id can be read after
        // preencherCampos.
        campoId_cidadao = super.addCampoInterno("ID_PESSOA", java.sql.Types.INTEGER, null);
        campoIs_estudante = super.addCampoInterno("IS_ESTUDANTE", java.sql.Types.INTEGER, null);
        campoIs_registrado = super.addCampoInterno("IS_REGISTRADO", java.sql.Types.INTEGER, null);
        combo.preencherCmbUF();
        txtUF.setModel(combo.cmbUFClone.getModel());
        String ufSelecionada = txtUF.getSelectedItem() != null ? (String) ((Valor) txtUF.getSelectedItem()).getValor() : null;
        // Cities are loaded for whichever state is first in the model, before the default city and
        // state are selected.
        combo.preencherCmbCidade(acesso.getConexao(), ufSelecionada, 1);
        txtCidade.setModel(combo.cmbCidadeClone.getModel());
        ModeloCadastro.selecionarItemCombo(txtCidade, ComboGlobal.padraoCidade);
        ModeloCadastro.selecionarItemCombo(txtUF, ComboGlobal.padraoUF);
        Integer cidadeSelecionada = txtCidade.getSelectedItem() != null ? (Integer) ((Valor) txtCidade.getSelectedItem()).getValor() : null;
        preencherCor();
        preencherGrau_instrucao();
        preencherIs_estudante();
        preencherIs_registrado();
        preencherOrgao_exp_rg();
        preencherSituacao();
        preencherTp_sanguineo();
        preencherTp_pessoa();
        preenherEstCivil();
        preenherSexo();
        preencherProfissao();
        preencherCargo();
        preencherReligiao();
        preencherCity();
        preencherUF();
        // Logradouros are loaded only when a city is selected. The index of -1 leaves none chosen.
        if (cidadeSelecionada != null) {
            combo.preencherCmbLogCidade(getTransacao(), cidadeSelecionada, 1);
            txtLogradouro.setModel(combo.cmbLogClone.getModel());
            txtLogradouro.setSelectedIndex(-1);
        }
        super.addContainer(pnlGeral);
        super.addContainer(pnlPessoal);

        // iniciando turns false only after every combo is filled and the containers are added.
        iniciando = false;
        selecionarMascara();


        // A null key means a new record. Any other key loads an existing one.
        if (valorChavePrimaria == null) {
            operacao = ModeloCadastro.TipoOperacao.insercao;
            txtTipo_Pessoa.setEnabled(true);

        } else {
            // The type combo is disabled during preencherCampos and re-enabled after it, so it
            // ends enabled in both branches.
            txtTipo_Pessoa.setEnabled(false);
            operacao = ModeloCadastro.TipoOperacao.alteracao;
            super.preencherCampos(true);
            current_idPerson = Util.extrairInteiro(campoId_cidadao.getValor());
            fillListVinculos(Util.extrairInteiro(campoId_cidadao.getValor()));
            currentSavedRecord = true;
            txtTipo_Pessoa.setEnabled(true);
        }

        // A stored 0 checks the box and any other value unchecks it. A null value leaves the box
        // as it is.
        if (campoIs_estudante.getValor() != null) {
            String vl_estudante = campoIs_estudante.getValor().toString();
            if (vl_estudante.equals("0")) {
                cbIs_estudante.setSelected(true);
            } else {
                cbIs_estudante.setSelected(false);
            }
        }
        if (campoIs_registrado.getValor() != null) {
            String vl_registrado = campoIs_registrado.getValor().toString();
            if (vl_registrado.equals("0")) {
                cbIs_registrado.setSelected(true);
            } else {
                cbIs_registrado.setSelected(false);
            }
        }



        txtCodigo.setEditable(false);
        // Outside insertion the key array is non-null, so index 0 is the loaded id.
        if (operacao != ModeloCadastro.TipoOperacao.insercao) {
            txtCodigo.setText(valorChavePrimaria[0]);
        }
        if (operacao == ModeloCadastro.TipoOperacao.insercao) {
            // The registration date defaults to today only for new records.
            txtCadastro.setText(Util.hoje());
        }
    }

    protected void eventoF12() {
        if (listVinculos.getSelectedIndex() > -1) {
            Object[] aux = ht1.get(listVinculos.getSelectedIndex());
            DlgExlcusaoVinculo dlg = new DlgExlcusaoVinculo(acesso, getTransacao(), (Integer) aux[0], (Integer) aux[1], (Integer) aux[2], (String) aux[3], txtNome.getText(), list.get(listVinculos.getSelectedIndex()).toString());
            dlg.setVisible(true);
            if (dlg.resultado) {
                // setListData is called last, so getSelectedIndex still returns the removed
                // entry's index in both calls.
                list.remove(listVinculos.getSelectedIndex());
                updateHash(listVinculos.getSelectedIndex());
                listVinculos.setListData(list);
            }
        } else {
            Util.mensagemAlerta("Vï¿½nculo nï¿½o selecionado!");
        }
    }

    // Shifts the entries after the removed index down by one so keys stay aligned with the list
    private void updateHash(int base_index) {
        // remove followed by put keeps the size fixed during the loop. With keys 0..3 and base 1,
        // key 1 takes entry 2, key 2 takes entry 3, and key 3 is removed. When base is the last
        // key, the loop does not run and only that key is removed.
        for (int i = base_index; i < ht1.size() - 1; i++) {
            ht1.remove(Integer.valueOf(i));
            ht1.put(i, ht1.get(i + 1));
        }
        ht1.remove(Integer.valueOf(ht1.size() - 1));
    }

    private void fillListVinculos(int id_pessoa) {
        list.removeAllElements();
        ht1.clear();
        // Only open links (dt_baixa null) are listed. ht1 and list are rebuilt together so their
        // indexes match.
        String sql = "select pi.tp_vinculo, coalesce(al.nome || ' ', '') || l.nome, i.nr_imovel, coalesce(ab.nome || ' ', '') || b.nome, c.nome, pi.id_imovel, pi.dt_vinculo from PESSOA_IMOVEL PI\n"
                + "inner join IMOVEL I on pi.id_imovel = i.id_imovel\n"
                + "inner join BAIRRO_LOGRADOURO BL on BL.ID_BAIRROLOGRADOURO = I.ID_BAIRROLOGRADOURO\n"
                + "inner join LOGRADOURO L on BL.ID_LOGRADOURO = L.ID_LOGRADOURO and BL.ID_CIDADE = L.ID_CIDADE\n"
                + "inner join BAIRRO B on BL.ID_BAIRRO = B.ID_BAIRRO and BL.ID_CIDADE = B.ID_CIDADE\n"
                + "left join abreviatura ab on ab.id_abreviatura = b.id_abreviatura\n"
                + "inner join cidade c on b.id_cidade = c.id_cidade\n"
                + "left join abreviatura al on al.id_abreviatura = l.id_abreviatura\n"
                + "where pi.id_pessoa=" + id_pessoa
                + " and pi.dt_baixa is null";
        try {
            ResultSet qry = getTransacao().createStatement().executeQuery(sql);
            while (qry.next()) {
                Object[] aux = new Object[4];
                aux[0] = id_pessoa;
                aux[1] = qry.getInt(6);
                aux[2] = qry.getInt(1);
                // aux[3] holds text, as in eventoF10, where it is the date field's text.
                aux[3] = Util.parseSqlToBrDate(qry.getString(7));
                // The entry is put before list.add, so its key equals the index the label
                // receives.
                ht1.put(list.size(), aux);
                list.add(ComboGlobal.vinculos[qry.getInt(1)] + ": " + qry.getString(2) + ", " + qry.getString(3) + ", " + qry.getString(4) + ", " + qry.getString(5));
            }
            listVinculos.setListData(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cancelar() {
        try {
            // The half-saved person row is deleted and committed before closing. Errors are
            // printed and the window closes anyway.
            if (halfSaved == true) {
                String sql = "delete from pessoa where id_pessoa=" + campoId_cidadao.getValor();
                acesso.executarUpdate(getTransacao(), sql);
                getTransacao().commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fechar();
    }

    private void preencherOrgao_exp_rg() {

        // Codes and descriptions are parallel arrays paired by index. The loop runs over
        // descriptions, so both arrays must keep the same length.
        String[] codOrgao = {"0", "9", "3", "4", "5", "6", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32"};
        String[] descricaoOrgao = {"", "Secretaria de Seguranï¿½a Pï¿½blica", "Ministï¿½rio da Aeronï¿½utica", "Ministï¿½rio do Exï¿½rcito", "Ministï¿½rio da Marinha", "Polï¿½cia Federal", "Carteira de Identidade Classista", "Conselho Regional de Administraï¿½ï¿½o", "Conselho Regional de Assistï¿½ncia Social", "Conselho Regional de Biblioteconomia", "Conselho Regional de Contabilidade", "Conselho Regional de Corretores de Imï¿½veis", "Conselho Regional de Enfermagem", "Conselho Regional de Engenharia e Arquitetura", "Conselho Regional de Estatï¿½stica", "Conselho Regional de Farmï¿½cia", "Conselho Regional de Fisioterapia e Terapia", "Conselho Regional de Medicina", "Conselho Regional de Medicina Veterinï¿½ria", "Ordem dos Mï¿½sicos do Brasil", "Conselho Regional de Nutriï¿½ï¿½o", "Conselho Regional de Odontologia", "Conselho Regional de Profissionais de Relac.", "Conselho Regional de Psicologia", "Conselho Regional de Quï¿½mica", "Conselho Regional de Representantes Comerciais", "Ordem dos Advogados do Brasil", "Outros emissores", "Carteira de Estrangeiro"};

        for (int i = 0; i < descricaoOrgao.length; i++) {

            Valor valor = new Valor();
            valor.setAlias(descricaoOrgao[i]);
            valor.setValor(codOrgao[i]);
            txtOrgao_exp_rg.addItem(valor);
        }
    }

    /**
     * A logradouro and a city must be selected. Their values are read before the try, so a null
     * selection is not caught here.
     */
    private void fillCmbComplTrab(int number) {

        String sql = " SELECT NR_IMOVEL, CEP, PONTO_REFERENCIA, COMPLEMENTO FROM IMOVEL WHERE ID_BAIRRO =  "
                + id_bairro
                + " AND ID_LOGRADOURO = " + (Integer) ((Valor) txtLogradouro.getSelectedItem()).getValor()
                + " AND NR_IMOVEL = " + number
                + " AND ID_CIDADE = " + (Integer) ((Valor) txtCidade.getSelectedItem()).getValor();
        try {

            ResultSet qry = getTransacao().createStatement().executeQuery(sql);
            // Items are cleared only after the query succeeds. A query failure leaves the previous
            // items.
            txtComplemento.removeAllItems();
            while (qry.next()) {

                Valor v = new Valor();
                // Value and alias are both the complement, so selecting by complement text, as
                // eventoF9 does, finds the item.
                v.setValor(qry.getString(4));
                v.setAlias(qry.getString(4));
                txtComplemento.addItem(v);
            }
            qry.getStatement().close();
            qry.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
