/* Stand-in for the framework's DlgProgresso: a small dialog with a message and a progress bar, shown
 * while a worker runs; the worker closes it with dispose(). */
package eddydata.modelo.janela;

import java.awt.BorderLayout;
import java.awt.Frame;
import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public class DlgProgresso extends JDialog {

    private final JLabel label = new JLabel(" ");
    private final JProgressBar barra = new JProgressBar();
    private volatile boolean descartado;

    public DlgProgresso(Frame owner, boolean modal) {
        super(owner, modal);
        setTitle("Aguarde");
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        JPanel p = new JPanel(new BorderLayout(0, 8));
        p.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        p.add(label, BorderLayout.NORTH);
        p.add(barra, BorderLayout.CENTER);
        setContentPane(p);
        setSize(320, 110);
        setLocationRelativeTo(owner);
    }

    public JLabel getLabel() {
        return label;
    }

    public void setIndeterminado(boolean indeterminado) {
        barra.setIndeterminate(indeterminado);
    }

    /** A dialog already disposed by its worker is not shown any more (the worker may end first). */
    public void setVisible(boolean b) {
        if (!b || !descartado) super.setVisible(b);
    }

    /** May be called from the worker thread: the window is closed on the event thread. */
    public void dispose() {
        descartado = true;
        if (SwingUtilities.isEventDispatchThread()) {
            super.dispose();
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    DlgProgresso.super.dispose();
                }
            });
        }
    }
}
