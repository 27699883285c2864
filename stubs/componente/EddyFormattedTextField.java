/* Stand-in for the framework's componente.EddyFormattedTextField: a text field with a mask where '#' is a digit slot. */
package componente;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * With a mask the text always shows the whole mask: literals in place, typed digits in the slots and blanks in the
 * empty ones (empty CPF field: "   .   .   -  "). Typing overwrites slots; setText packs the digits of any text
 * (raw digits or already formatted) into the slots; setText("") or null blanks them. Without a mask it is a plain field.
 */
public class EddyFormattedTextField extends JTextField {

    private String mask;

    public EddyFormattedTextField() {
        ((AbstractDocument) getDocument()).setDocumentFilter(new Filtro());
    }

    public String getMask() {
        return mask;
    }

    /** Changes the mask (null removes it), keeping the digits already typed. */
    public void setMask(String mask) {
        String texto = this.mask == null ? getText() : Util.desmascarar(this.mask, getText()).replace(" ", "");
        this.mask = mask;
        setText(texto);
    }

    /** An empty document skips the filter on setText(""), so the blank mask is put in through it. */
    @Override
    public void setText(String t) {
        super.setText(t);
        if (mask != null && getDocument().getLength() == 0) {
            super.setText(" ");
        }
    }

    private class Filtro extends DocumentFilter {

        @Override
        public void insertString(FilterBypass fb, int offs, String s, AttributeSet a) throws BadLocationException {
            replace(fb, offs, 0, s, a);
        }

        @Override
        public void remove(FilterBypass fb, int offs, int len) throws BadLocationException {
            replace(fb, offs, len, "", null);
        }

        @Override
        public void replace(FilterBypass fb, int offs, int len, String s, AttributeSet a) throws BadLocationException {
            if (mask == null) {
                fb.replace(offs, len, s, a);
                return;
            }
            String atual = fb.getDocument().getText(0, fb.getDocument().getLength());
            char[] t = new char[mask.length()];
            for (int i = 0; i < t.length; i++) {
                boolean vazio = i >= offs && i < offs + len || i >= atual.length() || mask.charAt(i) != '#';
                t[i] = mask.charAt(i) != '#' ? mask.charAt(i) : vazio ? ' ' : atual.charAt(i);
            }
            int pos = offs;
            if (s != null) {
                for (char c : s.toCharArray()) {
                    while (pos < t.length && mask.charAt(pos) != '#') {
                        pos++;
                    }
                    if (Character.isDigit(c) && pos < t.length) {
                        t[pos++] = c;
                    }
                }
            }
            fb.replace(0, fb.getDocument().getLength(), new String(t), a);
            setCaretPosition(Math.min(pos, t.length));
        }
    }
}
