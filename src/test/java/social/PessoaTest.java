/*
 * Checks the Cidadãos listing with its PessoaCad form, the Religiões register and the person
 * search dialog as user ana, whose profile 1 holds only MNUESTOQUE and NMUCADASTRO. The class
 * rebuilds the database once, seeds professions, one religion and one address chain ending in
 * property 1, and logs in a single time. Controls are found by component name through achar, or by
 * private field through campo where they have none; form and carregado hold the test back until a
 * form has finished loading. After each test fecharTela cancels any open form and closes the
 * listing, so the next test starts again from the menu.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import eddydata.modelo.Login2;
import eddydata.modelo.tabela.EddyTableModel;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import social.imovel.ComboGlobal;
import social.pessoa.DlgBuscaPessoa;
import social.pessoa.PessoaCad;

/** Cadastro → Cidadãos (PESSOA) and Religiões, reached by a user whose profile holds MNUESTOQUE. */
public class PessoaTest extends TesteBase {

    static FrmPrincipal frm;

    @BeforeClass
    public static void entrar() throws Exception {
	// The login window is opened before the user and rights exist; they are inserted while it
	// shows, then used to log in.
	recriarBanco();
	Login2 login = abrirLogin();
	executar("insert into USUARIO (ID_USUARIO, NOME, LOGIN, SENHA, ID_PERFIL) values (2, 'ANA', 'ana', '1', 1)");
	// MNUESTOQUE opens Cidadãos and NMUCADASTRO switches on the Cadastro menu, which is where
	// Religiões is reached.
	executar("insert into PERFIL_PERMISSAO values (1, 'MNUESTOQUE'), (1, 'NMUCADASTRO')");
	executar("insert into PROFISSAO values (1, 'PEDREIRO'), (2, 'PROFESSOR')");
	executar("insert into RELIGIAO values (1, 'CATOLICA')");
	executar("insert into ABREVIATURA values (1, 'JD', 'JARDIM', 0), (2, 'RUA', 'RUA', 1)");
	executar("insert into BAIRRO values (1, 1, null, 'CENTRO')");
	executar("insert into LOGRADOURO values (1, 1, 2, 'DAS FLORES')");
	executar("insert into BAIRRO_LOGRADOURO values (1, 1, 1, 1, 1, 999)");
	// Property 1, used by the link tests, shows as number 10 on RUA DAS FLORES in CENTRO.
	executar("insert into IMOVEL values (1, 1, 1, 1, 1, 10, '', '13720000', 'PRACA')");
	entrar(login, "ana", "1");
	// The main window is found by its type rather than its title.
	frm = (FrmPrincipal) janela(w -> w instanceof FrmPrincipal);
    }

    /** Leaves the main window with no screen open: cancels an open form, then closes the list. */
    @After
    public void fecharTela() {
	// A form left open is cancelled first; F6 in the listing's search field then closes the
	// listing, and the wait for that field to disappear keeps the next test from starting while
	// the screen is still open.
	if (aberto(frm, "Cancelar - F5")) {
	    botao("Cancelar - F5");
	}
	JTextField busca = achar(frm, "txtBuscar");
	tecla(busca, KeyEvent.VK_F6);
	esperar(() -> !busca.isShowing());
    }

    /**
     * Searches the tree depth first; a hidden button with the text does not stop the search, and
     * the first showing match returns true.
     */
    static boolean aberto(Component c, String texto) {
	if (c instanceof AbstractButton && texto.equals(((AbstractButton) c).getText())) {
	    return c.isShowing();
	}
	for (Component f : c instanceof Container ? ((Container) c).getComponents() : new Component[0]) {
	    if (aberto(f, texto)) {
		return true;
	    }
	}
	return false;
    }

    /**
     * Returns the first column of the first row as text, or null for no row, wrapping checked
     * exceptions so it can be called inside lambdas.
     */
    static String consulta(String sql) {
	try (Connection c = conexao(); ResultSet rs = c.createStatement().executeQuery(sql)) {
	    return rs.next() ? rs.getString(1) : null;
	} catch (Exception e) {
	    throw new RuntimeException(e);
	}
    }

    static void abrirCidadaos() {
	// The MNUESTOQUE component is the menu entry that shows the Cidadãos listing.
	clicar(achar(frm, "MNUESTOQUE"));
    }

