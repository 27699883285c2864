/* Stand-in for the framework's eddydata.modelo.ModeloCadastro: base panel of the edit forms. Every named input inside the
   registered panels is bound to the table column of that name; the form loads the row of its key and writes it back,
   either through gerarSqlInsercao/gerarSqlAlteracao on getTransacao() (first style) or through aplicar() (second style). */
package eddydata.modelo;

import componente.Acesso;
import componente.EddyFormattedTextField;
import componente.EddyNumericField;
import componente.Util;

import eddydata.sql.CampoValor;
import eddydata.sql.Valor;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

public class ModeloCadastro extends JPanel {

    public enum TipoOperacao { insercao, alteracao }

    /** The key columns (getChavePrimaria). */
    public static class ChavePrimaria {
        private final List<CampoValor> campos = new ArrayList<CampoValor>();

        public CampoValor addCampo(String campo, int tipo, Object valor) {
            CampoValor c = new CampoValor(campo, tipo, valor);
            campos.add(c);
            return c;
        }
    }

    private final Acesso bd;
    private final ChavePrimaria chave = new ChavePrimaria();
    private final List<CampoValor> internos = new ArrayList<CampoValor>();
    private final List<Container> raizes = new ArrayList<Container>();
    private String tabela;
    private String[] chaveValor;
    private Connection tx;
    private String ultimaMsgErro;

