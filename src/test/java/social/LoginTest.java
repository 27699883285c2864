package social;

import eddydata.modelo.Login2;
import eddydata.sql.Valor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import social.imovel.ComboGlobal;

import static org.junit.Assert.*;

public class LoginTest extends TesteBase {

    /**
     * Runs before every test, unlike the once-per-class setup of the other test classes, because
     * these tests change users, windows and the remembered choices.
     */
    @Before
    public void preparar() throws Exception {
	recriarBanco();
	// The órgão and exercício the schema seeds, as if chosen at an earlier login.
	propriedades().setProperty("ultimo_orgao", "0000");
	propriedades().setProperty("ultimo_exercicio", "2026");
    }

    /** The components of a type under c, in tree order (the login's combos: [0] órgão, [1] exercício). */
    private static <T> List<T> todos(Container c, Class<T> tipo, List<T> lista) {
	for (Component f : c.getComponents()) {
	    if (tipo.isInstance(f)) {
		lista.add(tipo.cast(f));
	    } else if (f instanceof Container) {
		todos((Container) f, tipo, lista);
	    }
	}
	return lista;
    }

    /**
     * Compares getValor with equals, so the value must have the item's type: the string 0001 for
     * the órgão, an Integer such as 2025 for the exercício. With no match the selection stays as
     * it was, and with several matches the last one is selected.
     */
    private static void selecionar(final JComboBox combo, final Object valor) {
	edt(new Runnable() {
	    public void run() {
		for (int i = 0; i < combo.getItemCount(); i++) {
		    if (valor.equals(((Valor) combo.getItemAt(i)).getValor())) {
			combo.setSelectedIndex(i);
		    }
		}
	    }
	});
    }

    private static Object selecionado(JComboBox combo) {
	return ((Valor) combo.getSelectedItem()).getValor();
    }

    /**
     * Disposes the window from edt, which lets the next test step open a new login window.
     */
    private static void fechar(final Window w) {
	edt(new Runnable() {
	    public void run() {
		w.dispose();
	    }
	});
    }

