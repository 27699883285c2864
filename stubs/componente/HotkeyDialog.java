/* Stand-in for the framework's componente.HotkeyDialog: a dialog whose F1..F12 keys call eventoF1()..eventoF12(). */
package componente;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

public class HotkeyDialog extends JDialog {

    public HotkeyDialog() {
        this(null, false);
    }

    public HotkeyDialog(Window owner, boolean modal) {
        super(owner, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        for (int i = 1; i <= 12; i++) {
            final int f = i;
            String nome = "eventoF" + f;
            getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                    .put(KeyStroke.getKeyStroke(KeyEvent.VK_F1 + f - 1, 0), nome);
            getRootPane().getActionMap().put(nome, new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    evento(f);
                }
            });
        }
    }

    private void evento(int f) {
        switch (f) {
            case 1: eventoF1(); break;
            case 2: eventoF2(); break;
            case 3: eventoF3(); break;
            case 4: eventoF4(); break;
            case 5: eventoF5(); break;
            case 6: eventoF6(); break;
            case 7: eventoF7(); break;
            case 8: eventoF8(); break;
            case 9: eventoF9(); break;
            case 10: eventoF10(); break;
            case 11: eventoF11(); break;
            default: eventoF12();
        }
    }

    /** Centres the dialog on the screen. */
    public void centralizar() {
        Dimension tela = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((tela.width - getWidth()) / 2, (tela.height - getHeight()) / 2);
    }

    protected void eventoF1() {
    }

    protected void eventoF2() {
    }

    protected void eventoF3() {
    }

    protected void eventoF4() {
    }

    protected void eventoF5() {
    }

    protected void eventoF6() {
    }

    protected void eventoF7() {
    }

    protected void eventoF8() {
    }

    protected void eventoF9() {
    }

    protected void eventoF10() {
    }

    protected void eventoF11() {
    }

    protected void eventoF12() {
    }
}
