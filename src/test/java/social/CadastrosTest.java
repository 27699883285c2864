/*
 * Checks the registers of the Cadastro menu against a database rebuilt once per class, logged in a
 * single time as ADMIN, with every test sharing frm. The shared cadastro routine opens a listing,
 * opens its form with F3, saves two rows with the two save actions, reopens one from the grid with
 * F4 and saves it again after the row has been deleted and then restored behind the form. consulta
 * reads the first column of the first row, so each step is confirmed in the table itself.
 * materiaisAoMesmoTempo deletes its rows from 50 up, so the count of three in materiais holds
 * whichever of the two runs first.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.BeforeClass;
import org.junit.Test;

/** The seven registers of the Cadastro menu: insert through the listing's form, then edit the new row. */
public class CadastrosTest extends TesteBase {

    /**
     * Main window returned by the single login, reused by all tests so each menu click acts on the
     * same frame.
     */
    static FrmPrincipal frm;

    @BeforeClass
    public static void entrar() throws Exception {
	// The schema is rebuilt before logging in, so each register starts with only the rows the
	// tests insert.
	recriarBanco();
	frm = logar("ADMIN", "admin");
    }

    /**
     * Returns the first column of the first row as text, or null when the query finds no row;
     * checked exceptions are wrapped so the method can be called inside the lambdas handed to
     * esperar.
     */
    static String consulta(String sql) {
	try (Connection c = conexao(); ResultSet rs = c.createStatement().executeQuery(sql)) {
	    return rs.next() ? rs.getString(1) : null;
	} catch (Exception e) {
	    throw new RuntimeException(e);
	}
    }

    /**
     * Clicks the menu item to show the listing, then presses F3 in its search field, which opens
     * an empty form for a new record.
     */
    static void abrir(String menu) {
	JMenuItem item = achar(frm, JMenuItem.class, menu);
	edt(() -> item.doClick());
	tecla(achar(frm, "txtBuscar"), KeyEvent.VK_F3);
    }

    static void digitar(final JTextField campo, final String texto) {
	edt(() -> campo.setText(texto));
    }

    /**
     * With row 40 present, A (Salvar & Novo) becomes row 41 and B (F4) row 42; row 41 is then edited to C,
     * first while another user has deleted it (the save fails), then once it is back.
     */
    static void cadastro(String menu, String tabela, String id, String combo) throws Exception {
	// Seeding code 40 makes the form's codes continue from the table's maximum, so the two saves
	// below must land on 41 and 42.
	executar("insert into " + tabela + " (" + id + ", nome) values (40, 'X')");
	abrir(menu);
	JTextField nome = achar(frm, "nome");
	// Only Benefícios passes a combo; index 2 is the entry the reopened form shows as FEDERAL and
	// that is stored as F, as checked after F4.
	if (combo != null) {
	    JComboBox<?> c = achar(frm, combo);
	    edt(() -> c.setSelectedIndex(2));
	}
	digitar(nome, "A");
	// Salvar & Novo stores the row and clears the form for the next one, which the wait for an
	// empty name confirms before B is typed.
	clicar(achar(frm, AbstractButton.class, "Salvar & Novo - F3"));
	String linha = "select nome from " + tabela + " where " + id + " = ";
	esperar(() -> "A".equals(consulta(linha + 41)));
	esperar(() -> nome.getText().isEmpty());
	digitar(nome, "B");
	// F4 inside the field saves and closes the form, so the listing shows again with rows 40, 41
	// and 42.
	tecla(nome, KeyEvent.VK_F4);
	esperar(() -> "B".equals(consulta(linha + 42)));

	JTable tbl = achar(frm, "tblListagem");
	esperar(() -> tbl.isShowing() && tbl.getRowCount() == 3);
	// The row is found by its code rather than by position, because the grid's order is not set by
	// this test.
	edt(() -> {
	    for (int i = 0; i < tbl.getRowCount(); i++) {
		if ("41".equals(String.valueOf(tbl.getValueAt(i, 0)))) {
		    tbl.setRowSelectionInterval(i, i);
		}
	    }
	});
	// F4 on the grid opens the selected row, and the name field reappears filled with A.
	tecla(tbl, KeyEvent.VK_F4);
	JTextField editado = achar(frm, "nome");
	esperar(() -> "A".equals(editado.getText()));
	if (combo != null) {
	    assertEquals("FEDERAL", String.valueOf(((JComboBox<?>) achar(frm, combo)).getSelectedItem()));
	    assertEquals("F", consulta("select " + combo + " from " + tabela + " where " + id + " = 41"));
	}
	digitar(editado, "C");
	// Another user deletes the row meanwhile: the save fails and the form stays open with the text.
	executar("delete from " + tabela + " where " + id + " = 41");
	AbstractButton salvar = achar(frm, AbstractButton.class, "Salvar & Fechar - F4");
	clicar(salvar);
	// The failed save has to leave the form on screen with C still typed, so nothing entered is
	// lost.
	assertTrue(mensagem().startsWith("Falha ao salvar registro."));
	edt(() -> {});
	assertTrue(editado.isShowing() && "C".equals(editado.getText()));
	// Restoring row 41 under its old name lets the still-open form save again; the final count of
	// three shows the second save updated 41 instead of adding a fourth code.
	executar("insert into " + tabela + " (" + id + ", nome) values (41, 'A')");
	clicar(salvar);
	esperar(() -> "C".equals(consulta(linha + 41)));
	esperar(() -> tbl.isShowing());
	assertEquals("3", consulta("select count(*) from " + tabela));
    }

