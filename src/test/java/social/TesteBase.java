/*
 * Test helpers that point the program at a PostgreSQL test database, empty that database, open and
 * fill in the login window, and find windows, components and JOptionPane messages while the tests
 * run. Every lookup polls every 50 ms and fails the JUnit test after about 10 seconds. Reads and
 * field changes run on the event dispatch thread through edt, which waits for them to finish.
 * Clicks, key presses and opening the login go through depois (invokeLater), so a modal dialog
 * they open does not block the test thread. A test calls recriarBanco first, then logar, or
 * abrirLogin and entrar.
 */
package social;

import componente.Propriedades;
import eddydata.modelo.Login2;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import static org.junit.Assert.fail;

/** Ajudas comuns dos testes: banco de teste, login e acesso aos componentes das janelas. */
public abstract class TesteBase {

    /**
     * Each setting can be overridden with a system property such as -Dsocial.banco=outro; the
     * defaults point to a local server.
     */
    static final String BANCO = System.getProperty("social.banco", "social_teste");
    static final String SERVIDOR = System.getProperty("social.servidor", "127.0.0.1");
    static final String USUARIO = System.getProperty("social.usuario", "postgres");
    static final String SENHA = System.getProperty("social.senha", "postgres");
    /**
     * Created once on first use and shared by every test in the JVM; access is guarded by the
     * synchronized accessor.
     */
    private static Propriedades propriedades;