    /** Opens the form (F3 on the list, or F4 on the selected row) and returns it once loaded. */
    static PessoaCad form(int tecla) throws Exception {
	JTextField busca = achar(frm, "txtBuscar");
	// F3 goes to the search field and opens an empty form; any other key goes to the grid, where
	// F4 opens the selected person.
	tecla(tecla == KeyEvent.VK_F3 ? busca : achar(frm, "tblListagem"), tecla);
	Component nome = achar(frm, "nome");
	esperar(() -> nome.isShowing());
	// The form is reached as the PessoaCad ancestor of its name field, since the test holds no
	// other reference to it.
	return carregado((PessoaCad) SwingUtilities.getAncestorOfClass(PessoaCad.class, nome));
    }

    /** Waits until the form has loaded: its address combos are switched on at the end of the load. */
    static PessoaCad carregado(PessoaCad cad) throws Exception {
	ComboGlobal combo = campo(cad, "combo");
	// peopleOn[0] is the combo flag the load turns on last, so once it is true the fields can be
	// typed into.
	esperar(() -> combo.peopleOn[0]);
	return cad;
    }

    /** A private field of a window or form (most fields of the Vínculos tab have no component name). */
    @SuppressWarnings("unchecked")
    static <T> T campo(Object o, String nome) throws Exception {
	for (Class<?> k = o.getClass(); ; k = k.getSuperclass()) {
	    try {
		Field f = k.getDeclaredField(nome);
		f.setAccessible(true);
		return (T) f.get(o);
	    } catch (NoSuchFieldException e) {
	    }
	}
    }

    static String item(JComboBox<?> c) {
	// String.valueOf turns an empty selection into the text null rather than throwing.
	return String.valueOf(c.getSelectedItem());
    }

    static void selecionar(String nome, int indice) {
	JComboBox<?> c = achar(frm, nome);
	edt(() -> c.setSelectedIndex(indice));
    }

    /** Answers a lookup dialog: filters by the text, then Ok on the first match. */
    static void escolher(String titulo, String filtro) {
	// postActionEvent fires the search field's action as Enter would; Ok then takes the first
	// match, and the wait for the dialog to close makes sure the choice has reached the form.
	Window w = janela(titulo);
	JTextField busca = achar(w, "txtBusca");
	edt(() -> {
	    busca.setText(filtro);
	    busca.postActionEvent();
	});
	clicar(achar(w, "btnOk"));
	esperar(() -> !w.isShowing());
    }

    static void botao(String texto) {
	clicar(achar(frm, AbstractButton.class, texto));
    }

    static void texto(String nome, String valor) {
	JTextField c = achar(frm, nome);
	edt(() -> c.setText(valor));
    }

    /**
     * Sets the filter and text and fires the search without waiting; callers wait on coluna for
     * the expected result.
     */
    static void buscar(int filtro, String texto) {
	JComboBox<?> f = achar(frm, "txtFiltrar");
	JTextField busca = achar(frm, "txtBuscar");
	edt(() -> {
	    f.setSelectedIndex(filtro);
	    busca.setText(texto);
	    busca.postActionEvent();
	});
    }

    /**
     * Joins a grid column with commas, for example ANA SILVA,BRUNO COSTA; an empty grid gives the
     * empty string.
     */
    static String coluna(int c) {
	JTable t = achar(frm, "tblListagem");
	String s = "";
	for (int i = 0; i < t.getRowCount(); i++) {
	    s += (i > 0 ? "," : "") + t.getValueAt(i, c);
	}
	return s;
    }

    @Test
    public void listaBuscaEOrdena() throws Exception {
	// The phone filter (index 3) with (19) fits all three rows, yet only the two TP_PESSOA 0
	// people are listed, with CPFs shown masked; filters 0, 1 and 2 then find by name prefix, CPF
	// digits and card number.
	executar("insert into PESSOA (ID_PESSOA, NOME, CPF_CNPJ, CARTAO_CIDADAO, TEL1, TP_PESSOA) values"
		+ " (10, 'ANA SILVA', '11122233396', 600, '(19)1111-1111', 0), (11, 'BRUNO COSTA', '55566677720', 500, '(19)2222-2222', 0),"
		+ " (12, 'CIA LTDA', '11222333000181', 700, '(19)3333-3333', 1)");
	abrirCidadaos();
	buscar(3, "(19)");
	esperar(() -> coluna(1).equals("ANA SILVA,BRUNO COSTA"));
	assertEquals("111.222.333-96,555.666.777-20", coluna(2));
	JComboBox<?> ordem = achar(frm, "txtOrdenar");
	// Order index 2 puts BRUNO COSTA ahead of ANA SILVA.
	edt(() -> ordem.setSelectedIndex(2));
	esperar(() -> coluna(1).equals("BRUNO COSTA,ANA SILVA"));
	buscar(0, "bru");
	esperar(() -> coluna(1).equals("BRUNO COSTA"));
	buscar(1, "111");
	esperar(() -> coluna(1).equals("ANA SILVA"));
	buscar(2, "500");
	esperar(() -> coluna(1).equals("BRUNO COSTA"));
    }