    @Test
    public void beneficios() throws Exception {
	cadastro("Benefícios", "SOCIAL_BENEFICIO", "ID_BENEFICIO", "TIPO_BENEFICIO");
    }

    @Test
    public void locaisDeEntrega() throws Exception {
	cadastro("Locais de entrega", "SOCIAL_LOCAL", "ID_LOCAL", null);
    }

    @Test
    public void materiais() throws Exception {
	cadastro("Materiais para doação", "SOCIAL_MATERIAL", "ID_MATERIAL", null);
    }

    @Test
    public void parentescos() throws Exception {
	cadastro("Parentescos", "SOCIAL_PARENTESCO", "ID_PARENTESCO", null);
    }

    @Test
    public void profissoes() throws Exception {
	cadastro("Profissões", "PROFISSAO", "ID_PROFISSAO", null);
    }

    @Test
    public void profissionais() throws Exception {
	cadastro("Profissionais", "SOCIAL_FUNCIONARIO", "ID_FUNCIONARIO", null);
    }

    @Test
    public void classificacaoDosAtendimentos() throws Exception {
	cadastro("Classificação dos atendimentos", "SOCIAL_ATENDIMENTO", "ID_ATENDIMENTO", null);
    }

    /** Another user's insert, not yet committed, holds the table: the save waits and takes the next code. */
    @Test
    public void materiaisAoMesmoTempo() throws Exception {
	// Code 50 is seeded here, the other connection holds 51 uncommitted, so the form's save can
	// only end on 52 once that commit lands.
	executar("insert into SOCIAL_MATERIAL (ID_MATERIAL, nome) values (50, 'X')");
	abrir("Materiais para doação");
	try (Connection outro = conexao()) {
	    outro.setAutoCommit(false);
	    outro.createStatement().execute("insert into SOCIAL_MATERIAL (ID_MATERIAL, nome) values (51, 'Y')");
	    digitar(achar(frm, "nome"), "Z");
	    clicar(achar(frm, AbstractButton.class, "Salvar & Fechar - F4"));
	    // The pause keeps the other transaction open while the save is already under way, so the
	    // commit comes after the save has started.
	    Thread.sleep(1000);
	    outro.commit();
	}
	esperar(() -> "Z".equals(consulta("select nome from SOCIAL_MATERIAL where ID_MATERIAL = 52")));
	esperar(() -> achar(frm, "tblListagem").isShowing());
	// Removing codes 50 and up leaves SOCIAL_MATERIAL as materiais expects it, whether that test
	// runs before or after this one.
	executar("delete from SOCIAL_MATERIAL where ID_MATERIAL >= 50");
    }

    @Test
    public void beneficioExigeNomeETipo() throws Exception {
	abrir("Benefícios");
	JTextField nome = achar(frm, "nome");
	AbstractButton salvar = achar(frm, AbstractButton.class, "Salvar & Fechar - F4");
	// An empty form is refused for its name first; only after a name is typed is the missing type
	// reported.
	clicar(salvar);
	assertEquals("É necessário digitar um nome para o benefício", mensagem());
	digitar(nome, "bolsa");
	clicar(salvar);
	assertEquals("É necessário escolher o tipo do benefício", mensagem());
	// F5 cancels the form and returns to the listing.
	tecla(nome, KeyEvent.VK_F5);
	esperar(() -> achar(frm, "tblListagem").isShowing());
	// Names are stored in upper case, so the query looks for BOLSA; a zero means nothing was
	// saved, not a case mismatch.
	assertEquals("0", consulta("select count(*) from SOCIAL_BENEFICIO where nome = 'BOLSA'"));
    }
}
