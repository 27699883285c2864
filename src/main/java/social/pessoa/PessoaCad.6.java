package social.pessoa;

import componente.Acesso;
import componente.Callback;
import componente.EddyDataSource;
import componente.EddyFormattedTextField;
import componente.Util;

import eddydata.modelo.ModeloCadastro;
import eddydata.sql.CampoValor;
import eddydata.sql.Valor;
import java.sql.ResultSet;
import javax.swing.JOptionPane;

import social.imovel.ComboGlobal;

public class PessoaCad extends ModeloCadastro {

    private ComboGlobal combo = new ComboGlobal();
    /**
     * Set to 1 when the CPF mask is chosen, 2 for CNPJ and -1 for any other type. It stays 0 until
     * the first mask choice.
     */
    private byte pessoa;
    private boolean iniciando = true;
    private boolean controlComplTrab = false;
    /**
     * -1 means no saved record. novoRegistro sets both ids back to -1.
     */
    private Integer current_idProperty = -1;
    private Integer current_idPerson = -1;
    private boolean currentSavedRecord = false;
    private boolean halfSaved = false;
    private Callback callback;
    private Acesso acesso; 
    private TipoOperacao operacao;

    /**
     * Último número de cartão cidadão gerado
     */
    private int ultimo_cartao = 0;
    /**
     * Indica se o número do cartão cidadão é exigido ao salvar uma pessoa
     * física residente na cidade padrão
     */
    private boolean usa_cartao_cidadao;

    private CampoValor campoId_cidadao;
    private CampoValor campoIs_estudante;
    private CampoValor campoIs_registrado;
    private javax.swing.JCheckBox cbIs_estudante;
    private javax.swing.JCheckBox cbIs_registrado;
    private javax.swing.JPanel pnlDadosTrabalhador;
    private javax.swing.JPanel pnlGeral;
    private javax.swing.JPanel pnlPessoal;
    private javax.swing.JTabbedPane pnlTab;
    private EddyFormattedTextField txtCPF;
    private javax.swing.JComboBox txtCargo;
    private javax.swing.JTextField txtCart_Prof;
    private javax.swing.JTextField txtCartao_cidadao;
    private javax.swing.JComboBox txtCod_cidade_eleitor;
    private javax.swing.JComboBox txtCod_cidade_migracao;
    private javax.swing.JComboBox txtCod_cidade_nasc;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JComboBox txtCor;
    private EddyFormattedTextField txtDt_admissao;
    private EddyFormattedTextField txtDt_emissao_cart;
    private EddyFormattedTextField txtDt_emissao_rg;
    private EddyFormattedTextField txtDt_migracao;
    private javax.swing.JComboBox txtEstCivil;
    private javax.swing.JComboBox txtGrau_instrucao;
    private javax.swing.JTextField txtNome;
    private javax.swing.JTextField txtPessoaMorador;
    private javax.swing.JTextField txtPis;
    private javax.swing.JComboBox txtProfissao;
    private javax.swing.JComboBox txtReligiao;
    private javax.swing.JTextField txtRenda;
    private javax.swing.JComboBox txtSexo;
    private javax.swing.JComboBox txtSituacao;
    private javax.swing.JComboBox txtTipo_Pessoa;
    private javax.swing.JComboBox txtTp_Sanguineo;
    private javax.swing.JComboBox txtUF;
    private javax.swing.JComboBox txtUF_Rg;