    static {
	// Installed when the class loads, before any test opens a window, so exceptions on any thread,
	// the event thread included, print their stack trace.
	Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
	    public void uncaughtException(Thread t, Throwable e) {
		e.printStackTrace();
	    }
	});
    }

    static synchronized Propriedades propriedades() {
	if (propriedades == null) {
	    // The file sits in the system temp folder and is named after the database, for example
	    // social-social_teste.ini.
	    propriedades = new Propriedades(new File(System.getProperty("java.io.tmpdir"), "social-" + BANCO + ".ini").getPath());
	    propriedades.setProperty("servidor", SERVIDOR);
	    propriedades.setProperty("porta", "5432");
	    propriedades.setProperty("banco", BANCO);
	    propriedades.setProperty("usuario", USUARIO);
	    propriedades.setProperty("senha", SENHA);
	}
	return propriedades;
    }

    static Connection conexao(String banco) throws SQLException {
	// stringtype=unspecified makes the PostgreSQL driver send string parameters untyped, so the
	// server infers their type and executar can pass text for numeric or date columns.
	return DriverManager.getConnection("jdbc:postgresql://" + SERVIDOR + ":5432/" + banco + "?stringtype=unspecified", USUARIO, SENHA);
    }

    static Connection conexao() throws SQLException {
	return conexao(BANCO);
    }

    /** Fecha as janelas abertas e deixa o banco de teste vazio; a estrutura é criada pelo login. */
    static void recriarBanco() throws Exception {
	// Every window is disposed before the database is touched, so no window from an earlier test
	// is still on screen.
	edt(new Runnable() {
	    public void run() {
		for (Window w : Window.getWindows()) {
		    w.dispose();
		}
	    }
	});
	// CREATE DATABASE runs from the postgres maintenance database; any SQLException is ignored, so
	// an existing database is reused.
	Connection c = conexao("postgres");
	try {
	    c.createStatement().execute("create database " + BANCO);
	} catch (SQLException jaExiste) {
	} finally {
	    c.close();
	}
	c = conexao();
	try {
	    // Ends every other session on the test database, such as connections the program left
	    // open, so dropping the schema does not wait on their locks.
	    PreparedStatement ps = c.prepareStatement("select pg_terminate_backend(pid) from pg_stat_activity where datname = ? and pid <> pg_backend_pid()");
	    ps.setString(1, BANCO);
	    ps.execute();
	    c.createStatement().execute("drop schema public cascade; create schema public");
	} finally {
	    c.close();
	}
    }

    /**
     * Parameters bind to the ? placeholders in order, starting at 1; each call opens its own
     * autocommit connection and closes it, so the change is committed at once.
     */
    static void executar(String sql, Object... params) throws SQLException {
	Connection c = conexao();
	try {
	    PreparedStatement ps = c.prepareStatement(sql);
	    for (int i = 0; i < params.length; i++) {
		ps.setObject(i + 1, params[i]);
	    }
	    ps.execute();
	} finally {
	    c.close();
	}
    }

    /** Abre o login como o programa o abre depois da splash e devolve a janela. */
    static Login2 abrirLogin() {
	Global.propriedades = propriedades();
	// Queued with invokeLater so the test thread is not blocked while the login shows; the Login2
	// window is then found by polling.
	depois(new Runnable() {
	    public void run() {
		Main.exibirLogin(propriedades());
	    }
	});
	Login2 login = (Login2) janela(new Predicate<Window>() {
	    public boolean test(Window w) {
		return w instanceof Login2;
	    }
	});
	final AbstractButton entrar = achar(login, "btnEntrar");
	esperar(new BooleanSupplier() {
	    public boolean getAsBoolean() {
		return entrar.isEnabled();
	    }
	});
	return login;
    }

    static void entrar(Login2 login, final String usuario, final String senha) {
	final JTextField txtUsuario = achar(login, "txtUsuario");
	final JPasswordField txtSenha = achar(login, "txtSenha");
	final List<Component> combos = new ArrayList<Component>();
	// The predicate adds each JComboBox to the list and always returns false, so procurar walks
	// the whole tree instead of stopping at the first match.
	procurar(login, new Predicate<Component>() {
	    public boolean test(Component c) {
		return c instanceof JComboBox && combos.add(c) && false;
	    }
	});
	// Runs with invokeAndWait, so the fields and combos are set before the click is queued.
	edt(new Runnable() {
	    public void run() {
		txtUsuario.setText(usuario);
		txtSenha.setText(senha);
		// Como o usuário faz no primeiro login: escolhe a unidade e o exercício quando não há um salvo.
		for (Component c : combos) {
		    JComboBox combo = (JComboBox) c;
		    if (combo.getSelectedIndex() < 0 && combo.getItemCount() > 0) {
			combo.setSelectedIndex(0);
		    }
		}
	    }
	});
	// The click is queued and entrar returns at once, even if the click opens a modal message that
	// mensagem must then answer.
	clicar(achar(login, "btnEntrar"));
    }

    static FrmPrincipal logar(String usuario, String senha) {
	entrar(abrirLogin(), usuario, senha);
	// A login that never reaches FrmPrincipal fails the test with "janela não apareceu".
	return (FrmPrincipal) janela(new Predicate<Window>() {
	    public boolean test(Window w) {
		return w instanceof FrmPrincipal;
	    }
	});
    }

    static Window janela(final String titulo) {
	return janela(new Predicate<Window>() {
	    public boolean test(Window w) {
		// Only frames and dialogs have titles; other windows give null and never match. The match
		// is a substring, so "Cadastro" finds "Cadastro de Pessoas".
		String t = w instanceof Frame ? ((Frame) w).getTitle() : w instanceof Dialog ? ((Dialog) w).getTitle() : null;
		return t != null && t.contains(titulo);
	    }
	});
    }

    static Window janela(Predicate<Window> cond) {
	long fim = System.currentTimeMillis() + 10000;
	while (System.currentTimeMillis() < fim) {
	    for (Window w : Window.getWindows()) {
		if (w.isShowing() && cond.test(w)) {
		    return w;
		}
	    }
	    pausa();
	}
	// fail throws AssertionError, so the return below is never reached.
	fail("janela não apareceu");
	return null;
    }

    /**
     * T is inferred from the caller's variable, so a component of the wrong type fails with
     * ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    static <T extends Component> T achar(Container raiz, final String nome) {
	return (T) achar(raiz, new Predicate<Component>() {
	    public boolean test(Component c) {
		return nome.equals(c.getName());
	    }
	}, nome);
    }

    static <T extends Component> T achar(Container raiz, final Class<T> tipo, final String texto) {
	return tipo.cast(achar(raiz, new Predicate<Component>() {
	    public boolean test(Component c) {
		return tipo.isInstance(c) && texto.equals(texto(c));
	    }
	}, texto));
    }

    /**
     * The whole tree is searched again on each pass, so components added after the window appears
     * are still found.
     */
    private static Component achar(Container raiz, Predicate<Component> cond, String descricao) {
	long fim = System.currentTimeMillis() + 10000;
	while (System.currentTimeMillis() < fim) {
	    Component c = procurar(raiz, cond);
	    if (c != null) {
		return c;
	    }
	    pausa();
	}
	fail("componente não encontrado: " + descricao);
	return null;
    }

    /**
     * Depth-first search in which the component itself is tested before its children. JMenu items
     * sit in its popup menu, which is why getMenuComponents is used for menus.
     */
    private static Component procurar(Component c, Predicate<Component> cond) {
	if (cond.test(c)) {
	    return c;
	}
	Component[] filhos = c instanceof JMenu ? ((JMenu) c).getMenuComponents()
		: c instanceof Container ? ((Container) c).getComponents() : new Component[0];
	for (Component f : filhos) {
	    Component r = procurar(f, cond);
	    if (r != null) {
		return r;
	    }
	}
	return null;
    }

    /**
     * Components with no text fall back to their name, so achar(raiz, tipo, texto) can match those
     * by name.
     */
    private static String texto(Component c) {
	if (c instanceof AbstractButton) {
	    return ((AbstractButton) c).getText();
	} else if (c instanceof JLabel) {
	    return ((JLabel) c).getText();
	} else if (c instanceof JTextComponent) {
	    return ((JTextComponent) c).getText();
	}
	return c.getName();
    }

    /**
     * On the event thread the task runs directly, because invokeAndWait throws an Error when
     * called there. Checked exceptions from invokeAndWait are rethrown unchecked.
     */
    static void edt(Runnable r) {
	try {
	    if (SwingUtilities.isEventDispatchThread()) {
		r.run();
	    } else {
		SwingUtilities.invokeAndWait(r);
	    }
	} catch (Exception e) {
	    throw new RuntimeException(e);
	}
    }

    static void depois(Runnable r) {
	SwingUtilities.invokeLater(r);
    }

    static void clicar(final AbstractButton b) {
	depois(new Runnable() {
	    public void run() {
		b.doClick();
	    }
	});
    }

    /**
     * Sends pressed then released with the same timestamp and no modifiers; no KEY_TYPED event is
     * sent.
     */
    static void tecla(final Component c, final int codigo) {
	depois(new Runnable() {
	    public void run() {
		long agora = System.currentTimeMillis();
		c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, agora, 0, codigo, KeyEvent.CHAR_UNDEFINED));
		c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, agora, 0, codigo, KeyEvent.CHAR_UNDEFINED));
	    }
	});
    }

    /**
     * The condition is checked on the calling thread, and checked before the deadline, so a
     * condition that is already true returns at once.
     */
    static void esperar(BooleanSupplier cond) {
	long fim = System.currentTimeMillis() + 10000;
	while (!cond.getAsBoolean()) {
	    if (System.currentTimeMillis() > fim) {
		fail("condição não atingida");
	    }
	    pausa();
	}
    }

    static String mensagem() {
	return mensagem(-1);
    }

    /** Espera a próxima mensagem do JOptionPane, responde com a opção dada (-1: a primeira) e devolve o texto. */
    static String mensagem(final int opcao) {
	long fim = System.currentTimeMillis() + 10000;
	while (System.currentTimeMillis() < fim) {
	    for (Window w : Window.getWindows()) {
		// Any showing JDialog that holds a JOptionPane is taken, in the order of
		// Window.getWindows(), including one that was already open before the call.
		if (w instanceof JDialog && w.isShowing()) {
		    final JOptionPane p = (JOptionPane) procurar(w, new Predicate<Component>() {
			public boolean test(Component c) {
			    return c instanceof JOptionPane;
			}
		    });
		    if (p != null) {
			edt(new Runnable() {
			    public void run() {
				Object[] opcoes = p.getOptions();
				// With custom options the value is the option object at that index. With standard
				// buttons it is the option code, so mensagem(1) on a yes/no dialog answers
				// NO_OPTION (1). Setting the value closes a dialog made by JOptionPane.
				p.setValue(opcoes != null ? opcoes[Math.max(opcao, 0)] : Integer.valueOf(Math.max(opcao, 0)));
			    }
			});
			// Waits until the pane is gone, so the next call does not find the same message again.
			esperar(new BooleanSupplier() {
			    public boolean getAsBoolean() {
				return !p.isShowing();
			    }
			});
			// A null message gives the text "null"; any other message gives its toString.
			return String.valueOf(p.getMessage());
		    }
		}
	    }
	    pausa();
	}
	fail("nenhuma mensagem apareceu");
	return null;
    }

    private static void pausa() {
	try {
	    // At 50 ms per pause, a 10-second wait is about 200 tries; an interrupt is rethrown as a
	    // RuntimeException.
	    Thread.sleep(50);
	} catch (InterruptedException e) {
	    throw new RuntimeException(e);
	}
    }
}