    /** First style: the form sets table, key, internal fields and panels itself. F3..F12 call eventoF3..eventoF12. */
    public ModeloCadastro(Acesso acesso) {
        bd = acesso;
        for (int i = 3; i <= 12; i++) {
            final int n = i;
            getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_F1 + n - 1, 0), "eventoF" + n);
            getActionMap().put("eventoF" + n, new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    evento(n);
                }
            });
        }
    }

    /** Second style: a null chaveValor means insertion. */
    public ModeloCadastro(Acesso acesso, String tabela, String[] chavePrimaria, String[] chaveValor) {
        this(acesso);
        this.tabela = tabela;
        for (String c : chavePrimaria) {
            chave.addCampo(c, Types.VARCHAR, null);
        }
        this.chaveValor = chaveValor;
    }

    private void evento(int n) {
        switch (n) {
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

    protected void eventoF3() {}
    protected void eventoF4() {}
    protected void eventoF5() {}
    protected void eventoF6() {}
    protected void eventoF7() {}
    protected void eventoF8() {}
    protected void eventoF9() {}
    protected void eventoF10() {}
    protected void eventoF11() {}
    protected void eventoF12() {}

    public void setTabela(String tabela) {
        this.tabela = tabela;
    }

    public ChavePrimaria getChavePrimaria() {
        return chave;
    }

    /** The key values, in the order of the key columns; null clears them and the internal fields. */
    public void setValor(String[] valores) {
        chaveValor = valores;
        if (valores == null) {
            for (CampoValor c : internos) {
                c.setValor(null);
            }
        }
    }

    public void setChaveValor(String[] valores) {
        chaveValor = valores;
    }

    public boolean isInsercao() {
        return chaveValor == null;
    }

    /** A column written with the form's fields whose value the form sets itself. */
    public CampoValor addCampoInterno(String campo, int tipo, Object valor) {
        CampoValor c = new CampoValor(campo, tipo, valor);
        internos.add(c);
        return c;
    }

    public void addContainer(Container c) {
        raizes.add(c);
    }

    public void setRoot(Container c) {
        raizes.clear();
        raizes.add(c);
    }

    /** The form's own transaction (autocommit off); the form commits or rolls it back. */
    public Connection getTransacao() {
        if (tx == null) {
            tx = bd.novaTransacao();
        }
        return tx;
    }

    public void novaTransacao() {
        encerrar();
        tx = bd.novaTransacao();
    }

    /** Drops what was not committed. The host removes the panel or disposes its dialog. */
    public void fechar() {
        encerrar();
    }

    private void encerrar() {
        if (tx != null) {
            try {
                tx.rollback();
                tx.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            tx = null;
        }
    }

    /** Loads the row of the key into the bound fields and the internal fields. */
    public void preencherCampos(boolean b) {
        carregar(getTransacao());
    }

    public void inserirValoresCampos() {
        carregar(bd.getConexao());
    }

    private void carregar(Connection c) {
        try {
            List<Object> p = new ArrayList<Object>();
            PreparedStatement ps = c.prepareStatement("SELECT * FROM " + tabela + " WHERE " + onde(p));
            try {
                for (int i = 0; i < p.size(); i++) {
                    ps.setObject(i + 1, p.get(i));
                }
                ResultSet rs = ps.executeQuery();
                if (rs.next()) {
                    ResultSetMetaData md = rs.getMetaData();
                    Map<String, Object> linha = new HashMap<String, Object>();
                    for (int i = 1; i <= md.getColumnCount(); i++) {
                        linha.put(md.getColumnLabel(i).toLowerCase(), rs.getObject(i));
                    }
                    for (Map.Entry<String, JComponent> e : campos().entrySet()) {
                        if (linha.containsKey(e.getKey())) {
                            preencher(e.getValue(), linha.get(e.getKey()));
                        }
                    }
                    for (CampoValor interno : internos) {
                        if (linha.containsKey(interno.getCampo().toLowerCase())) {
                            interno.setValor(linha.get(interno.getCampo().toLowerCase()));
                        }
                    }
                }
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /** INSERT of the bound fields and the internal fields, with SQL literals. */
    public String gerarSqlInsercao() {
        return montar(true, valores(), null);
    }

    /** UPDATE of the bound fields and the internal fields for the row of the key, with SQL literals. */
    public String gerarSqlAlteracao() {
        return montar(false, valores(), null);
    }

    /**
     * Second style: validates (salvar, unico), inserts or updates the bound fields plus camposExtrasInserir or
     * camposExtrasSalvar, commits, then runs aposInserir or aposAlterar. On failure getUltimaMsgErro says why.
     */
    public boolean aplicar() {
        ultimaMsgErro = null;
        if (!salvar()) {
            return false;
        }
        boolean insercao = isInsercao();
        Connection c = null;
        try {
            if (!unico()) {
                ultimaMsgErro = "Registro já cadastrado.";
                return false;
            }
            Map<String, Object> v = valores();
            componente.CampoValor[] extras = insercao ? camposExtrasInserir() : camposExtrasSalvar();
            for (int i = 0; extras != null && i < extras.length; i++) {
                v.put(extras[i].getCampo().toLowerCase(), extras[i].getId());
            }
            List<Object> p = new ArrayList<Object>();
            c = bd.novaTransacao();
            PreparedStatement ps = c.prepareStatement(montar(insercao, v, p));
            for (int i = 0; i < p.size(); i++) {
                ps.setObject(i + 1, p.get(i));
            }
            ps.executeUpdate();
            ps.close();
            c.commit();
        } catch (Exception e) {
            ultimaMsgErro = e.getMessage() == null ? e.toString() : e.getMessage();
            return false;
        } finally {
            if (c != null) {
                try {
                    c.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        if (insercao) {
            aposInserir();
        } else {
            aposAlterar();
        }
        return true;
    }

    public boolean salvar() {
        return true;
    }

    public boolean unico() {
        return true;
    }

    protected void aposInserir() {}

    protected void aposAlterar() {}

    protected componente.CampoValor[] camposExtrasInserir() {
        return null;
    }

    protected componente.CampoValor[] camposExtrasSalvar() {
        return null;
    }

    public String getUltimaMsgErro() {
        return ultimaMsgErro;
    }

    /** Selects the first item whose value (Valor.getValor, CampoValor.getId, else the item) reads as valor; else none. */
    public static void selecionarItemCombo(JComboBox combo, Object valor) {
        for (int i = 0; valor != null && i < combo.getItemCount(); i++) {
            Object v = valorItem(combo.getItemAt(i));
            if (v != null && v.toString().trim().equals(valor.toString().trim())) {
                combo.setSelectedIndex(i);
                return;
            }
        }
        combo.setSelectedIndex(-1);
    }

    private static Object valorItem(Object item) {
        if (item instanceof Valor) {
            return ((Valor) item).getValor();
        }
        return item instanceof componente.CampoValor ? ((componente.CampoValor) item).getId() : item;
    }

    /** The named inputs under the registered panels, by lower-case name (the first of a name wins). */
    private Map<String, JComponent> campos() {
        Map<String, JComponent> m = new LinkedHashMap<String, JComponent>();
        for (Container r : raizes) {
            coletar(r, m);
        }
        return m;
    }

    private static void coletar(Container c, Map<String, JComponent> m) {
        for (Component f : c.getComponents()) {
            String n = f.getName();
            if (n != null && n.length() > 0 && (f instanceof JTextComponent || f instanceof JComboBox || f instanceof JCheckBox)) {
                if (!m.containsKey(n.toLowerCase())) {
                    m.put(n.toLowerCase(), (JComponent) f);
                }
            } else if (f instanceof Container) {
                coletar((Container) f, m);
            }
        }
    }

    /** Column -> value: the bound fields, then the internal fields. */
    private Map<String, Object> valores() {
        Map<String, Object> v = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, JComponent> e : campos().entrySet()) {
            v.put(e.getKey(), valorDe(e.getValue()));
        }
        for (CampoValor c : internos) {
            v.put(c.getCampo().toLowerCase(), c.getValor());
        }
        return v;
    }

    /** Blank text is NULL; dates go out as yyyy-MM-dd, other masks without their literals, numeric fields as numbers. */
    private static Object valorDe(JComponent c) {
        if (c instanceof JComboBox) {
            return valorItem(((JComboBox) c).getSelectedItem());
        }
        if (c instanceof JCheckBox) {
            return ((JCheckBox) c).isSelected() ? "S" : "N";
        }
        String t = ((JTextComponent) c).getText();
        if (c instanceof EddyFormattedTextField && ((EddyFormattedTextField) c).getMask() != null) {
            String m = ((EddyFormattedTextField) c).getMask();
            t = Util.desmascarar(m, t).trim();
            if (t.length() > 0 && m.equals("##/##/####")) {
                String data = ((JTextComponent) c).getText();
                if (!Util.isDate(data)) {
                    throw new IllegalArgumentException("Data inválida: " + data);
                }
                t = Util.parseSqlDate(data).replace("'", "");
            }
        }
        if (c instanceof EddyNumericField && t.trim().length() > 0) {
            return new BigDecimal(t.trim().replace(".", "").replace(',', '.'));
        }
        return t.length() == 0 ? null : t;
    }

    private static void preencher(JComponent c, Object v) {
        if (c instanceof JComboBox) {
            selecionarItemCombo((JComboBox) c, v);
        } else if (c instanceof JCheckBox) {
            String s = v == null ? "" : v.toString().trim();
            ((JCheckBox) c).setSelected(s.equals("S") || s.equals("1") || s.equals("true"));
        } else if (v instanceof java.util.Date) {
            ((JTextComponent) c).setText(Util.parseSqlToBrDate(v));
        } else if (c instanceof EddyNumericField && (v instanceof BigDecimal || v instanceof Double || v instanceof Float)) {
            ((JTextComponent) c).setText(Util.parseSqlToBrFloat(v));
        } else {
            ((JTextComponent) c).setText(v == null ? "" : v.toString());
        }
    }

    /** The statement text; with p == null values are SQL literals, otherwise "?" and the values go into p. */
    private String montar(boolean insercao, Map<String, Object> v, List<Object> p) {
        StringBuilder colunas = new StringBuilder(), valores = new StringBuilder();
        if (insercao) {
            for (Map.Entry<String, Object> e : v.entrySet()) {
                colunas.append(colunas.length() == 0 ? "" : ", ").append(e.getKey());
                valores.append(valores.length() == 0 ? "" : ", ").append(valor(e.getValue(), p));
            }
            return "INSERT INTO " + tabela + " (" + colunas + ") VALUES (" + valores + ")";
        }
        for (CampoValor k : chave.campos) {
            v.remove(k.getCampo().toLowerCase());
        }
        for (Map.Entry<String, Object> e : v.entrySet()) {
            colunas.append(colunas.length() == 0 ? "" : ", ").append(e.getKey()).append(" = ").append(valor(e.getValue(), p));
        }
        return "UPDATE " + tabela + " SET " + colunas + " WHERE " + onde(p);
    }

    private String onde(List<Object> p) {
        StringBuilder w = new StringBuilder();
        for (int i = 0; i < chave.campos.size(); i++) {
            w.append(i == 0 ? "" : " AND ").append(chave.campos.get(i).getCampo()).append(" = ").append(valor(chaveValor[i], p));
        }
        return w.toString();
    }

    private static String valor(Object v, List<Object> p) {
        if (p != null) {
            p.add(v);
            return "?";
        }
        return v == null ? "NULL" : v instanceof Number ? v.toString() : Util.quotarStr(v.toString());
    }
}
