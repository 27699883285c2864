/*
 * End-to-end tests of the citizen service screen. Before each test the database is rebuilt, an
 * admin logs in, and two holders are seeded: holder 1 with two family members, one follow-up and
 * one donation, and holder 2 alone. The tests work the real Swing windows through component names
 * and button or link texts, then check both what the screen shows and the rows read back with
 * valor. The helpers at the end find components by walking the container tree, fill text fields
 * and send synthetic mouse events.
 */
package social;

import componente.EddyLinkLabel;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTabbedPane;
import javax.swing.text.JTextComponent;
import org.junit.Before;
import org.junit.Test;
import social.atendimento.Atendimento;
import social.atendimento.AtendimentoCad;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Movimento → Atendimento ao cidadão: lista, titular, composição familiar, acompanhamentos e doações. */
public class AtendimentoTest extends TesteBase {

    /**
     * List screen opened by abrir. Every search and the novo and alterar helpers act on it.
     */
    Atendimento lista;

    @Before
    public void abrir() throws Exception {
        recriarBanco();
        FrmPrincipal frm = logar("ADMIN", "admin");
        // Seed worked numbers: the highest ID_CARTAO is 7, so the new-holder tests expect card 8.
        // Family incomes of 600 and 1200 give the totals checked later: 1800, 2 members, average
        // 900. ID_HISTORICO 1 and ID_DOACAO 1 are taken, so rows added by the tests get id 2.
        for (String s : new String[] {"PROFISSAO (ID_PROFISSAO, NOME) values (1, 'PEDREIRO')",
                "SOCIAL_PARENTESCO (ID_PARENTESCO, NOME) values (1, 'FILHO')",
                "SOCIAL_BENEFICIO (ID_BENEFICIO, NOME, TIPO_BENEFICIO) values (1, 'BOLSA', 'F'), (2, 'AUXILIO', 'M')",
                "SOCIAL_FUNCIONARIO (ID_FUNCIONARIO, NOME) values (1, 'ANA')",
                "SOCIAL_MATERIAL (ID_MATERIAL, NOME) values (1, 'CESTA')",
                "SOCIAL_LOCAL (ID_LOCAL, NOME) values (1, 'SEDE')",
                "SOCIAL (ID_SOCIAL, NOME, CPF, FONE, ID_CARTAO) values (1, 'MARIA SILVA', '11144477735', '1933334444', 7)",
                "SOCIAL (ID_SOCIAL, NOME, CPF, ID_CARTAO) values (2, 'ANTONIO PEREIRA', '55566677788', 3)",
                "SOCIAL_FAMILIA (ID_FAMILIA, ID_SOCIAL, NOME, CPF, VL_RENDA) values (1, 1, 'MARIA SILVA', '11144477735', 600)",
                "SOCIAL_FAMILIA (ID_FAMILIA, ID_SOCIAL, NOME, CPF, VL_RENDA) values (2, 1, 'JOAO SOUZA', '22233344405', 1200)",
                "SOCIAL_HISTORICO (ID_HISTORICO, ID_SOCIAL, DATA, PROBLEMATICA) values (1, 1, '2024-03-12', 'SEM RENDA')",
                "SOCIAL_DOACAO (ID_DOACAO, ID_SOCIAL, DATA, ID_MATERIAL, QUANTIDADE) values (1, 1, '2024-03-12', 1, 1)"}) {
            executar("insert into " + s);
        }
        abrirLista(frm);
    }

    void abrirLista(FrmPrincipal frm) {
        // The menu item is found by its component name. The same name is granted to the restricted
        // profile in acompanhamentosSoParaAdministradores.
        clicar(achar(frm, "ITMINCORPORAINDIVIDUAL"));
        // tipo searches frm's own component tree, so this passes only when the list is placed
        // inside the main window.
        lista = tipo(frm, Atendimento.class);
    }