    @Test
    public void incluiAlteraCancelaERemove() throws Exception {
	abrirCidadaos();
	form(KeyEvent.VK_F3);
	texto("nome", "maria souza");
	texto("cpf_cnpj", "12345678909");
	texto("CARTAO_CIDADAO", "77");
	// Index 0 of each combo is stored as code 1 (PEDREIRO, CATOLICA), and the typed name is stored
	// in upper case, as the query for MARIA SOUZA shows.
	selecionar("id_profissao", 0);
	selecionar("id_religiao", 0);
	botao("Salvar & Novo - F3");
	esperar(() -> "12345678909|77|1|1".equals(consulta("select cpf_cnpj || '|' || cartao_cidadao || '|' || id_profissao || '|' || id_religiao from PESSOA where nome = 'MARIA SOUZA'")));
	JTextField nome = achar(frm, "nome");
	esperar(() -> nome.getText().isEmpty());
	texto("nome", "joao");
	texto("CARTAO_CIDADAO", "78");
	tecla(nome, KeyEvent.VK_F4);
	esperar(() -> achar(frm, "txtBuscar").isShowing());
	// A person saved without an inscription date gets today's date; PostgreSQL returns the boolean
	// as t.
	assertEquals("t", consulta("select dt_inscricao = current_date from PESSOA where nome = 'JOAO'"));
	buscar(0, "JOAO");
	esperar(() -> coluna(1).equals("JOAO"));
	form(KeyEvent.VK_F4);
	esperar(() -> "JOAO".equals(((JTextField) achar(frm, "nome")).getText()));
	texto("nome", "joao pedro");
	botao("Salvar & Fechar - F4");
	esperar(() -> "1".equals(consulta("select count(*) from PESSOA where nome = 'JOAO PEDRO'")));
	buscar(0, "JOAO");
	form(KeyEvent.VK_F4);
	texto("nome", "outro");
	// Cancelling discards the name typed as outro, and the listing still shows JOAO PEDRO.
	botao("Cancelar - F5");
	esperar(() -> achar(frm, "txtBuscar").isShowing());
	assertEquals("0", consulta("select count(*) from PESSOA where nome = 'OUTRO'"));
	esperar(() -> coluna(1).equals("JOAO PEDRO"));
	// A link to property 1 is added behind the form, so removing the person must also remove it;
	// the last query finds no PESSOA_IMOVEL row without its person.
	executar("insert into PESSOA_IMOVEL (ID_PESSOA, ID_IMOVEL, TP_VINCULO, DT_VINCULO) select ID_PESSOA, 1, 1, current_date from PESSOA where nome = 'JOAO PEDRO'");
	tecla(achar(frm, "tblListagem"), KeyEvent.VK_F5);
	assertTrue(mensagem().contains("JOAO PEDRO"));
	esperar(() -> "0".equals(consulta("select count(*) from PESSOA where nome like 'JOAO%'")));
	assertEquals("0", consulta("select count(*) from PESSOA_IMOVEL PI where not exists (select 1 from PESSOA P where P.ID_PESSOA = PI.ID_PESSOA)"));
    }