    @Test
    public void loginComOrgaoEExercicio() throws Exception {
	Login2 login = abrirLogin();
	// The new órgão (linked to city 2) and the exercício 2025 are inserted after the first login
	// window opened; the second window, opened below, offers them.
	executar("insert into CONTABIL_ORGAO (ID_ORGAO, NOME, ID_CIDADE) values ('0001', 'FUNDO SOCIAL', 2)");
	executar("insert into EXERCICIO (ID_EXERCICIO) values (2025)");
	entrar(login, "ADMIN", "errada");
	assertEquals("Usuário ou senha inválidos!", mensagem());
	assertTrue(login.isShowing());
	fechar(login);

	login = abrirLogin();
	List<JComboBox> c = todos(login, JComboBox.class, new ArrayList<JComboBox>());
	selecionar(c.get(0), "0001");
	selecionar(c.get(1), 2025);
	// Logging in as lower-case admin succeeds here, as ADMIN does in the other test classes.
	entrar(login, "admin", "admin");
	FrmPrincipal frm = (FrmPrincipal) janela("Sistema Social ver.");
	achar(frm, JLabel.class, "ADMINISTRADOR");
	achar(frm, JLabel.class, new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
	// After login the chosen órgão and exercício are in Global, and the órgão's ID_CIDADE 2 has
	// become ComboGlobal's default city.
	assertEquals("0001", Global.Orgao.id);
	assertEquals(2025, Global.id_exercicio);
	assertEquals(Integer.valueOf(2), ComboGlobal.padraoCidade);
	fechar(frm);

	// A fresh login window preselects the órgão and exercício chosen at the last successful login.
	login = abrirLogin();
	c = todos(login, JComboBox.class, new ArrayList<JComboBox>());
	assertEquals("0001", selecionado(c.get(0)));
	assertEquals(2025, selecionado(c.get(1)));
	// An empty órgão table leaves the combo empty, as this does.
	final JComboBox orgao = c.get(0);
	edt(new Runnable() {
	    public void run() {
		orgao.removeAllItems();
	    }
	});
	entrar(login, "admin", "admin");
	// With no órgão in the combo, the login is refused and the window stays open.
	assertEquals("Selecione uma Unidade!", mensagem());
	assertTrue(login.isShowing());
    }

    /**
     * A screen occupying the body shows up as a title ending in a dash plus its name, with the
     * Cadastro and Movimento menus switched off.
     */
    private static void esperarTela(final FrmPrincipal frm, final String janela, final JMenu cadastro, final JMenu movimento) {
	esperar(new BooleanSupplier() {
	    public boolean getAsBoolean() {
		return frm.getTitle().endsWith("- " + janela) && !cadastro.isEnabled() && !movimento.isEnabled();
	    }
	});
    }

    /**
     * F6 in the listing's search field closes the screen; the DESTINO link showing again and
     * Cadastro switched back on mark the body as restored.
     */
    private static void fecharTela(final FrmPrincipal frm, final JLabel link, final JMenu cadastro) {
	tecla(achar(frm, "txtBuscar"), KeyEvent.VK_F6);
	esperar(new BooleanSupplier() {
	    public boolean getAsBoolean() {
		return link.isShowing() && cadastro.isEnabled();
	    }
	});
    }

    @Test
    public void telasNoCorpo() {
	final FrmPrincipal frm = logar("admin", "admin");
	JMenu cadastro = achar(frm, "NMUCADASTRO");
	JMenu movimento = achar(frm, "MNUMOVIMENTO");
	final JLabel link = achar(frm, "DESTINO");
	edt(new Runnable() {
	    public void run() {
		// The DESTINO label opens the Benefícios screen on a plain mouse click, so a MOUSE_CLICKED
		// event is dispatched to it directly.
		link.dispatchEvent(new MouseEvent(link, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false));
	    }
	});
	esperarTela(frm, "Benefícios", cadastro, movimento);
	assertFalse(link.isShowing());
	fecharTela(frm, link, cadastro);
	clicar(achar(frm, JMenuItem.class, "Locais de entrega"));
	// The title spells the screen Locais de Entrega, unlike the menu item's Locais de entrega.
	esperarTela(frm, "Locais de Entrega", cadastro, movimento);
	fecharTela(frm, link, cadastro);
	clicar(achar(frm, "ITMINCORPORAINDIVIDUAL"));
	esperarTela(frm, "Atendimento Cidadão", cadastro, movimento);
    }

    @Test
    public void manutencao() {
	final FrmPrincipal frm = logar("admin", "admin");
	clicar(achar(frm, "CALCULADORA"));
	Window calc = janela("Calculadora");
	// Computes 7 × 6 = 42, then 42 ÷ 4 = 10.5; the expected text is built with DecimalFormat in
	// the default locale, so the decimal separator matches what the display uses.
	for (String t : new String[]{"7", "×", "6", "=", "÷", "4", "="}) {
	    clicar(achar(calc, JButton.class, t));
	}
	final JTextField visor = achar(calc, "txtVisor");
	esperar(new BooleanSupplier() {
	    public boolean getAsBoolean() {
		return visor.getText().equals(new DecimalFormat("0.#").format(10.5));
	    }
	});
	fechar(calc);

	clicar(achar(frm, "USUARIOS"));
	Window dlg = janela("Usuários e permissões");
	JTable tabela = achar(dlg, "tblUsuario");
	// The first user in the grid is the administrator created by the schema.
	assertEquals("ADMINISTRADOR", tabela.getValueAt(0, 1));
	fechar(dlg);

	clicar(achar(frm, "LOGOFF"));
	// Answering the logoff question makes the main window undisplayable, and a new login window
	// opens with its Entrar button enabled.
	assertEquals("Deseja efetuar logoff?", mensagem());
	esperar(new BooleanSupplier() {
	    public boolean getAsBoolean() {
		return !frm.isDisplayable();
	    }
	});
	final JButton entrar = achar(janela(new Predicate<Window>() {
	    public boolean test(Window w) {
		return w instanceof Login2;
	    }
	}), "btnEntrar");
	esperar(new BooleanSupplier() {
	    public boolean getAsBoolean() {
		return entrar.isEnabled();
	    }
	});
    }

    @Test
    public void perfilSemAdministrador() throws Exception {
	Login2 login = abrirLogin();
	// User maria gets profile 5, whose rights are exactly the three component names inserted next.
	executar("insert into USUARIO (ID_USUARIO, NOME, LOGIN, SENHA, ID_PERFIL) values (2, 'MARIA', 'maria', '123', 5)");
	for (String nome : new String[]{"MNUCONFIGURAR", "CALCULADORA", "GRUPO_ESTOQUE"}) {
	    executar("insert into PERFIL_PERMISSAO (ID_PERFIL, COMPONENTE) values (5, ?)", nome);
	}
	entrar(login, "maria", "123");
	FrmPrincipal frm = (FrmPrincipal) janela("Sistema Social ver.");
	for (String nome : new String[]{"MNUCONFIGURAR", "CALCULADORA", "GRUPO_ESTOQUE"}) {
	    assertTrue(nome, achar(frm, nome).isEnabled());
	}
	// Components outside profile 5 stay disabled, including USUARIOS and LOGOFF, which the
	// administrator can use.
	for (String nome : new String[]{"USUARIOS", "LOGOFF", "MATERIAL", "DESTINO", "ITMINCORPORAINDIVIDUAL", "MNURELATORIO"}) {
	    assertFalse(nome, achar(frm, nome).isEnabled());
	}
	// MATERIAL governs the materials item, not the kinship one.
	assertFalse(achar(frm, JMenuItem.class, "Materiais para doação").isEnabled());
	assertTrue(achar(frm, JMenuItem.class, "Parentescos").isEnabled());
    }
}
