/* Stand-in for the framework's componente.EddyNumericField: a text field for integers or Brazilian-format decimals. */
package componente;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Accepts only digits when integer-only, else digits, '.', ',' and '-'. A decimal field is shown in its decimal
 * format (default "#,##0.00": 1.234,56) when it loses focus; setDecimalFormat("") turns that off.
 */
public class EddyNumericField extends JTextField {

    private boolean integerOnly;
    private String formato = "#,##0.00";

    public EddyNumericField() {
        ((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {
            @Override
            public void insertString(FilterBypass fb, int offs, String s, AttributeSet a) throws BadLocationException {
                replace(fb, offs, 0, s, a);
            }

            @Override
            public void replace(FilterBypass fb, int offs, int len, String s, AttributeSet a) throws BadLocationException {
                fb.replace(offs, len, s == null ? null : s.replaceAll(integerOnly ? "[^0-9]" : "[^0-9.,-]", ""), a);
            }
        });
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                if (!integerOnly && formato.length() > 0 && getText().trim().length() > 0) {
                    try {
                        setText(new DecimalFormat(formato, new DecimalFormatSymbols(new Locale("pt", "BR")))
                                .format(Util.parseBrStrToDouble(getText())));
                    } catch (NumberFormatException ex) {
                        // text that is no number stays as typed
                    }
                }
            }
        });
    }

    public void setIntegerOnly(boolean integerOnly) {
        this.integerOnly = integerOnly;
    }

    public void setDecimalFormat(String formato) {
        this.formato = formato;
    }
}