    @Test
    public void cpfConferidoAoSairDoCampo() throws Exception {
	executar("insert into PESSOA (ID_PESSOA, NOME, CPF_CNPJ, TP_PESSOA) values (20, 'CARLOS', '99988877714', 0)");
	abrirCidadaos();
	form(KeyEvent.VK_F3);
	JTextField cpf = achar(frm, "cpf_cnpj");
	JTextField nome = achar(frm, "nome");
	// Leaving an empty document raises no dialog and the focus reaches the name.
	esperar(() -> nome.isFocusOwner());   // the form starts on the name
	sairDoCpf(cpf, "");
	esperar(() -> nome.isFocusOwner());
	for (Window w : Window.getWindows()) {
	    assertFalse(w instanceof JDialog && w.isShowing());
	}
	texto("nome", "novo");
	sairDoCpf(cpf, "99988877714");
	// A CPF already registered is reported with its owner and masked number, and the form is
	// cleared.
	assertEquals("Registro encontrado:\nNome: CARLOS\nCPF: 999.888.777-14", mensagem());
	esperar(() -> nome.getText().isEmpty());
	sairDoCpf(cpf, "12345678900");
	// Wrong check digits and a short number are both refused, and the field returns to its empty
	// mask.
	assertEquals("CPF inválido!", mensagem());
	esperar(() -> cpf.getText().equals("   .   .   -  "));
	sairDoCpf(cpf, "123");
	assertTrue(mensagem().startsWith("Favor, preencher corretamente os 11"));
	esperar(() -> cpf.getText().equals("   .   .   -  "));
	texto("nome", "sem documento");
	texto("CARTAO_CIDADAO", "95");
	botao("Salvar & Fechar - F4");
	// A person can be saved with no document, and the CPF column is then null.
	esperar(() -> "1".equals(consulta("select count(*) from PESSOA where nome = 'SEM DOCUMENTO' and cpf_cnpj is null")));
    }

    /** Types the document in the focused field, then moves the focus to the name. */
    static void sairDoCpf(JTextField cpf, String valor) {
	edt(() -> cpf.requestFocus());
	esperar(() -> cpf.isFocusOwner());
	edt(() -> cpf.setText(valor));
	// The focus change goes through depois rather than edt, since leaving the field can raise a
	// modal message that the test reads afterwards with mensagem.
	depois(() -> achar(frm, "nome").requestFocus());
    }

