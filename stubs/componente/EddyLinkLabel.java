/* Stand-in for the framework's componente.EddyLinkLabel: a focusable label clicked like a link; inert while disabled. */
package componente;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import javax.swing.JLabel;

public class EddyLinkLabel extends JLabel {

    public EddyLinkLabel() {
        setFocusable(true);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    @Override
    protected void processMouseEvent(MouseEvent e) {
        if (isEnabled()) {
            super.processMouseEvent(e);
        }
    }
}