    /**
     * Popula os campos de cidade do eleitor, de nascimento e de migração com
     * todas as cidades
     */
    private void preencherCity() {
        try {
            ResultSet qry = super.getTransacao().createStatement()
                    .executeQuery("SELECT ID_CIDADE, NOME ||'/'|| UF FROM CIDADE ORDER BY NOME");

            while (qry.next()) {
                Valor valor = new Valor();
                valor.setAlias(qry.getString(2));
                valor.setValor(qry.getObject(1));
                // The same Valor instance goes into all three city boxes, and each box is left
                // with no selection.
                txtCod_cidade_eleitor.addItem(valor);
                txtCod_cidade_eleitor.setSelectedIndex(-1);
                txtCod_cidade_nasc.addItem(valor);
                txtCod_cidade_nasc.setSelectedIndex(-1);
                txtCod_cidade_migracao.addItem(valor);
                txtCod_cidade_migracao.setSelectedIndex(-1);
            }

            qry.getStatement().close();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Preenche o campo TP_PESSOA com todos os tipos de pessoa
     */
    private void preencherTp_pessoa() {
        // The two arrays are parallel: code i pairs with description i, so they must keep the same
        // length and order. selecionarMascara and salvarRegistro rely on "0" staying at index 0
        // and "1" at index 1.
        String[] codTp_pessoa = {
            "0",
            "1"
        };
        String[] descricaoTp_pessoa = {
            "Pessoa F\u00c3\u00adsica",
            "Pessoa Jur\u00c3\u00addica",};

        for (int i = 0; i < descricaoTp_pessoa.length; i++) {

            Valor valor = new Valor();
            valor.setAlias(descricaoTp_pessoa[i]);
            valor.setValor(codTp_pessoa[i]);
            txtTipo_Pessoa.addItem(valor);
        }
    }

    /**
     * Preenche o campo situação com todas as situações da pessoa.
     */
    private void preencherSituacao() {
        // Codes do not follow list order. The blank entry is "0", and the four situations take
        // "4", "1", "2", "3" in display order.
        String[]

                codSituacao = {
                    "0", "4", "1", "2", "3",};

        String[]
                descricaoSituacao = {
                    "",
                    "Ativo(a)",
                    "Exclu\u00ef\u00bf\u00bddo(a)",
                    "Suspenso(a)",
                    "Falecido(a)",};

        for (int i = 0; i < descricaoSituacao.length; i++) {
            Valor valor = new Valor();
            valor.setAlias(descricaoSituacao[i]);
            valor.setValor(codSituacao[i]);
            txtSituacao.addItem(valor);
        }
    }

    /**
     * Preenche o campo estado civil com todos os estados civis
     */
    private void preenherEstCivil() {
        // The blank entry is "0", the first listed status is "7", and the rest run from "1" to "6"
        // in display order.
        String[] siglaCivil = {
            "0",
            "7",
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",};
        String[] descricaoCivil = {
            "",
            "Solteiro(a)",
            "Casado(a)",
            "Vi\u00ef\u00bf\u00bdvo(a)",
            "Desquitado(a)",
            "Divorciado(a)",
            "Uni\u00ef\u00bf\u00bdo Est\u00ef\u00bf\u00bdvel",
            "Outro"};

        for (int i = 0; i < descricaoCivil.length; i++) {
            Valor valor = new Valor();
            valor.setAlias(descricaoCivil[i]);
            valor.setValor(siglaCivil[i]);
            txtEstCivil.addItem(valor);
        }
        txtEstCivil.setSelectedIndex(-1);
    }

    /**
     * Preenche o campo SEXO com todas as siglas do sexo
     */
    private void preenherSexo() {
        // The blank entry is "0", Masculino is "3", Feminino is "1" and Empresa is "2".
        String[] siglaSexo = {
            "0",
            "3",
            "1",
            "2"
        };
        String[] descricaoSexo = {
            "",
            "Masculino",
            "Feminino",
            "Empresa",
        };
        for (int i = 0; i < descricaoSexo.length; i++) {
            Valor valor = new Valor();
            valor.setAlias(descricaoSexo[i]);
            valor.setValor(siglaSexo[i]);
            txtSexo.addItem(valor);
        }
        txtSexo.setSelectedIndex(-1);
    }

    /**
     * Preenche o campo cor com todas as cores.
     */
    private void preencherCor() {
        // The blank entry is "0", the first listed colour is "6", and the rest run from "1" to
        // "5".
        String[] codCor = {
            "0",
            "6",
            "1",
            "2",
            "3",
            "4",
            "5",};
        String[] descricaoCor = {
            "",
            "Branco(a)",
            "Negro(a)",
            "Amarelo(a)",
            "Pardo(a)",
            "Ind\u00ef\u00bf\u00bdgena",
            "Sem Declara\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo"};

        for (int i = 0; i < descricaoCor.length; i++) {
            Valor valor = new Valor();
            valor.setAlias(descricaoCor[i]);
            valor.setValor(codCor[i]);
            txtCor.addItem(valor);
        }
    }

    // Preenche o campo Tipo sanguineo.
    private void preencherTp_sanguineo() {
        // The blank entry is "0", A+ is "8", and A- through O- take "1" to "7".
        String[] codTp_sanguineo = {
            "0",
            "8",
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7"
        };
        String[] descricaoTp_sanguineo = {
            "",
            "A+",
            "A-",
            "B+",
            "B-",
            "AB+",
            "AB-",
            "O+",
            "O-"
        };

        for (int i = 0; i < descricaoTp_sanguineo.length; i++) {
            Valor valor = new Valor();
            valor.setAlias(descricaoTp_sanguineo[i]);
            valor.setValor(codTp_sanguineo[i]);
            txtTp_Sanguineo.addItem(valor);
        }
    }

    // Preenche o campo Grau de instrução.
    private void preencherGrau_instrucao() {
        // The blank entry is "0", the first level is "14", and the rest run from "1" to "13" in
        // display order.
        String[] codGrau_instrucao = {
            "0", "14",
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "10",
            "11",
            "12",
            "13"
        };

        String[] descricaoGrau_instrucao = {
            "",
            "Analfabeto(a)",
            "At\u00e9 4a. s\u00e9rie do 1o. Grau Incompleto",
            "At\u00e9 4a. s\u00e9rie do 1o. Grau Completo",
            "De 5o. a 9o. s\u00e9rie do 1o. Grau Incompleto",
            "De 5o. a 9o. s\u00e9rie do 1o. Grau Completo",
            "Ensino Medio Incompleto",
            "Ensino M\u00e9dio Completo",
            "Superior Incompleto",
            "Superior Completo",
            "P\u00f3s-Gradua\u00e7\u00e3o Lato Sensu",
            "Mestrado",
            "Doutorado",
            "P\u00f3s-Doutorado",
            "Livre Docente"};

        for (int i = 0; i < descricaoGrau_instrucao.length; i++) {
            Valor valor = new Valor();
            valor.setAlias(descricaoGrau_instrucao[i]);
            valor.setValor(codGrau_instrucao[i]);
            txtGrau_instrucao.addItem(valor);
        }
    }

    // Monta os valores Sim/Não de registrado; nenhum campo recebe os itens.
    private void preencherIs_registrado() {
        String[] codIs_registrado = {
            "0",
            "1"
        };
        String[] descricaoIs_registrado = {
            "Sim",
            "N\u00e3o"
        };

        for (int i = 0; i < descricaoIs_registrado.length; i++) {
            Valor valor = new Valor();
            valor.setAlias(descricaoIs_registrado[i]);
            valor.setValor(codIs_registrado[i]);
        }
    }

    // Monta os valores Sim/Não de estudante; nenhum campo recebe os itens.
    private void preencherIs_estudante() {
        String[] codIs_estudante = {
            "0",
            "1"
        };
        String[] descricaoIs_estudante = {
            "Sim",
            "N\u00e3o"};

        for (int i = 0; i < descricaoIs_estudante.length; i++) {
            Valor valor = new Valor();
            valor.setAlias(descricaoIs_estudante[i]);
            valor.setValor(codIs_estudante[i]);
        }
    }

    /**
     * Popula o campo UF do RG com todas as unidades federativas, deixando SP
     * selecionado.
     */
    private void preencherUF() {
        String[] siglaEstados = {
            "AC", "AL", "AM", "AP", "BA", "CE", "DF", "ES", "GO", "MG", "MS", "MT", "PA", "PB", "PE", "PI", "PR", "RJ", "RN", "RO", "RR", "RS", "SC", "SE", "SP", "TO"};

        String[] nomeEstados = {
            "AC", "AL", "AM", "AP", "BA", "CE", "DF", "ES", "GO", "MG", "MS", "MT", "PA", "PB", "PE", "PI", "PR", "RJ", "RN", "RO", "RR", "RS", "SC", "SE", "SP", "TO"};
        for (int i = 0; i < nomeEstados.length; i++) {
            Valor valor = new Valor();
            valor.setAlias(nomeEstados[i]);
            valor.setValor(siglaEstados[i]);
            txtUF_Rg.addItem(valor);
        }
        // Index 24 is "SP" in the 26-entry list above, so reordering the array changes the
        // default.
        txtUF_Rg.setSelectedIndex(24);
    }

    /**
     * Referente ao campo Profissão. Populando todas as profissões.
     */
    private void preencherProfissao() {
        try {
            String nome_cidade = "SELECT ID_PROFISSAO, NOME FROM PROFISSAO ORDER BY NOME";
            ResultSet qry = super.getTransacao().createStatement()
                    .executeQuery(nome_cidade);

            while (qry.next()) {
                Valor valor = new Valor();
                valor.setAlias(qry.getString(2));
                valor.setValor(qry.getObject(1));
                txtProfissao.addItem(valor);
            }
            qry.getStatement().close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        txtProfissao.setSelectedIndex(-1);
    }

    /**
     * Referente ao campo Cargo. Populando com todas as profissões.
     */
    private void preencherCargo() {
        try {
            // Cargo is filled from the PROFISSAO table, so it offers the same list as Profissão.
            String nome_cidade = "SELECT ID_PROFISSAO, NOME FROM PROFISSAO ORDER BY NOME";
            ResultSet qry = super.getTransacao().createStatement()
                    .executeQuery(nome_cidade);

            while (qry.next()) {
                Valor valor = new Valor();
                valor.setAlias(qry.getString(2));
                valor.setValor(qry.getObject(1));
                txtCargo.addItem(valor);
            }
            qry.getStatement().close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        txtCargo.setSelectedIndex(-1);
    }

    /**
     * Referente ao campo Religião. Populando todas as religiões.
     */
    private void preencherReligiao() {
        try {
            String nome_cidade = "SELECT ID_RELIGIAO, NOME FROM RELIGIAO ORDER BY NOME";
            ResultSet qry = super.getTransacao().createStatement()
                    .executeQuery(nome_cidade);

            while (qry.next()) {
                Valor valor = new Valor();
                valor.setAlias(qry.getString(2));
                valor.setValor(qry.getObject(1));
                txtReligiao.addItem(valor);
            }
            qry.getStatement().close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        txtReligiao.setSelectedIndex(-1);
    }

    /**
     * Suggests one past the largest CARTAO_CIDADAO and keeps it in ultimo_cartao. On a query error
     * the stack trace is printed and the field keeps its text.
     */
    private void gerarCartaoCidadao() {
        try {
            String sql_cartao = "SELECT MAX(CARTAO_CIDADAO) AS NOVO_CARTAO FROM PESSOA";
            EddyDataSource.Query qry = acesso.newQuery(sql_cartao);
            qry.next();
            ultimo_cartao = qry.getInt("NOVO_CARTAO") + 1;
            txtCartao_cidadao.setText("" + ultimo_cartao);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retorna o nome da cidade do órgão, usado para perguntar se a pessoa
     * reside no mesmo município que o sistema
     */
    private String getCidadePadrao() {
        // Returns the name from the first row joined to CONTABIL_ORGAO. It returns "" when there
        // is no row or the query fails, and the result only fills the residence question.
        String saida = "";
        String sql = " SELECT C.NOME FROM CIDADE C "
                + " INNER JOIN CONTABIL_ORGAO O ON O.ID_CIDADE = C.ID_CIDADE";
        try {
            EddyDataSource.Query qry = acesso.newQuery(sql);
            if (qry.next()) {
                saida = qry.getString("NOME");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return saida;
    }

    /**
     * Monta uma sentença SQL de INSERT ou UPDATE de acordo com o tipo de
     * operação e a executa, realizando commit somente se exatamente um
     * registro for afetado.
     */
    public void salvarRegistro(boolean inserirNovo, boolean parcial) {

        // Both name fields are upper-cased before validation, so the fields show upper case even
        // if the save is then refused.
        txtNome.setText(txtNome.getText().toUpperCase());
        txtPessoaMorador.setText(txtPessoaMorador.getText().toUpperCase());

        if (!permitirSalvar()) {
            return;
        }
        int registrosAfetados = 0;
        // A ticked box stores "0" and an unticked one stores "1". This matches the Sim = "0", Não
        // = "1" pairs built in preencherIs_registrado and preencherIs_estudante.
        if (cbIs_estudante.isSelected()) {
            campoIs_estudante.setValor("0");
        } else {
            campoIs_estudante.setValor("1");
        }
        if (cbIs_registrado.isSelected()) {
            campoIs_registrado.setValor("0");
        } else {
            campoIs_registrado.setValor("1");
        }
        /**
         * Tratando a validação do cartao cidadao
         */
        if (txtCartao_cidadao.getText().length() < 2 && (txtTipo_Pessoa.getSelectedIndex() == 0) && usa_cartao_cidadao) {
            if (Util.confirmado("Pessoa reside em " + this.getCidadePadrao() + " ?")) {
                Util.mensagemAlerta("Informe o No. do Cart\u00c3\u00a3o Cidad\u00c3\u00a3o !");
                txtCartao_cidadao.requestFocus();
                return;
            }
        }
        // An empty card number is saved as "0". A single typed character is kept as it is.
        if (txtCartao_cidadao.getText().length() == 0) {
            txtCartao_cidadao.setText("0");
        }

        try {
            String sql;
            switch (operacao) {
                case insercao:
                    // The new id is one past the largest stored ID_PESSOA, e.g. 41 becomes 42. It
                    // goes into the key field and the code box before the INSERT is generated, so
                    // the generated SQL carries it.
                    String sql_ultimo = " SELECT MAX(ID_PESSOA) AS ULTIMO FROM PESSOA";
                    EddyDataSource.Query qry = acesso.newQuery(sql_ultimo);
                    qry.next();
                    int ultimo = qry.getInt("ULTIMO") + 1;
                    campoId_cidadao.setValor(ultimo);
                    txtCodigo.setText("" + ultimo);
                    sql = super.gerarSqlInsercao();
                    System.out.println(sql);
                    registrosAfetados = acesso.executarUpdate(getTransacao(), sql);
                    // Only an insert sets currentSavedRecord. An update leaves it unchanged.
                    currentSavedRecord = true;
                    break;

                case alteracao:
                    sql = super.gerarSqlAlteracao();
                    registrosAfetados = acesso.executarUpdate(getTransacao(), sql);
                    break;
            }

            // Commit happens only when exactly one row changed. Zero rows and more than one row
            // both throw into the catch block below, which rolls back and reports the error.
            if (registrosAfetados == 0) {
                //Houve algum problema e o registro não foi salvo.
                throw new Exception("O registro n\u00e3o foi salvo.", null);
            } else if (registrosAfetados == 1) {
                //Caso apenas 1 registro tenha sido afetado pode realizar o commit
                getTransacao().commit();
            } else if (registrosAfetados > 1) {
                //Caso seja maior que 1 deve realizar rollback
                getTransacao().rollback();
                throw new Exception("M\u00faltiplos registros afetados.");
            }
        } catch (Exception e) {
            try {
                getTransacao().rollback();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The error is shown but not rethrown, so the close, new-record or partial-save steps
            // below still run after a failed save.
            Util.erro("Falha ao salvar registro.", e);
        }

        if (!parcial) {
            if (inserirNovo) {
                novoRegistro();
            } else {
                fechar();
            }
        } else {
            // After a partial save the form stays on the same row. The key is set to the saved id
            // and the operation becomes an update, so the next save issues an UPDATE rather than a
            // second INSERT.
            operacao = TipoOperacao.alteracao;
            halfSaved = true;
            String[] aux = new String[1];
            aux[0] = campoId_cidadao.getValor().toString();
            super.setValor(aux);
            current_idPerson = Util.extrairInteiro(campoId_cidadao.getValor());
        }

    }

    private void novoRegistro() {
        operacao = TipoOperacao.insercao;
        super.setValor(null);
        // The peopleOn flags stay false while the fields are cleared and reset, and are set back
        // to true only at the end. controlComplTrab is false over the same steps, so any reset
        // step belongs between these two points.
        for (int i = 0; i < combo.peopleOn.length; i++) {
            combo.peopleOn[i] = false;
        }
        controlComplTrab = false;
        Util.limparCampos(pnlPessoal);
        Util.limparCampos(pnlGeral);
        selecionarItemCombo(
                txtUF, ComboGlobal.padraoUF);
        txtTipo_Pessoa.setEnabled(
                true);
        txtTipo_Pessoa.setSelectedIndex(0
        );
        controlComplTrab = true;
        novaTransacao();
        currentSavedRecord = false;
        halfSaved = false;
        current_idProperty = -1;
        current_idPerson = -1;
        this.pnlTab.setSelectedIndex(0);
        txtNome.requestFocus();
        fillListVinculos(-1);
        for (int i = 0; i < combo.peopleOn.length; i++) {
            combo.peopleOn[i] = true;
        }
    }

    /**
     * Fecha o cadastro e aciona o callback, se houver.
     */
    @Override
    public void fechar() {
        // The callback runs after the form has closed, and only when one was set.
        super.fechar();
        if (callback != null) {
            callback.acao();
        }
    }

    /**
     * Seleciona a máscara a partir do TipoPessoa = Física ou Jurídica
     */
    private void selecionarMascara() {
        // While the form is still starting up, no mask is applied and pessoa keeps its value.
        if (iniciando) {
            return;
        }
        // The unmasked text is read before the mask changes and written back at the end. This
        // keeps the typed digits across a switch between the CPF and CNPJ masks.
        String old_val = Util.desmascarar(txtCPF.getMask(), txtCPF.getText());
        if (txtTipo_Pessoa.getSelectedItem() == null) {
            return;
        }
        String val = ((Valor) txtTipo_Pessoa.getSelectedItem()).getValor()
                .toString();
        val = val.toUpperCase();
        // Index 1 is the second type, code "1". It gets the CNPJ mask and pessoa = 2, and the
        // worker fields are cleared and disabled.
        if (txtTipo_Pessoa.getSelectedIndex() == 1) {
            txtCPF.setMask("##.###.###/####-##");
            pessoa = 2;
            txtProfissao.setEnabled(false);
            txtProfissao.setSelectedIndex(-1);
            txtCargo.setEnabled(false);
            txtCargo.setEnabled(false);
            txtCargo.setSelectedIndex(-1);

            txtDt_admissao.setEnabled(false);
            txtDt_admissao.setText("");
            txtCart_Prof.setEnabled(false);
            txtCart_Prof.setText("");
            txtDt_emissao_cart.setEnabled(false);
            txtDt_emissao_cart.setText("");
            txtRenda.setEnabled(false);
            txtRenda.setText("");
            txtPis.setEnabled(false);
            txtPis.setText("");
            cbIs_registrado.setEnabled(false);
            cbIs_registrado.setSelected(false);

        } else if (txtTipo_Pessoa.getSelectedIndex() == 0) {
            // Index 0, code "0", gets the CPF mask and pessoa = 1. The worker fields are enabled
            // again but their old values are not restored.
            txtCPF.setMask("###.###.###-##");
            pessoa = 1;
            txtProfissao.setEnabled(true);
            txtCargo.setEnabled(true);
            txtCargo.setEnabled(true);
            txtDt_admissao.setEnabled(true);
            txtCart_Prof.setEnabled(true);
            txtDt_emissao_cart.setEnabled(true);
            txtRenda.setEnabled(true);
            txtPis.setEnabled(true);
            cbIs_registrado.setEnabled(true);

        } else {
            // Any other selection gets 18 plain digit slots, the same length as the formatted CNPJ
            // mask (2+1+3+1+3+1+4+1+2 = 18), and pessoa = -1.
            String mask = "";
            for (int i = 1; i <= 18; i++) {
                mask = mask + "#";
            }
            txtCPF.setMask(null);
            txtCPF.setMask(mask);
            pessoa = -1;
        }

        txtCPF.setText(old_val);
    }

    /**
     * Verifica o Cpf ou cnpj
     */
    private boolean verificarCPFCNPJ(String val) {
        // pessoa 1 checks a CPF and 2 checks a CNPJ. Any other value, including the initial 0,
        // accepts the text. Dot, dash, slash and backslash are stripped before checking.
        if (pessoa == 1) {
            return Util.cpfValido(Util.desmascarar(".-/\\",
                    val));
        } else if (pessoa == 2) {
            return Util.cgcValido(Util.desmascarar(".-/\\",
                    val));
        } else {
            return true;
        }
    }

    /**
     * Valida o nome e as datas preenchidas antes de salvar.
     */
    private boolean permitirSalvar() {

        if (txtNome.getText().length() == 0) {
            JOptionPane.showMessageDialog(
                    this,
                    "\u00c3\u0089 necess\u00c3\u00a1rio digitar um nome!",
                    "Aten\u00e7\u00e3o",
                    JOptionPane.WARNING_MESSAGE);
            return false;
        }
        // A date passes when it is empty or has 8 digits once unmasked. A value with 1 to 7
        // digits, e.g. "12/03/20" giving 6, is rejected. Only the digit count is checked here, and
        // the same rule repeats for the three dates below.
        if (Util.desmascarar("##/##/####", txtDt_admissao.getText()).trim().length() > 0
                && Util.desmascarar("##/##/####", txtDt_admissao.getText()).trim().length() < 8) {
            JOptionPane.showMessageDialog(
                    this,
                    "Favor, preencher corretamente a data de admiss\u00c3\u00a3o!",
                    "Aten\u00e7\u00e3o",
                    JOptionPane.WARNING_MESSAGE);
            return false;
        }
        if (Util.desmascarar("##/##/####", txtDt_emissao_cart.getText()).trim().length() > 0
                && Util.desmascarar("##/##/####", txtDt_emissao_cart.getText()).trim().length() < 8) {
            JOptionPane.showMessageDialog(
                    this,
                    "Favor, preencher corretamente a data de emiss\u00c3\u00a3o da carteira profissional!",
                    "Aten\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo",
                    JOptionPane.WARNING_MESSAGE);
            return false;
        }
        if (Util.desmascarar("##/##/####", txtDt_emissao_rg.getText()).trim().length() > 0
                && Util.desmascarar("##/##/####", txtDt_emissao_rg.getText()).trim().length() < 8) {
            JOptionPane.showMessageDialog(
                    this,
                    "Favor, preencher corretamente a data de emiss\u00c3\u00a3o do RG!",
                    "Ate\u00e7\u00e3o",
                    JOptionPane.WARNING_MESSAGE);
            return false;
        }
        if (Util.desmascarar("##/##/####", txtDt_migracao.getText()).trim().length() > 0
                && Util.desmascarar("##/##/####", txtDt_migracao.getText()).trim().length() < 8) {
            JOptionPane.showMessageDialog(
                    this,
                    "Favor, preencher corretamente a data de migra\u00e7\u00e3o!",
                    "Aten\u00e7\u00e3o",
                    JOptionPane.WARNING_MESSAGE);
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

    private void escondeCampos() {
        pnlDadosTrabalhador.setEnabled(true);
    }
}