    @Test
    public void buscasPreenchemOsCampos() throws Exception {
	abrirCidadaos();
	PessoaCad cad = form(KeyEvent.VK_F3);
	// F6 in the name opens the profession search for the profession combo, and the label
	// lbFileChooser17 opens it for the position combo, giving PEDREIRO and PROFESSOR.
	tecla(achar(frm, "nome"), KeyEvent.VK_F6);
	escolher("Busca de Profissões", "ped");
	depois(() -> cad.lbFileChooser17.dispatchEvent(new MouseEvent(cad.lbFileChooser17, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
	escolher("Busca de Profissões", "prof");
	esperar(() -> "PEDREIRO".equals(item(achar(frm, "id_profissao"))) && "PROFESSOR".equals(item(achar(frm, "id_cargo"))));
	texto("nome", "lia");
	texto("CARTAO_CIDADAO", "80");
	JTabbedPane abas = campo(cad, "pnlTab");
	JComboBox<?> cidade = campo(cad, "txtCidade");
	ComboGlobal combo = campo(cad, "combo");
	edt(() -> { // no address city (its action, switched off by peopleOn[1], needs one): F8 on tab 1 must still search
	    combo.peopleOn[1] = false;
	    cidade.setSelectedIndex(-1);
	    combo.peopleOn[1] = true;
	});
	edt(() -> abas.setSelectedIndex(1));
	// On tab 1, F6, F7 and F8 fill the electoral city, birthplace and migration origin in turn.
	tecla(achar(frm, "rg"), KeyEvent.VK_F6);
	escolher("Busca de Cidades", "rio branco");
	tecla(achar(frm, "rg"), KeyEvent.VK_F7);
	escolher("Busca de Cidades", "manaus");
	tecla(achar(frm, "rg"), KeyEvent.VK_F8);
	escolher("Busca de Cidades", "natal");
	esperar(() -> "RIO BRANCO/AC".equals(item(achar(frm, "id_cidade_eleitor"))) && "MANAUS/AM".equals(item(achar(frm, "id_cidade_nasc")))
		&& "NATAL/RN".equals(item(achar(frm, "id_origem_migracao"))));
	edt(() -> abas.setSelectedIndex(2));
	// On tab 2, F6 picks the address city and F8 a street, which also fills the neighbourhood.
	tecla(achar(frm, "empresa_trab"), KeyEvent.VK_F6);
	escolher("Busca de Cidades", "rio pardo");
	esperar(() -> "SÃO JOSÉ DO RIO PARDO".equals(item(cidade)));
	tecla(achar(frm, "empresa_trab"), KeyEvent.VK_F8);
	escolher("Busca de Logradouros", "flores");
	JComboBox<?> rua = campo(cad, "txtLogradouro");
	JTextField bairro = campo(cad, "txtBairro");
	esperar(() -> "RUA DAS FLORES".equals(item(rua)) && "CENTRO".equals(bairro.getText()));
    }

    @Test
    public void vinculosComImoveis() throws Exception {
	executar("insert into PESSOA (ID_PESSOA, NOME, TP_PESSOA) values (30, 'EMPRESA X', 1)");
	// Company 30 already lives in property 1, which F9 then brings into the form as the resident
	// with the property's number and neighbourhood.
	executar("insert into PESSOA_IMOVEL (ID_PESSOA, ID_IMOVEL, TP_VINCULO, DT_VINCULO) values (30, 1, 0, '2020-01-01')");
	abrirCidadaos();
	PessoaCad cad = form(KeyEvent.VK_F3);
	texto("nome", "luiz");
	texto("CARTAO_CIDADAO", "90");
	JTabbedPane abas = campo(cad, "pnlTab");
	edt(() -> abas.setSelectedIndex(2));
	JTextField morador = achar(frm, "empresa_trab");
	tecla(morador, KeyEvent.VK_F9);
	JTextField numero = campo(cad, "txtNumero");
	JTextField bairro = campo(cad, "txtBairro");
	esperar(() -> morador.getText().equals("EMPRESA X") && numero.getText().equals("10") && bairro.getText().equals("CENTRO"));
	// F10 adds a link only once a date is typed; adding the same link again is refused with a
	// message about the domicile.
	tecla(morador, KeyEvent.VK_F10);
	assertTrue(mensagem().startsWith("Preencha a data"));
	JTextField data = campo(cad, "txtDtVinculo");
	edt(() -> data.setText("01/02/2024"));
	tecla(morador, KeyEvent.VK_F10);
	JList<?> lista = campo(cad, "listVinculos");
	esperar(() -> lista.getModel().getSize() == 1);
	assertTrue(lista.getModel().getElementAt(0).toString().contains(", 10, CENTRO, "));
	tecla(morador, KeyEvent.VK_F10);
	assertTrue(mensagem().contains("domicilio"));

	tecla(morador, KeyEvent.VK_F11);
	Window hist = janela("Histórico de Vínculos");
	JList<?> itens = campo(hist, "listItens");
	// The person's empty CPF and birth date print as blanks, and a link not closed ends in ATUAL.
	assertTrue(itens.getModel().getElementAt(0).toString().endsWith("DAS FLORES, 10, LUIZ, CPF: , Dt. Nasc:  == 01/02/2024 -> ATUAL"));
	tecla(itens, KeyEvent.VK_F3);
	esperar(() -> !hist.isShowing());

	edt(() -> lista.setSelectedIndex(0));
	// F12 removes the selected link after a reason is given; the saved row keeps that reason and
	// today as its closing date instead of being deleted.
	tecla(morador, KeyEvent.VK_F12);
	Window exclusao = janela("Exclusão de Vínculo");
	JTextArea motivo = achar(exclusao, "txtMotivo");
	edt(() -> motivo.setText("mudou-se"));
	clicar(achar(exclusao, "btnOk"));
	esperar(() -> lista.getModel().getSize() == 0);
	JComboBox<?> vinculo = campo(cad, "txtVinculo");
	// Combo index 1 adds a link stored as TP_VINCULO 1; switching back to index 0 for the same
	// date is refused.
	edt(() -> vinculo.setSelectedIndex(1));
	tecla(morador, KeyEvent.VK_F10);
	esperar(() -> lista.getModel().getSize() == 1);
	edt(() -> vinculo.setSelectedIndex(0));
	tecla(morador, KeyEvent.VK_F10);
	assertTrue(mensagem().contains("para essa data"));
	botao("Salvar & Fechar - F4");
	esperar(() -> "mudou-se|true".equals(consulta("select motivo || '|' || (dt_baixa = current_date)"
		+ " from PESSOA_IMOVEL PI join PESSOA P on P.ID_PESSOA = PI.ID_PESSOA where P.NOME = 'LUIZ' and TP_VINCULO = 0")));
	assertEquals("1", consulta("select count(*) from PESSOA_IMOVEL PI join PESSOA P on P.ID_PESSOA = PI.ID_PESSOA where P.NOME = 'LUIZ' and TP_VINCULO = 1"));
    }

    @Test
    public void religioes() throws Exception {
	executar("insert into RELIGIAO values (5, 'ESPIRITA')");
	executar("insert into PESSOA (ID_PESSOA, NOME, TP_PESSOA, ID_RELIGIAO) values (40, 'RITA', 0, 5)");
	clicar(achar(frm, AbstractButton.class, "Religiões"));
	tecla(achar(frm, "txtBuscar"), KeyEvent.VK_F3);
	// The new religion takes code 6, after the seeded 1 and 5.
	texto("nome", "BUDISTA");
	botao("Salvar & Fechar - F4");
	esperar(() -> "BUDISTA".equals(consulta("select nome from RELIGIAO where id_religiao = 6")));
	linha("6");
	tecla(achar(frm, "tblListagem"), KeyEvent.VK_F4);
	esperar(() -> "BUDISTA".equals(((JTextField) achar(frm, "nome")).getText()));
	texto("nome", "ZEN");
	botao("Salvar & Fechar - F4");
	esperar(() -> "ZEN".equals(consulta("select nome from RELIGIAO where id_religiao = 6")));
	linha("5");
	tecla(achar(frm, "tblListagem"), KeyEvent.VK_F5);
	// Two dialogs follow for code 5: the first names ESPIRITA, the second refuses because RITA
	// holds that religion.
	assertTrue(mensagem().contains("ESPIRITA"));
	assertTrue(mensagem().contains("relacionada com pessoa"));
	linha("6");
	tecla(achar(frm, "tblListagem"), KeyEvent.VK_F5);
	assertTrue(mensagem().contains("ZEN"));
	// Of codes 5 and 6 only 5 remains, so the removal of 6 went through.
	esperar(() -> "1".equals(consulta("select count(*) from RELIGIAO where id_religiao in (5, 6)")));
    }

    /** Selects the list row whose first column is the code. */
    static void linha(String codigo) {
	JTable t = achar(frm, "tblListagem");
	// contains on the joined column also fits 16 for 6, so the loop below selects by exact match.
	esperar(() -> t.isShowing() && coluna(0).contains(codigo));
	edt(() -> {
	    for (int i = 0; i < t.getRowCount(); i++) {
		if (codigo.equals(String.valueOf(t.getValueAt(i, 0)))) {
		    t.setRowSelectionInterval(i, i);
		}
	    }
	});
    }

    /** A save that fails (an impossible birth date) keeps the form open with what was typed, also on the Vínculos tab. */
    @Test
    public void salvarComFalhaMantemOFormulario() throws Exception {
	abrirCidadaos();
	PessoaCad cad = form(KeyEvent.VK_F3);
	texto("nome", "pedro");
	texto("CARTAO_CIDADAO", "81");
	JTextField nascimento = campo(cad, "txtNascimento");
	// 31/02 is not a real date, so the save fails while the typed values stay in the form.
	edt(() -> nascimento.setText("31/02/1990"));
	botao("Salvar & Fechar - F4");
	assertTrue(mensagem().startsWith("Falha ao salvar registro."));
	JTabbedPane abas = campo(cad, "pnlTab");
	edt(() -> abas.setSelectedIndex(2)); // the Vínculos tab saves the person first
	// Opening Vínculos tries to save the person first; that failure and a prompt to fill the
	// person's data follow, and the tab returns to 0.
	assertTrue(mensagem().startsWith("Falha ao salvar registro."));
	assertTrue(mensagem().startsWith("Preencha os dados da pessoa"));
	esperar(() -> abas.getSelectedIndex() == 0);
	// The name field now holds PEDRO in upper case, as typed text is converted.
	assertEquals("PEDRO", ((JTextField) achar(frm, "nome")).getText());
	edt(() -> nascimento.setText("28/02/1990"));
	botao("Salvar & Fechar - F4");
	esperar(() -> "1990-02-28".equals(consulta("select dt_nascimento from PESSOA where nome = 'PEDRO'")));
	assertEquals("1", consulta("select count(*) from PESSOA where nome = 'PEDRO'"));
    }

    /** Another user inserts the next code and commits while this save waits: this person gets the code after it. */
    @Test
    public void inclusoesSimultaneasUsamCodigosSeguidos() throws Exception {
	abrirCidadaos();
	form(KeyEvent.VK_F3);
	texto("nome", "zeca");
	texto("CARTAO_CIDADAO", "82");
	// Next free code, worked out here: with 12 as the highest, the other user takes 13 and ZECA
	// must end up with 14.
	int proximo = Integer.parseInt(consulta("select coalesce(max(ID_PESSOA), 0) + 1 from PESSOA"));
	try (Connection outro = conexao()) {
	    outro.setAutoCommit(false);
	    outro.createStatement().execute("insert into PESSOA (ID_PESSOA, NOME, TP_PESSOA) values (" + proximo + ", 'OUTRO USUARIO', 0)");
	    botao("Salvar & Fechar - F4");
	    // The pause keeps the other transaction open while the save is under way, so its commit
	    // comes after the save has started.
	    Thread.sleep(1000);
	    outro.commit();
	}
	esperar(() -> String.valueOf(proximo + 1).equals(consulta("select ID_PESSOA from PESSOA where nome = 'ZECA'")));
    }

    /** Maranhão can be chosen in the RG state and in the address state, whose city list then holds its cities. */
    @Test
    public void estadosComMaranhao() throws Exception {
	abrirCidadaos();
	PessoaCad cad = form(KeyEvent.VK_F3);
	JComboBox<?> ufRg = achar(frm, "uf_rg");
	JComboBox<?> uf = campo(cad, "txtUF");
	JComboBox<?> cidade = campo(cad, "txtCidade");
	// Both state combos start on SP.
	assertEquals("SP", item(ufRg));
	assertEquals("SP", item(uf));
	edt(() -> {
	    escolherItem(ufRg, "MA");
	    escolherItem(uf, "MA");
	});
	assertEquals("MA", item(ufRg));
	assertEquals("MA", item(uf));
	// Picking MA for the address reloads its cities, IMPERATRIZ among them.
	assertTrue(indice(cidade, "IMPERATRIZ") >= 0);
	ComboGlobal combo = campo(cad, "combo");
	assertTrue(combo.peopleOn[1] && combo.peopleOn[2]); // the state's cascade finished
    }

    /**
     * Compares each item's text and returns the first matching index, or -1 when no item matches.
     */
    static int indice(JComboBox<?> c, String texto) {
	for (int i = 0; i < c.getItemCount(); i++) {
	    if (texto.equals(String.valueOf(c.getItemAt(i)))) {
		return i;
	    }
	}
	return -1;
    }

    static void escolherItem(JComboBox<?> c, String texto) {
	// An index of -1 clears the combo's selection, so text that matches no item leaves nothing
	// chosen.
	c.setSelectedIndex(indice(c, texto));
    }

    /**
     * The person search: a new search waits for the one still adding a (slow) row, a card search
     * without digits runs nothing, a birth date finds its person, and a single match is passed to
     * the callback once.
     */
    @Test
    public void buscaDePessoas() throws Exception {
	executar("insert into PESSOA (ID_PESSOA, NOME, CARTAO_CIDADAO, TP_PESSOA, DT_NASCIMENTO) values (50, 'DORA LIMA', 650, 0, null), (51, 'DIEGO LIMA', 651, 0, '1985-03-12')");
	abrirCidadaos();
	// The callback records each person passed to it, or null, so the number of entries shows how
	// often it ran.
	List<String> escolhas = new ArrayList<>();
	DlgBuscaPessoa.Callback callback = new DlgBuscaPessoa.Callback() {
	    public void acao(DlgBuscaPessoa.Pessoa p) {
		escolhas.add(p == null ? null : p.getNome());
	    }
	};
	CountDownLatch lenta = new CountDownLatch(1);
	CountDownLatch fimLenta = new CountDownLatch(1);
	AtomicBoolean mexeuNoMeio = new AtomicBoolean();
	try (Connection c = conexao()) {
	    // The array holds the dialogs because they are created inside lambdas and used after them.
	    DlgBuscaPessoa[] dlg = new DlgBuscaPessoa[2];
	    edt(() -> dlg[0] = new DlgBuscaPessoa(c, callback, null, "Busca") {
		/** The first search's first row is slow: it notes any change the table gets meanwhile. */
		@Override
		protected void aposLinhaSerInserida(EddyTableModel.Row linha, DlgBuscaPessoa.Pessoa p) {
		    // Only the first DIEGO LIMA row is slowed, since lenta reaches zero there; later
		    // searches that find Diego run at full speed.
		    if (p.getNome().equals("DIEGO LIMA") && lenta.getCount() > 0) {
			try {
			    TableModel m = ((JTable) campo(this, "tblPrincipal")).getModel();
			    TableModelListener l = e -> mexeuNoMeio.set(true);
			    m.addTableModelListener(l);
			    lenta.countDown();
			    // Polls for at most 20 × 50 ms, one second, and stops early if the table model
			    // reports a change.
			    for (int i = 0; i < 20 && !mexeuNoMeio.get(); i++) {
				Thread.sleep(50);
			    }
			    m.removeTableModelListener(l);
			} catch (Exception e) {
			    throw new RuntimeException(e);
			} finally {
			    fimLenta.countDown();
			}
		    }
		}
	    });
	    JTextField busca = campo(dlg[0], "txtBusca");
	    JComboBox<?> por = campo(dlg[0], "txtBuscarPor");
	    JTable tabela = campo(dlg[0], "tblPrincipal");
	    depois(() -> dlg[0].setVisible(true));
	    esperar(() -> busca.isShowing());
	    edt(() -> {
		por.setSelectedIndex(1);
		busca.setText("lima");
	    });
	    tecla(busca, KeyEvent.VK_ENTER);
	    // Once the slow row has started, the second search (dora) is fired; mexeuNoMeio staying
	    // false shows it did not touch the table before the first search finished.
	    assertTrue(lenta.await(10, TimeUnit.SECONDS));
	    edt(() -> busca.setText("dora"));
	    tecla(busca, KeyEvent.VK_ENTER);
	    assertTrue(fimLenta.await(10, TimeUnit.SECONDS));
	    assertFalse(mexeuNoMeio.get());
	    esperar(() -> tabela.getRowCount() == 1 && "DORA LIMA".equals(tabela.getValueAt(0, 1)));
	    // A card search (index 0) with no digits in abc runs nothing, so DORA LIMA stays in the
	    // grid.
	    edt(() -> dlg[0].buscar("abc", 0));
	    assertEquals("DORA LIMA", tabela.getValueAt(0, 1));
	    edt(() -> {
		por.setSelectedIndex(3);
		// Search index 3 takes a date in dd/MM/yyyy and finds DIEGO LIMA, born 1985-03-12.
		busca.setText("12/03/1985");
	    });
	    tecla(busca, KeyEvent.VK_ENTER);
	    esperar(() -> tabela.getRowCount() == 1 && "DIEGO LIMA".equals(tabela.getValueAt(0, 1)));
	    edt(() -> tabela.setRowSelectionInterval(0, 0));
	    clicar(campo(dlg[0], "btnOk"));
	    esperar(() -> !escolhas.isEmpty());

	    edt(() -> {
		dlg[1] = new DlgBuscaPessoa(c, callback, null, "Busca");
		// buscar with a single match hands it to the callback without a choice in the dialog; two
		// DIEGO LIMA entries (Ok above, then this) show it ran once.
		dlg[1].buscar("diego");
	    });
	    edt(() -> {
	    }); // the close event of the dialog
	    assertEquals(Arrays.asList("DIEGO LIMA", "DIEGO LIMA"), escolhas);
	}
    }

    /** The history of a person's links goes back to ordering by link type when "Vínculo" is clicked. */
    @Test
    public void historicoOrdenadoPorVinculo() throws Exception {
	executar("insert into PESSOA (ID_PESSOA, NOME, TP_PESSOA) values (60, 'VERA', 0)");
	// The 2020 link is TP_VINCULO 1, listed as Trabalho, and the 2021 one is TP_VINCULO 0, listed
	// as Domic…, so the two orderings put different links first.
	executar("insert into PESSOA_IMOVEL (ID_PESSOA, ID_IMOVEL, TP_VINCULO, DT_VINCULO) values (60, 1, 1, '2020-01-01'), (60, 1, 0, '2021-01-01')");
	abrirCidadaos();
	buscar(0, "VERA");
	esperar(() -> coluna(1).equals("VERA"));
	PessoaCad cad = form(KeyEvent.VK_F4);
	JTabbedPane abas = campo(cad, "pnlTab");
	edt(() -> abas.setSelectedIndex(2));
	tecla(achar(frm, "empresa_trab"), KeyEvent.VK_F11);
	Window hist = janela("Histórico de Vínculos");
	JList<?> itens = campo(hist, "listItens");
	clicar(campo(hist, "rbDtVinculo"));
	// By date the 2020 Trabalho link comes first; by link type the Domic… link comes first.
	esperar(() -> itens.getModel().getElementAt(0).toString().startsWith("Trabalho"));
	clicar(campo(hist, "rbVinculo"));
	esperar(() -> itens.getModel().getElementAt(0).toString().startsWith("Domic"));
	tecla(itens, KeyEvent.VK_F3);
	esperar(() -> !hist.isShowing());
    }
}
