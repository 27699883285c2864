/* Stand-in for the framework's componente.Util: messages, masks, Brazilian dates and numbers, SQL literals, CPF/CNPJ checks. */
package componente;

import java.awt.Component;
import java.awt.Container;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

public class Util {

    private static final String[] MESES = {"Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho", "Julho",
        "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro"};

    /** Runs a dialog on the event thread, waiting for it when called from another thread. */
    private static int naEdt(Callable<Integer> dialogo) {
        try {
            if (SwingUtilities.isEventDispatchThread()) {
                return dialogo.call();
            }
            FutureTask<Integer> t = new FutureTask<Integer>(dialogo);
            SwingUtilities.invokeAndWait(t);
            return t.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void mensagem(final String msg, final String titulo, final int tipo) {
        naEdt(new Callable<Integer>() {
            public Integer call() {
                JOptionPane.showMessageDialog(null, msg, titulo, tipo);
                return 0;
            }
        });
    }

    public static void mensagemAlerta(String msg) {
        mensagem(msg, "Atenção", JOptionPane.WARNING_MESSAGE);
    }

    public static void mensagemErro(String msg) {
        mensagem(msg, "Erro", JOptionPane.ERROR_MESSAGE);
    }

    public static void mensagemInformacao(String msg) {
        mensagem(msg, "Informação", JOptionPane.INFORMATION_MESSAGE);
    }

    /** Sim/Não question; true on Sim. */
    public static boolean confirmado(final String msg) {
        return naEdt(new Callable<Integer>() {
            public Integer call() {
                return JOptionPane.showConfirmDialog(null, msg, "Confirmação", JOptionPane.YES_NO_OPTION);
            }
        }) == JOptionPane.YES_OPTION;
    }

    /** Error dialog with the message and its cause (an exception, whose trace is printed, or a text). */
    public static void erro(String msg, Object causa) {
        if (causa instanceof Throwable) {
            Throwable t = (Throwable) causa;
            t.printStackTrace();
            causa = t.getMessage() != null ? t.getMessage() : t.toString();
        }
        mensagemErro(causa == null ? msg : msg + "\n" + causa);
    }

    /** SQL string literal: 'D''AVILA'; null gives null. */
    public static String quotarStr(String s) {
        return s == null ? "null" : "'" + s.replace("'", "''") + "'";
    }

    /** Fills the '#' slots of the mask with the value's characters (its mask characters removed), left to right. */
    public static String mascarar(String mascara, String valor) {
        if (valor == null) {
            return "";
        }
        String v = desmascarar(mascara, valor);
        StringBuilder sb = new StringBuilder();
        int j = 0;
        for (int i = 0; i < mascara.length() && j < v.length(); i++) {
            char c = mascara.charAt(i);
            sb.append(c == '#' ? v.charAt(j++) : c);
        }
        return sb.toString();
    }

    /** Removes from the text every character of the mask other than '#' (spaces stay); a null mask changes nothing. */
    public static String desmascarar(String mascara, String texto) {
        if (mascara == null || texto == null) {
            return texto;
        }
        StringBuilder sb = new StringBuilder();
        for (char c : texto.toCharArray()) {
            if (c == '#' || mascara.indexOf(c) < 0) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Empties every text field, unselects every combo and unticks every check box under the container. */
    public static void limparCampos(Container c) {
        for (Component f : c.getComponents()) {
            if (f instanceof JTextComponent) {
                ((JTextComponent) f).setText("");
            } else if (f instanceof JComboBox) {
                ((JComboBox) f).setSelectedIndex(-1);
            } else if (f instanceof JCheckBox) {
                ((JCheckBox) f).setSelected(false);
            } else if (f instanceof Container) {
                limparCampos((Container) f);
            }
        }
    }

    private static SimpleDateFormat formatoBr() {
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        f.setLenient(false);
        return f;
    }

    /** Today as dd/MM/yyyy. */
    public static String hoje() {
        return formatoBr().format(new Date());
    }

    /** Month name in Portuguese, 1 = Janeiro; "" outside 1..12. */
    public static String getNomeMes(int mes) {
        return mes >= 1 && mes <= 12 ? MESES[mes - 1] : "";
    }

    /** True only for a real calendar date written dd/MM/yyyy. */
    public static boolean isDate(String s) {
        if (s == null || !s.matches("\\d{2}/\\d{2}/\\d{4}")) {
            return false;
        }
        try {
            formatoBr().parse(s);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /** dd/MM/yyyy as an SQL literal: '2020-03-12'; anything else gives null. */
    public static String parseSqlDate(String s) {
        return isDate(s) ? "'" + s.substring(6) + "-" + s.substring(3, 5) + "-" + s.substring(0, 2) + "'" : "null";
    }

    /** A date (java.util/java.sql) or "yyyy-MM-dd..." text as dd/MM/yyyy; null gives "", other text is kept. */
    public static String parseSqlToBrDate(Object o) {
        if (o == null) {
            return "";
        }
        if (o instanceof Date) {
            return formatoBr().format((Date) o);
        }
        String s = o.toString();
        return s.matches("\\d{4}-\\d{2}-\\d{2}.*") ? s.substring(8, 10) + "/" + s.substring(5, 7) + "/" + s.substring(0, 4) : s;
    }

    /** A number (or its SQL text) as 1.234,50; null gives "", other text is kept. */
    public static String parseSqlToBrFloat(Object o) {
        if (o == null) {
            return "";
        }
        BigDecimal n;
        try {
            n = new BigDecimal(o.toString().trim());
        } catch (NumberFormatException e) {
            return o.toString();
        }
        return new DecimalFormat("#,##0.00", new DecimalFormatSymbols(new Locale("pt", "BR"))).format(n);
    }

    /** "1.234,50" gives 1234.5; blank gives 0. */
    public static double parseBrStrToDouble(String s) {
        if (s == null || s.trim().length() == 0) {
            return 0;
        }
        return Double.parseDouble(s.trim().replace(".", "").replace(',', '.'));
    }

    /** Integer text as an SQL literal; anything else gives null. */
    public static String parseSqlInt(String s) {
        return s != null && s.trim().matches("-?\\d{1,9}") ? String.valueOf(Integer.parseInt(s.trim())) : "null";
    }

    /** "" for null, else toString(). */
    public static String extrairStr(Object o) {
        return o == null ? "" : o.toString();
    }

    /** A number or integer text as int; null or blank gives 0. */
    public static int extrairInteiro(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        String s = extrairStr(o).trim();
        return s.length() == 0 ? 0 : Integer.parseInt(s);
    }

    /** A number or numeric text as double; null or blank gives 0. */
    public static double extrairDouble(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        String s = extrairStr(o).trim();
        return s.length() == 0 ? 0 : Double.parseDouble(s);
    }

    /** Check digit for the first n digits of s with weights n+1 down to 2 (CPF) or the CNPJ weight cycle 2..9. */
    private static int digito(String s, int n, boolean cnpj) {
        int soma = 0;
        for (int i = 0; i < n; i++) {
            int peso = cnpj ? (n - 1 - i) % 8 + 2 : n + 1 - i;
            soma += (s.charAt(i) - '0') * peso;
        }
        int r = soma % 11;
        return r < 2 ? 0 : 11 - r;
    }

    private static boolean valido(String s, int tamanho, boolean cnpj) {
        if (s == null || !s.matches("\\d{" + tamanho + "}") || s.matches("(\\d)\\1*")) {
            return false;
        }
        return digito(s, tamanho - 2, cnpj) == s.charAt(tamanho - 2) - '0'
                && digito(s, tamanho - 1, cnpj) == s.charAt(tamanho - 1) - '0';
    }

    /** CPF digits (11) with valid check digits. */
    public static boolean cpfValido(String cpf) {
        return valido(cpf, 11, false);
    }

    /** CNPJ digits (14) with valid check digits. */
    public static boolean cgcValido(String cnpj) {
        return valido(cnpj, 14, true);
    }

    public static class Texto {

        /** Left-pads with zeros to the width: strZero(7, 3) = "007". */
        public static String strZero(int n, int largura) {
            StringBuilder s = new StringBuilder(String.valueOf(n));
            while (s.length() < largura) {
                s.insert(0, '0');
            }
            return s.toString();
        }
    }
}