    @Test
    public void listaBuscaPorNomeCpfEOrdena() {
        // Filter 1 matches the name of any family member, not only the holder: the text JOAO is
        // only a member of holder 1. Filter 2 also matches a member's CPF. Filter 0 with "2"
        // returns only holder 2, whose ID_SOCIAL is 2. Filter 3 with "1933" matches holder 1's
        // phone.
        buscar(1, "JOAO");                 // nome de um membro da família
        assertEquals("[MARIA SILVA]", nomes());
        buscar(1, "ant");
        assertEquals("[ANTONIO PEREIRA]", nomes());
        buscar(2, "22233344405");          // CPF de um membro
        assertEquals("[MARIA SILVA]", nomes());
        buscar(0, "2");
        assertEquals("[ANTONIO PEREIRA]", nomes());
        buscar(3, "1933");
        assertEquals("[MARIA SILVA]", nomes());
        // With empty text both holders are listed. Ordering index 1 puts holder 2 first, which is
        // alphabetical by name rather than by id.
        buscar(0, "");
        edt(() -> ((JComboBox) achar(lista, "txtOrdenar")).setSelectedIndex(1));
        assertEquals("[ANTONIO PEREIRA, MARIA SILVA]", nomes());
    }

    @Test
    public void novoTitularSalvarNovoEFechar() throws Exception {
        AtendimentoCad cad = novo();
        assertEquals("8", texto(cad, "ID_CARTAO"));
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), texto(cad, "DT_CADASTRO"));
        // Digits are typed raw; the assertions below read the masked text the form displays.
        escrever(cad, "CPF", "33344455566", "NOME", "CARLOS LIMA", "FONE", "1932221111", "CEP", "13720000");
        assertEquals("333.444.555-66", texto(cad, "CPF"));
        assertEquals("(19)3222-1111", texto(cad, "FONE"));
        assertEquals("13.720-000", texto(cad, "CEP"));
        // Index 9 is MA because the 27 states are in alphabetical order: AC, AL, AP, AM, BA, CE,
        // DF, ES, GO, MA.
        assertEquals("MA", String.valueOf(((JComboBox) achar(cad, "UF")).getItemAt(9)));   // os 27 estados
        // Saving a new holder opens that holder's member form for the income. The test fills it
        // and closes it, then expects the holder form cleared for the next entry.
        pressionar(botao(cad, "Salvar & Novo"));
        Window membro = janela("Composição Familiar - Alteração");   // o titular aberto como membro
        escrever(membro, "VL_RENDA", "500,00");
        clicar(botao(membro, "Salvar & Fechar"));
        esperar(() -> !membro.isShowing());
        esperar(() -> texto(cad, "NOME").isEmpty());
        escrever(cad, "CPF", "44455566677", "NOME", "RITA LIMA");
        pressionar(botao(cad, "Salvar & Fechar"));
        // Salvar & Fechar on the second holder opens the family dialog again; it is cancelled
        // here, and the count below shows that holder was saved anyway.
        fecharDialogo(janela("Composição Familiar"));
        esperar(() -> !cad.isShowing());
        // ID_SOCIAL 3 is the first new holder, since the seed used 1 and 2. The income typed as
        // 500,00 reads back from the database as 500.00.
        assertEquals("CARLOS LIMA|33344455566|8|1932221111", valor("select NOME||'|'||CPF||'|'||ID_CARTAO||'|'||FONE from SOCIAL where ID_SOCIAL = 3"));
        assertEquals("1", valor("select count(*) from SOCIAL where NOME = 'RITA LIMA'"));
        assertEquals("CARLOS LIMA|33344455566|500.00", valor("select NOME||'|'||CPF||'|'||VL_RENDA from SOCIAL_FAMILIA where ID_SOCIAL = 3"));
    }

    @Test
    public void novoTitularCamposObrigatorios() {
        AtendimentoCad cad = novo();
        escrever(cad, "CPF", "1", "CPF", "");   // digitado e apagado: fica só a máscara
        clicar(botao(cad, "Salvar & Fechar"));
        // The CPF is checked before the name, so the name message appears only once a CPF is
        // given.
        assertEquals("Digite o CPF!", mensagem());
        escrever(cad, "CPF", "33344455566");
        clicar(botao(cad, "Salvar & Fechar"));
        assertEquals("Informe o nome do Titular !", mensagem());
    }

    @Test
    public void novoTitularRecusaNomeOuCpfExistente() throws Exception {
        AtendimentoCad cad = novo();
        escrever(cad, "CPF", "33344455566", "NOME", "MARIA SILVA");
        clicar(botao(cad, "Salvar & Fechar"));
        // The name and the CPF are both checked against existing holders. The count staying at 2
        // proves that neither attempt was saved.
        assertEquals("Este nome já esta cadastrado!", mensagem());
        escrever(cad, "CPF", "55566677788", "NOME", "OUTRA");
        clicar(botao(cad, "Salvar & Fechar"));
        assertEquals("Este CPF já esta cadastrado!", mensagem());
        assertEquals("2", valor("select count(*) from SOCIAL"));
    }

    @Test
    public void alterarTitularCarregaTudo() throws Exception {
        AtendimentoCad cad = alterar();
        assertEquals("MARIA SILVA", texto(cad, "NOME"));
        assertEquals("111.444.777-35", texto(cad, "CPF"));
        // Grids are told apart by their first column title: the family grid has 2 members, the
        // follow-up grid 1 row, and the donation grid shows the seeded date in column 1.
        assertEquals(2, grade(cad, "CPF").getRowCount());
        assertEquals(1, grade(cad, "DATA").getRowCount());
        assertEquals("12/03/2024", grade(cad, "Imp.").getValueAt(0, 1));
        NumberFormat nf = NumberFormat.getCurrencyInstance();
        java.util.Set<String> totais = new java.util.TreeSet<String>();
        for (JTextComponent t : componentes(cad, JTextComponent.class)) {
            // Only the read-only fields are gathered, which here are the family totals: 600 + 1200
            // = 1800, 2 members, and 1800 / 2 = 900. They go into a set so the order of the fields
            // does not matter.
            if (!t.isEditable()) totais.add(t.getText());
        }
        assertEquals(new java.util.TreeSet<String>(java.util.Arrays.asList(nf.format(1800), "2", nf.format(900))), totais);
        escrever(cad, "NOME", "MARIA SILVA SANTOS");
        // After Salvar & Novo the form resets to defaults: today's date, the next card 8 and the
        // default city. Both grids are empty.
        clicar(botao(cad, "Salvar & Novo"));
        esperar(() -> texto(cad, "NOME").isEmpty());
        assertEquals("MARIA SILVA SANTOS", valor("select NOME from SOCIAL where ID_SOCIAL = 1"));
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()) + "|8|SÃO JOSÉ DO RIO PARDO",
                texto(cad, "DT_CADASTRO") + "|" + texto(cad, "ID_CARTAO") + "|" + texto(cad, "CIDADE"));
        assertEquals(0, grade(cad, "DATA").getRowCount() + grade(cad, "Imp.").getRowCount());
    }

    @Test
    public void composicaoFamiliarIncluiComBeneficio() throws Exception {
        AtendimentoCad cad = alterar();
        // The link text is matched exactly as the label spells it.
        link(cad, "Incluir Composisão Familiar");
        Window dlg = janela("Composição Familiar - Inclusão");
        escrever(dlg, "NOME", "PEDRO SILVA", "CPF", "22233344405");   // CPF de JOAO SOUZA
        clicar(botao(dlg, "Salvar & Fechar"));
        // A member CPF already used in the record is refused, and the dialog stays open so the CPF
        // can be changed.
        assertEquals("Falha ao salvar.\nRegistro já cadastrado.", mensagem());
        escrever(dlg, "CPF", "66677788899");
        link(dlg, "Inserir");
        beneficio(dlg, 1, "150,00");       // BOLSA
        link(dlg, "Salvar");
        link(dlg, "Inserir");
        beneficio(dlg, 0, "80,00");        // AUXILIO
        link(dlg, "Salvar");
        // Salvar & Novo clears the dialog for another member. The member saved next has no
        // benefits, which shows the benefit rows do not carry over. 4 rows = 2 seeded + 2 added.
        clicar(botao(dlg, "Salvar & Novo"));
        esperar(() -> texto(dlg, "NOME").isEmpty());
        escrever(dlg, "NOME", "LUCIA SILVA");
        clicar(botao(dlg, "Salvar & Fechar"));
        esperar(() -> grade(cad, "CPF").getRowCount() == 4);
        assertEquals("0", valor("select count(*) from SOCIAL_BENEFICIO_FAMILIA B join SOCIAL_FAMILIA F on F.ID_FAMILIA = B.ID_FAMILIA where F.NOME = 'LUCIA SILVA'"));
        // string_agg is ordered by ID_BENEFICIO, so the expected text does not depend on the
        // insert order. The values typed as 150,00 and 80,00 read back as 150.00 and 80.00.
        assertEquals("1|150.00,2|80.00", valor("select string_agg(ID_BENEFICIO||'|'||VALOR, ',' order by ID_BENEFICIO) from SOCIAL_BENEFICIO_FAMILIA B join SOCIAL_FAMILIA F on F.ID_FAMILIA = B.ID_FAMILIA where F.NOME = 'PEDRO SILVA'"));
    }

    @Test
    public void composicaoFamiliarAlteraERemoveBeneficio() throws Exception {
        // Seeds benefit 1 at 100 for family row 2, which is the member shown in grid row 1.
        executar("insert into SOCIAL_BENEFICIO_FAMILIA (ID_FAMILIA, ID_BENEFICIO, VALOR) values (2, 1, 100)");
        AtendimentoCad cad = alterar();
        Window dlg = membro(cad, 1);
        JTable t = tipo(dlg, JTable.class);
        assertEquals("100,00", t.getValueAt(0, 2));
        edt(() -> t.setRowSelectionInterval(0, 0));
        link(dlg, "Alterar");
        // Item -1 changes only the value in the already selected row.
        beneficio(dlg, -1, "250,50");
        link(dlg, "Salvar");
        edt(() -> {});
        assertEquals("100.00", valor("select string_agg(VALOR::text, ',') from SOCIAL_BENEFICIO_FAMILIA where ID_FAMILIA = 2"));   // gravada com a ficha
        clicar(botao(dlg, "Salvar & Fechar"));
        esperar(() -> !dlg.isShowing());
        // Only after the member form is saved does 250.50 replace 100.00.
        assertEquals("250.50", valor("select string_agg(VALOR::text, ',') from SOCIAL_BENEFICIO_FAMILIA where ID_FAMILIA = 2"));
        Window dlg2 = membro(cad, 1);
        edt(() -> tipo(dlg2, JTable.class).setRowSelectionInterval(0, 0));
        link(dlg2, "Remover");
        // Takes the message shown by Remover before continuing.
        mensagem();
        beneficio(dlg2, 0, "90,00");       // na linha nova aberta ao esvaziar a grade
        link(dlg2, "Salvar");
        clicar(botao(dlg2, "Salvar & Novo"));
        esperar(() -> texto(dlg2, "NOME").isEmpty());
        escrever(dlg2, "NOME", "ANA SILVA");   // o membro seguinte fica na mesma ficha
        clicar(botao(dlg2, "Salvar & Fechar"));
        esperar(() -> !dlg2.isShowing());
        // Across the whole table only benefit 2 at 90.00 remains: benefit 1 was removed and the
        // new one added.
        assertEquals("2|90.00", valor("select string_agg(ID_BENEFICIO||'|'||VALOR, ',') from SOCIAL_BENEFICIO_FAMILIA"));
        assertEquals("1", valor("select ID_SOCIAL from SOCIAL_FAMILIA where NOME = 'ANA SILVA'"));
    }

    @Test
    public void membroInativoViraTitularDeOutraFicha() throws Exception {
        AtendimentoCad cad = alterar();
        Window dlg = membro(cad, 1);
        // Unchecking Ativo on member row 2 triggers the unlinking warning. The member row is then
        // marked N, and that person becomes holder 3 with a family row of their own. The CPF check
        // for new holders then finds that CPF.
        edt(() -> achar(dlg, JCheckBox.class, "Ativo").setSelected(false));
        clicar(botao(dlg, "Salvar & Fechar"));
        assertTrue(mensagem().startsWith("Você esta desvinculando"));
        esperar(() -> !dlg.isShowing());
        assertEquals("N", valor("select ATIVO from SOCIAL_FAMILIA where ID_FAMILIA = 2"));
        assertEquals("3", valor("select ID_SOCIAL from SOCIAL where NOME = 'JOAO SOUZA'"));
        assertEquals("1", valor("select count(*) from SOCIAL_FAMILIA where ID_SOCIAL = 3"));
        clicar(botao(cad, "Cancelar"));
        esperar(() -> !cad.isShowing());
        AtendimentoCad novo = novo();
        escrever(novo, "CPF", "22233344405", "NOME", "OUTRO");
        clicar(botao(novo, "Salvar & Fechar"));
        assertEquals("Este CPF já esta cadastrado!", mensagem());
    }

    @Test
    public void membroSemCpfViraTitularSemBloquearOutros() throws Exception {
        executar("update SOCIAL_FAMILIA set CPF = null where ID_FAMILIA = 2");
        AtendimentoCad cad = alterar();
        Window dlg = membro(cad, 1);
        edt(() -> achar(dlg, JCheckBox.class, "Ativo").setSelected(false));
        clicar(botao(dlg, "Salvar & Fechar"));
        mensagem();
        esperar(() -> !dlg.isShowing());
        link(cad, "Incluir Composisão Familiar");
        Window dlg2 = janela("Composição Familiar - Inclusão");
        escrever(dlg2, "NOME", "BEBE SILVA");
        clicar(botao(dlg2, "Salvar & Fechar"));
        esperar(() -> !dlg2.isShowing());
        // After the steps above, 2 members of record 1 have a null CPF (the unlinked one and the
        // new one), and 1 holder has a null CPF. So a null CPF blocks neither the new holder nor a
        // second member without CPF.
        assertEquals("2|1", valor("select (select count(*) from SOCIAL_FAMILIA where CPF is null and ID_SOCIAL = 1)||'|'||(select count(*) from SOCIAL where CPF is null)"));
    }

    @Test
    public void removerFichaApagaDependentes() throws Exception {
        executar("insert into SOCIAL_BENEFICIO_FAMILIA (ID_FAMILIA, ID_BENEFICIO, VALOR) values (2, 1, 100)");
        buscar(1, "MARIA");
        JTable t = achar(lista, "tblListagem");
        esperar(() -> t.getRowCount() == 1);
        edt(() -> t.setRowSelectionInterval(0, 0));
        link(lista, "F5 - Remover");
        mensagem();
        esperar(() -> t.getRowCount() == 0);
        // Removing holder 1 also deletes its members, their benefits, its follow-ups and its
        // donations. Only holder 2 is left, and it has no family rows.
        assertEquals("1|0|0|0|0", valor("select (select count(*) from SOCIAL)||'|'||(select count(*) from SOCIAL_FAMILIA)||'|'||(select count(*) from SOCIAL_BENEFICIO_FAMILIA)"
                + "||'|'||(select count(*) from SOCIAL_HISTORICO)||'|'||(select count(*) from SOCIAL_DOACAO)"));
    }

    @Test
    public void acompanhamentoNovoEAlterado() throws Exception {
        AtendimentoCad cad = alterar();
        link(cad, "Novo Acompanhamento");
        Window dlg = janela("Acompanhamento - Inclusão");
        escrever(dlg, "DATA", "15/04/2024", "PROBLEMATICA", "DESEMPREGO");
        // Combo index 0 is the single seeded staff member, ID_FUNCIONARIO 1. OPERADOR should then
        // hold the login that is in use, ADMIN.
        edt(() -> ((JComboBox) achar(dlg, "ID_FUNCIONARIO")).setSelectedIndex(0));
        clicar(botao(dlg, "Salvar & Fechar"));
        esperar(() -> grade(cad, "DATA").getRowCount() == 2);
        assertEquals("2024-04-15|DESEMPREGO|1|ADMIN|1", valor("select DATA||'|'||PROBLEMATICA||'|'||ID_FUNCIONARIO||'|'||OPERADOR||'|'||ID_SOCIAL from SOCIAL_HISTORICO where ID_HISTORICO = 2"));
        duploClique(grade(cad, "DATA"), 1);
        // The title text, including its lower-case letter, is matched exactly.
        Window dlg2 = janela("Acompanhamento - alteração");
        assertEquals("15/04/2024", texto(dlg2, "DATA"));
        escrever(dlg2, "PROVIDENCIA", "ENCAMINHADO");
        clicar(botao(dlg2, "Salvar & Fechar"));
        esperar(() -> !dlg2.isShowing());
        assertEquals("ENCAMINHADO", valor("select PROVIDENCIA from SOCIAL_HISTORICO where ID_HISTORICO = 2"));
    }

    @Test
    public void acompanhamentosSoParaAdministradores() throws Exception {
        // The new user gets profile 1, which is granted only the Movimento menu and this item.
        // Every window is disposed before logging in again as that user.
        executar("insert into USUARIO (ID_USUARIO, NOME, LOGIN, SENHA, ID_PERFIL) values (2, 'JOSE', 'JOSE', 'jose', 1)");
        executar("insert into PERFIL_PERMISSAO (ID_PERFIL, COMPONENTE) values (1, 'MNUMOVIMENTO'), (1, 'ITMINCORPORAINDIVIDUAL')");
        edt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
        abrirLista(logar("JOSE", "jose"));
        AtendimentoCad cad = alterar();
        // For this user the follow-up link is hidden and tab 1 is disabled.
        assertFalse(achar(cad, EddyLinkLabel.class, "Novo Acompanhamento").isVisible());
        assertFalse(tipo(cad, JTabbedPane.class).isEnabledAt(1));
    }

    @Test
    public void acompanhamentoExigeDataEProblema() throws Exception {
        AtendimentoCad cad = alterar();
        link(cad, "Novo Acompanhamento");
        Window dlg = janela("Acompanhamento - Inclusão");
        clicar(botao(dlg, "Salvar & Fechar"));
        assertEquals("Informe a data !", mensagem());
        escrever(dlg, "DATA", "15/04/2024");
        clicar(botao(dlg, "Salvar & Fechar"));
        assertEquals("É necessário digitar o problema!", mensagem());
        // The date is checked before the problem text. The count staying at 1 proves that neither
        // failed save wrote a row.
        assertEquals("1", valor("select count(*) from SOCIAL_HISTORICO"));
    }

    @Test
    public void doacaoNovaAlteradaEImpressa() throws Exception {
        AtendimentoCad cad = alterar();
        link(cad, "Nova Doação");
        Window dlg = janela("Doação - Inclusão");
        clicar(botao(dlg, "Salvar & Fechar"));
        assertEquals("Informe a data !", mensagem());
        // The date check is satisfied before the material is picked at index 0. The typed 2,00
        // reads back as 2.00.
        escrever(dlg, "DATA", "20/04/2024", "QUANTIDADE", "2,00");
        edt(() -> ((JComboBox) achar(dlg, "ID_MATERIAL")).setSelectedIndex(0));
        clicar(botao(dlg, "Salvar & Fechar"));
        JTable t = grade(cad, "Imp.");
        esperar(() -> t.getRowCount() == 2);
        assertEquals("2024-04-20|1|2.00|ADMIN", valor("select DATA||'|'||ID_MATERIAL||'|'||QUANTIDADE||'|'||OPERADOR from SOCIAL_DOACAO where ID_DOACAO = 2"));
        duploClique(t, 1);
        Window dlg2 = janela("Doação - alteração");
        assertEquals("20/04/2024", texto(dlg2, "DATA"));
        clicar(botao(dlg2, "Cancelar"));
        esperar(() -> !dlg2.isShowing());
        // The checkbox editor in column 0 of row 1 is clicked. The assertion right after shows
        // IMPRESSO is written at once, without saving the form.
        edt(() -> {
            t.setRowSelectionInterval(1, 1);
            t.editCellAt(1, 0);
            ((JCheckBox) t.getEditorComponent()).doClick();
        });
        assertEquals("S", valor("select IMPRESSO from SOCIAL_DOACAO where ID_DOACAO = 2"));
    }

    // ---- ajudas ----

    AtendimentoCad novo() {
        // tipo waits for the form inside the list's component tree, so the form is placed there
        // rather than in its own window.
        link(lista, "F3 - Inserir");
        return tipo(lista, AtendimentoCad.class);
    }

    AtendimentoCad alterar() {
        // Searching by name for MARIA matches only holder 1. F4 then opens the row the search left
        // for it.
        buscar(1, "MARIA");
        link(lista, "F4 - Alterar");
        return tipo(lista, AtendimentoCad.class);
    }

    /** Abre o membro da linha dada da grade da família com duplo clique. */
    Window membro(AtendimentoCad cad, int linha) {
        duploClique(grade(cad, "CPF"), linha);
        return janela("Composição Familiar - Alteração");
    }

    /** Na linha nova escolhe o item do combo de benefícios (item < 0: na linha selecionada) e digita o valor, sem Enter. */
    void beneficio(Window dlg, int item, String valor) {
        JTable t = tipo(dlg, JTable.class);
        edt(() -> {
            // For item >= 0 the work goes to the last row, which Inserir added; otherwise it goes
            // to the selected row, and only the value column is touched.
            int l = item >= 0 ? t.getRowCount() - 1 : t.getSelectedRow();
            if (item >= 0) {
                t.editCellAt(l, 1);
                ((JComboBox) t.getEditorComponent()).setSelectedIndex(item);
            }
            t.editCellAt(l, 2);
            ((JTextComponent) t.getEditorComponent()).setText(valor);
        });
    }

    void fecharDialogo(Window dlg) {
        clicar(botao(dlg, "Cancelar"));
        esperar(() -> !dlg.isShowing());
    }

    void buscar(int filtro, String texto) {
        // The filter is set before the text. postActionEvent fires the field's action listeners as
        // pressing Enter would, which runs the search.
        edt(() -> {
            ((JComboBox) achar(lista, "txtFiltrar")).setSelectedIndex(filtro);
            JTextComponent t = achar(lista, "txtBuscar");
            t.setText(texto);
            ((javax.swing.JTextField) t).postActionEvent();
        });
    }

    String nomes() {
        JTable t = achar(lista, "tblListagem");
        String s = "";
        // Column 1 holds the holder's name. The result looks like "[A, B]", for example "[ANTONIO
        // PEREIRA, MARIA SILVA]".
        for (int i = 0; i < t.getRowCount(); i++) s += (i > 0 ? ", " : "") + t.getValueAt(i, 1);
        return "[" + s + "]";
    }

    static void escrever(Container c, String... nomeValor) {
        // Arguments come in name-value pairs, so the count must be even. Each field is set in its
        // own edt call.
        for (int i = 0; i < nomeValor.length; i += 2) {
            JTextComponent t = achar(c, nomeValor[i]);
            String v = nomeValor[i + 1];
            edt(() -> t.setText(v));
        }
    }

    static String texto(Container c, String nome) {
        return ((JTextComponent) achar(c, nome)).getText();
    }

    static JButton botao(Container c, String texto) {
        return achar(c, JButton.class, texto);
    }

    /** Como o clique do mouse: o botão recebe o foco (o campo em edição o perde) antes da ação. */
    static void pressionar(JButton b) {
        edt(() -> b.requestFocusInWindow());
        esperar(() -> b.isFocusOwner());
        clicar(b);
    }

    static void link(Container c, String texto) {
        EddyLinkLabel l = achar(c, EddyLinkLabel.class, texto);
        // Link labels are driven by a synthetic MOUSE_CLICKED event with one click at (1,1), not
        // by a button action.
        depois(() -> l.dispatchEvent(new MouseEvent(l, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
    }

    static void duploClique(JTable t, int linha) {
        edt(() -> t.setRowSelectionInterval(linha, linha));
        // y = rowHeight * linha + 2 lands inside the target row; for example row 1 with height 16
        // gives y 18. The click count is 2.
        depois(() -> t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, t.getRowHeight() * linha + 2, 2, false)));
    }

    /** A grade do formulário cuja primeira coluna tem o título dado. */
    static JTable grade(Container c, String coluna) {
        // Returns the first match in depth-first order. If no table matches, the AssertionError
        // fails the test.
        for (JTable t : componentes(c, JTable.class)) {
            if (t.getColumnCount() > 0 && t.getColumnName(0).equals(coluna)) return t;
        }
        throw new AssertionError("grade " + coluna);
    }

    static <T> T tipo(Container c, Class<T> tipo) {
        // Waits until at least one component of the type exists, then returns the first in
        // depth-first order.
        esperar(() -> !componentes(c, tipo).isEmpty());
        return componentes(c, tipo).get(0);
    }

    static <T> java.util.List<T> componentes(Container c, Class<T> tipo) {
        java.util.List<T> l = new java.util.ArrayList<T>();
        // A component that matches and is also a Container is both added and searched, so tables
        // and the editors nested in them are found.
        for (Component f : c.getComponents()) {
            if (tipo.isInstance(f)) l.add(tipo.cast(f));
            if (f instanceof Container) l.addAll(componentes((Container) f, tipo));
        }
        return l;
    }

    static String valor(String sql) throws Exception {
        // Uses the connection from conexao and closes it, with the statement and result set, after
        // each query. Returns the first column of the first row, or null when no row comes back.
        try (java.sql.Connection c = conexao(); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
