/* Stand-in for the framework's permission service: enables each named menu item or link only when the user's profile holds its name. */
package eddydata;

import componente.Acesso;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class UsuarioPermissao {

    private FontePermissaoPadrao fonte;
    private final List<Component> componentes = new ArrayList<Component>();
    private final Set<String> estrutura = new TreeSet<String>();

    public UsuarioPermissao(boolean flag, Acesso acesso) {
    }

    public void setFontePermissao(FontePermissaoPadrao fonte) {
	this.fonte = fonte;
    }

    /** Collects the named menus and menu items of the bar (separators and unnamed items are skipped). */
    public void criarEstrutura(JMenuBar barra) {
	for (int i = 0; i < barra.getMenuCount(); i++) {
	    adicionarMenu(barra.getMenu(i));
	}
    }

    private void adicionarMenu(JMenu menu) {
	adicionar(menu);
	for (Component c : menu.getMenuComponents()) {
	    if (c instanceof JMenu) {
		adicionarMenu((JMenu) c);
	    } else {
		adicionar(c);
	    }
	}
    }

    /** Collects the named buttons and link labels of the frame, e.g. the dashboard links. */
    public void aplicarEstruturaComponentes(Container raiz) {
	for (Component c : raiz.getComponents()) {
	    adicionar(c);
	    if (c instanceof Container) {
		aplicarEstruturaComponentes((Container) c);
	    }
	}
    }

    private void adicionar(Component c) {
	String nome = c.getName();
	if (nome != null && nome.length() > 0 && (c instanceof AbstractButton || c instanceof JLabel) && !componentes.contains(c)) {
	    componentes.add(c);
	    estrutura.add(nome);
	}
    }

    public void aplicarPermissoes() {
	Set<String> permissoes = fonte.getPermissoes();
	for (Component c : componentes) {
	    c.setEnabled(permissoes.contains(c.getName()));
	}
    }

    /** The names that permissions govern. */
    public Set<String> getPermissao() {
	return estrutura;
    }
}
