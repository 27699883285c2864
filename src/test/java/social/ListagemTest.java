/*
 * Checks the behaviour the listings share as the main window opens them: prefix search ignoring
 * case, exact match on numbers, ordering, removal after confirmation and the cap on rows fetched.
 * The database is rebuilt and ADMIN logs in once per class, and after each test voltar calls
 * exibirCorpoPadrao so the next menu click starts from the main window's default body. buscar
 * drives the filter, order and text controls and returns one grid column for comparison.
 */
package social;

import eddydata.modelo.abstrato.ModeloAbstratoBusca;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import static org.junit.Assert.*;

/** The listings (ModeloAbstratoBusca) as FrmPrincipal opens them: search, order, remove, bound on rows. */
public class ListagemTest extends TesteBase {

    static FrmPrincipal frm;

    @BeforeClass
    public static void entrar() throws Exception {
	recriarBanco();
	frm = logar("ADMIN", "admin");
    }

    @After
    public void voltar() {
	// Runs after each test so a listing left open does not carry over into the next.
	edt(() -> frm.exibirCorpoPadrao());
    }

    static JTable abrir(String item) {
	clicar(achar(frm, JMenuItem.class, item));
	return achar(frm, "tblListagem");
    }

    /** Chooses filter and order, types the text and presses Enter; returns the grid's column. */
    static List<Object> buscar(JTable t, int filtro, int ordem, String texto, int coluna) {
	// The focus wait keeps Enter from being sent before the search field owns the focus; the
	// column is then read inside edt, so the list holds the grid as it is after the search.
	JTextField txt = achar(frm, "txtBuscar");
	JComboBox filtrar = achar(frm, "txtFiltrar"), ordenar = achar(frm, "txtOrdenar");
	edt(() -> {
	    filtrar.setSelectedIndex(filtro);
	    ordenar.setSelectedIndex(ordem);
	    txt.setText(texto);
	    txt.requestFocusInWindow();
	});
	esperar(() -> txt.isFocusOwner());
	tecla(txt, KeyEvent.VK_ENTER);
	List<Object> l = new ArrayList<Object>();
	edt(() -> {
	    for (int i = 0; i < t.getRowCount(); i++) l.add(t.getValueAt(i, coluna));
	});
	return l;
    }

    @Test
    public void textoPeloInicioSemCaixaEOrdem() throws Exception {
	// Three names start with arm in some case; O ARMAZEM only contains it and DEPOSITO lacks it,
	// so both stay out. Order 1 sorts by name (CENTRAL, NORTE, sul), order 0 by code, which comes
	// back as the strings 2, 3, 4.
	executar("insert into SOCIAL_LOCAL (ID_LOCAL, NOME) values (1, 'DEPOSITO'), (2, 'ARMAZEM NORTE'), (3, 'ARMAZEM CENTRAL'), (4, 'Armazem sul'), (5, 'O ARMAZEM')");
	JTable t = abrir("Locais de entrega");
	assertEquals(Arrays.asList("ARMAZEM CENTRAL", "ARMAZEM NORTE", "Armazem sul"), buscar(t, 1, 1, "arm", 1));
	assertEquals(Arrays.asList("2", "3", "4"), buscar(t, 1, 0, "arm", 0));
    }

    @Test
    public void numeroIgual() throws Exception {
	executar("insert into SOCIAL (ID_SOCIAL, NOME) values (1, 'ANA'), (12, 'BRUNO'), (120, 'CARLA')");
	JTable t = abrir("Atendimento ao cidadão");
	// The numeric filter matches the whole value: 12 finds code 12 but neither 1 nor 120, and a
	// non-numeric text such as doze yields an empty grid instead of an error.
	assertEquals(Arrays.asList("12"), buscar(t, 0, 0, "12", 0));
	assertEquals(Arrays.asList(), buscar(t, 0, 0, "doze", 0));
    }

    @Test
    public void removerPelaBase() throws Exception {
	executar("insert into SOCIAL_PARENTESCO (ID_PARENTESCO, NOME) values (7, 'PAI'), (8, 'MAE')");
	JTable t = abrir("Parentescos");
	edt(() -> t.setRowSelectionInterval(0, 0));
	// The first F5 is answered No and removes nothing; the second is confirmed through mensagem,
	// and only code 8 is left, both on the grid and in the table.
	tecla(t, KeyEvent.VK_F5);
	assertEquals("Deseja remover o item selecionado?", mensagem(JOptionPane.NO_OPTION));
	tecla(t, KeyEvent.VK_F5);
	mensagem();
	esperar(() -> t.getRowCount() == 1);
	assertEquals("8", t.getValueAt(0, 0));
	try (Connection c = conexao()) {
	    ResultSet rs = c.createStatement().executeQuery("select string_agg(NOME, ',') from SOCIAL_PARENTESCO");
	    rs.next();
	    assertEquals("MAE", rs.getString(1));
	}
	// F6 closes the listing, after which the title no longer names Parentesco.
	tecla(t, KeyEvent.VK_F6);
	esperar(() -> !frm.getTitle().contains("Parentesco"));
    }

    @Test
    public void limiteDeLinhas() throws Exception {
	// Twenty rows beyond LIMITE_ITENS are generated, so the grid showing exactly LIMITE_ITENS rows
	// proves the listing stops at the cap.
	executar("insert into SOCIAL_MATERIAL (ID_MATERIAL, NOME) select g, 'MATERIAL ' || g from generate_series(1, ?) g", ModeloAbstratoBusca.LIMITE_ITENS + 20);
	JTable t = abrir("Materiais para doação");
	assertEquals(ModeloAbstratoBusca.LIMITE_ITENS, t.getRowCount());
    }
}
