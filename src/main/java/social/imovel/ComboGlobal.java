/*
 * Loads Swing combo boxes with lookup rows read over the caller's JDBC Connection: cities,
 * neighbourhoods, streets, abbreviations, activities, companies, plus a fixed list of state codes.
 * Most fill methods clear their target combo, run one SQL query, and wrap each row in a new Valor
 * holding the id as value and a display text as alias before adding it. An int combo argument
 * picks among parallel combos (base, Clone, Residencia, Entrega, or the UF city combo), so several
 * address blocks on one form can be filled independently. Street fills need a city or
 * neighbourhood id chosen beforehand, and the static defaults padraoUF and padraoCidade, shared by
 * all instances, stand in when a state or city is null.
 */
package social.imovel;

import componente.Util;

import eddydata.modelo.ModeloCadastro;
import eddydata.sql.Valor;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JComboBox;

public class ComboGlobal {

    /**
     * Parallel sets of combos follow the suffix pattern base, Clone, Residencia, Entrega; the
     * street and neighbourhood fill methods map combo 0, 1, 2, 3 to them in that order. Each combo
     * uses the Swing default model, so after a clear the first item added becomes the selection.
     */
    public JComboBox cmbCidade = new JComboBox();
    public JComboBox cmbCidadeClone = new JComboBox();
    public JComboBox cmbCidadeResidencia = new JComboBox();
    public JComboBox cmbCidadeEntrega = new JComboBox();
    /**
     * Combo 0 of the city-by-state fill targets this combo rather than cmbCidade, which only the
     * all-cities overload fills.
     */
    public JComboBox cmbCidadeUF = new JComboBox();    
    public JComboBox cmbAbrevBairro = new JComboBox();
    public JComboBox cmbAbrevRua = new JComboBox();
    public JComboBox cmbBairro = new JComboBox();
    public JComboBox cmbBairroClone = new JComboBox();
    public JComboBox cmbBairroResidencia = new JComboBox();
    public JComboBox cmbBairroEntrega = new JComboBox();
    /**
     * The four state combos are filled only by preencherCmbUF and end up holding the very same
     * Valor objects.
     */
    public JComboBox cmbUF = new JComboBox();
    public JComboBox cmbUFClone = new JComboBox();
    public JComboBox cmbUFResidencia = new JComboBox();
    public JComboBox cmbUFEntrega = new JComboBox();
    public JComboBox cmbLog = new JComboBox();
    public JComboBox cmbLogClone = new JComboBox();
    public JComboBox cmbLogResidencia = new JComboBox();
    public JComboBox cmbLogEntrega = new JComboBox();
    public JComboBox cmbCnae = new JComboBox();
    public JComboBox cmbEmpresa = new JComboBox();
 
    /**
     * Static defaults shared by every instance: padraoUF replaces a null state in the
     * city-by-state fill, and padraoCidade replaces a null city in the neighbourhood fill and is
     * the item the city-by-state fill tries to select. padraoCidade starts null, so until it is
     * assigned a null city makes the neighbourhood query read b.id_cidade=null, which matches no
     * row in SQL and leaves that combo empty.
     */
    public static String padraoUF = "SP";
    public static Integer padraoCidade = null;
    public static String padraoNomeCidade = "";
   
    /**
     * Public boolean arrays, all initialised to false, whose lengths fix how many flags each
     * holds; no method in this class reads or writes them.
     */
    public boolean[] NeighOn = {false};
    public boolean[] PropertyOn = {false,false,false};
    public boolean[] LogOn = {false,false};

    public boolean[] peopleOn = {false,false,false,false};
    public boolean[] SectionOn = {false,false};
    public boolean[] IptuOn = {false, false, false, false};
  
    /**
     * Static array of seven label strings shared by all instances; no method in this class reads
     * it.
     */
    public static String[] vinculos = {"Domicï¿½lio", "Trabalho", "Proprietï¿½rio", "Compromissï¿½rio", "Estudo", "Locatï¿½rio", "Possuidor"};
 
    
    
  
  /**
   * Fills cmbCnae from the atividade table with id as value and nome as alias; the query has no
   * order by, so item order is whatever the database returns.
   */
  public void fillcmbCnae(Connection transaction){
        // removeAllItems empties the list model; removeAll is the Container method that drops
        // child components, not list entries.
        cmbCnae.removeAllItems();
        cmbCnae.removeAll();

        String sql = "select id_atividade, nome from atividade ";

        try {
            // Any exception is caught and printed, leaving whatever rows were added before the
            // failure; the caller gets no signal.
            ResultSet qry = transaction.createStatement().executeQuery(sql);

            while (qry.next()) {
                Valor v = new Valor();
                v.setValor(qry.getInt(1));
                v.setAlias(qry.getString(2));
                cmbCnae.addItem(v);
            }
            // Closing the Statement also closes its ResultSet under JDBC, and closing an already
            // closed ResultSet is a no-op, so the next call is harmless.
            qry.getStatement().close();
            qry.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Lists the streets linked to one neighbourhood within a city through bairro_logradouro,
     * joining on both street and city ids. A null id_bairro returns at once without clearing, so
     * the target combo keeps its previous items; a combo outside 0..3 does nothing. Ids are
     * concatenated into the SQL text, so id_bairro 7 and id_cidade 3 give where bl.id_bairro=7 and
     * bl.id_cidade = 3.
     */
    public void preencherCmbLog(Connection transaction, Integer id_bairro, int combo, int id_cidade) {

        if (id_bairro == null) {
            return;
        }

        // Branches 0 to 3 run the same query and differ only in the combo they clear and fill.
        if (combo == 0) {
            cmbLog.removeAllItems();
            cmbLog.removeAll();
            // order by 2,3 sorts on abbreviation first, then street name; the left join keeps
            // streets without an abbreviation, which carry null in column 2.
            String sql = "select l.id_logradouro, a.nome, l.nome from logradouro l " +
                         "left join abreviatura a on l.id_abreviatura=a.id_abreviatura " +
                         "inner join bairro_logradouro bl on l.id_logradouro=bl.id_logradouro and l.id_cidade=bl.id_cidade " +
                         "where bl.id_bairro=" + id_bairro +" and bl.id_cidade = " + id_cidade + " order by 2,3";
            try {
                ResultSet qry = transaction.createStatement().executeQuery(sql);
                while (qry.next()) {
                    Valor v = new Valor();
                    v.setValor(qry.getInt(1));
                    // The alias prefixes the abbreviation only when one exists: abbreviation X and
                    // name Y give "X Y", a null abbreviation gives just "Y".
                    v.setAlias(qry.getObject(2) != null ? qry.getString(2) + " " + qry.getString(3) : qry.getString(3));
                    cmbLog.addItem(v);
                }
                qry.getStatement().close();
                qry.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (combo == 1) {
            // The two clearing calls touch different things (child components versus list items),
            // so their order here has no effect.
            cmbLogClone.removeAll();
            cmbLogClone.removeAllItems();
            String sql = "select l.id_logradouro, a.nome, l.nome from logradouro l " +
                         "left join abreviatura a on l.id_abreviatura=a.id_abreviatura " +
                         "inner join bairro_logradouro bl on l.id_logradouro=bl.id_logradouro and l.id_cidade=bl.id_cidade " +
                         "where bl.id_bairro=" + id_bairro +" and bl.id_cidade = " + id_cidade + " order by 2,3";
            try {
                ResultSet qry = transaction.createStatement().executeQuery(sql);
                while (qry.next()) {
                    Valor v = new Valor();
                    v.setValor(qry.getInt(1));
                    v.setAlias(qry.getObject(2) != null ? qry.getString(2) + " " + qry.getString(3) : qry.getString(3));
                    cmbLogClone.addItem(v);
                }
                qry.getStatement().close();
                qry.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(combo == 2) {
                cmbLogResidencia.removeAllItems();
                cmbLogResidencia.removeAll();
                String sql = "select l.id_logradouro, a.nome, l.nome from logradouro l " +
                             "left join abreviatura a on l.id_abreviatura=a.id_abreviatura " +
                             "inner join bairro_logradouro bl on l.id_logradouro=bl.id_logradouro and l.id_cidade=bl.id_cidade " +
                             "where bl.id_bairro="+ id_bairro +" and bl.id_cidade = " + id_cidade + " order by 2,3";
                try {
                    ResultSet qry = transaction.createStatement().executeQuery(sql);
                    while (qry.next()) {
                        Valor v = new Valor();
                        v.setValor(qry.getInt(1));
                        v.setAlias(qry.getObject(2) != null ? qry.getString(2) + " " + qry.getString(3) : qry.getString(3));
                        cmbLogResidencia.addItem(v);
                    }
                    qry.getStatement().close();
                    qry.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

        } else if(combo == 3) {
            cmbLogEntrega.removeAllItems();
            cmbLogEntrega.removeAll();
            String sql = "select l.id_logradouro, a.nome, l.nome from logradouro l " +
                         "left join abreviatura a on l.id_abreviatura=a.id_abreviatura " +
                         "inner join bairro_logradouro bl on l.id_logradouro=bl.id_logradouro and l.id_cidade=bl.id_cidade " +
                         "where bl.id_bairro="+ id_bairro +" and bl.id_cidade = " + id_cidade + " order by 2,3";
            try {
                ResultSet qry = transaction.createStatement().executeQuery(sql);
                while (qry.next()) {
                    Valor v = new Valor();
                    v.setValor(qry.getInt(1));
                    v.setAlias(qry.getObject(2) != null ? qry.getString(2) + " " + qry.getString(3) : qry.getString(3));
                    cmbLogEntrega.addItem(v);
                }
                qry.getStatement().close();
                qry.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

   /**
    * Lists every street of a city regardless of neighbourhood, using the same alias rule and combo
    * numbering as preencherCmbLog. A null id_cidade returns without clearing anything, and combo
    * values outside 0..3 do nothing.
    */
   public void preencherCmbLogCidade(Connection transaction, Integer id_cidade, int combo) {

        if (id_cidade == null) {
            return;
        }

        // Each branch clears only its own combo, so the other three keep their current contents.
        if (combo == 0) {
            cmbLog.removeAllItems();
            cmbLog.removeAll();
            // distinct keeps each (id, abbreviation, name) row once; the city filter is applied on
            // the street table itself, with no neighbourhood join.
            String sql = "select distinct l.id_logradouro, a.nome, l.nome from logradouro l " +
                         "left join abreviatura a on l.id_abreviatura=a.id_abreviatura " +
                         "where l.id_cidade=" + id_cidade +" order by 2,3";

            try {
                ResultSet qry = transaction.createStatement().executeQuery(sql);
                while (qry.next()) {
                    Valor v = new Valor();
                    v.setValor(qry.getInt(1));
                    v.setAlias(qry.getObject(2) != null ? qry.getString(2) + " " + qry.getString(3) : qry.getString(3));
                    cmbLog.addItem(v);
                }
                qry.getStatement().close();
                qry.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (combo == 1) {
            cmbLogClone.removeAll();
            cmbLogClone.removeAllItems();
            String sql = "select distinct l.id_logradouro, a.nome, l.nome from logradouro l " +
                         "left join abreviatura a on l.id_abreviatura=a.id_abreviatura " +
                         "where l.id_cidade=" + id_cidade +" order by 2,3";
            try {
                ResultSet qry = transaction.createStatement().executeQuery(sql);
                while (qry.next()) {
                    Valor v = new Valor();
                    v.setValor(qry.getInt(1));
                    v.setAlias(qry.getObject(2) != null ? qry.getString(2) + " " + qry.getString(3) : qry.getString(3));
                    cmbLogClone.addItem(v);
                }
                qry.getStatement().close();
                qry.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(combo == 2) {
            cmbLogResidencia.removeAllItems();
            cmbLogResidencia.removeAll();
            String sql = "select distinct l.id_logradouro, a.nome, l.nome from logradouro l " +
                         "left join abreviatura a on l.id_abreviatura=a.id_abreviatura " +
                         "where l.id_cidade=" + id_cidade +" order by 2,3";
            try {
                ResultSet qry = transaction.createStatement().executeQuery(sql);
                while (qry.next()) {
                    Valor v = new Valor();
                    v.setValor(qry.getInt(1));
                    v.setAlias(qry.getObject(2) != null ? qry.getString(2) + " " + qry.getString(3) : qry.getString(3));
                    cmbLogResidencia.addItem(v);
                }
                qry.getStatement().close();
                qry.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if(combo == 3){
            cmbLogEntrega.removeAllItems();
            cmbLogEntrega.removeAll();
            String sql = "select distinct l.id_logradouro, a.nome, l.nome from logradouro l " +
                         "left join abreviatura a on l.id_abreviatura=a.id_abreviatura " +
                         "where l.id_cidade=" + id_cidade +" order by 2,3";
            try {
                ResultSet qry = transaction.createStatement().executeQuery(sql);
                while (qry.next()) {
                    Valor v = new Valor();
                    v.setValor(qry.getInt(1));
                    v.setAlias(qry.getObject(2) != null ? qry.getString(2) + " " + qry.getString(3) : qry.getString(3));
                    cmbLogEntrega.addItem(v);
                }
                qry.getStatement().close();
                qry.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Lists a city's neighbourhoods, with the abbreviation joined in SQL rather than in Java: the
     * case expression yields b.nome alone when there is no abbreviation, else abbreviation, a
     * space and the name. Unlike the street fills, a null city falls back to padraoCidade instead
     * of returning, and an unknown combo throws.
     */
    public void preencherCmbBairro(Connection transaction, Integer id_cidade, int combo) {
        String sql;

        if (id_cidade == null) {
            id_cidade = padraoCidade;
        }

        // Cases 0..3 differ only in the target combo. The default throws IllegalAccessError, which
        // is an Error rather than an Exception, so a caller's catch (Exception) will not catch it.
        switch (combo) {
            case 0:
                cmbBairro.removeAllItems();
                cmbBairro.removeAll();
                // order by 2 sorts on the combined label, so entries with the same abbreviation
                // text sit together.
                sql = "select id_bairro, case when a.nome is null then b.nome else a.nome||' '||b.nome end from bairro b "
                        + "left join abreviatura a on b.id_abreviatura=a.id_abreviatura where b.id_cidade=" + id_cidade + " order by 2";
                try {
                    ResultSet qry = transaction.createStatement().executeQuery(sql);
                    while (qry.next()) {
                        Valor v = new Valor();
                        v.setValor(qry.getInt(1));
                        v.setAlias(qry.getString(2));
                        cmbBairro.addItem(v);
                    }
                    qry.getStatement().close();
                    qry.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                cmbBairroClone.removeAll();
                cmbBairroClone.removeAllItems();
                sql = "select id_bairro, case when a.nome is null then b.nome else a.nome||' '||b.nome end from bairro b "
                        + "left join abreviatura a on b.id_abreviatura=a.id_abreviatura where b.id_cidade=" + id_cidade + " order by 2";
                try {
                    ResultSet qry = transaction.createStatement().executeQuery(sql);
                    while (qry.next()) {
                        Valor v = new Valor();
                        v.setValor(qry.getInt(1));
                        v.setAlias(qry.getString(2));
                        cmbBairroClone.addItem(v);
                    }
                    qry.getStatement().close();
                    qry.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                cmbBairroResidencia.removeAllItems();
                cmbBairroResidencia.removeAll();
                sql = "select id_bairro, case when a.nome is null then b.nome else a.nome||' '||b.nome end from bairro b "
                        + "left join abreviatura a on b.id_abreviatura=a.id_abreviatura "
                        + "where b.id_cidade=" + id_cidade + " order by 2";
                try {
                    ResultSet qry = transaction.createStatement().executeQuery(sql);
                    while (qry.next()) {
                        Valor v = new Valor();
                        v.setValor(qry.getInt(1));
                        v.setAlias(qry.getString(2));
                        cmbBairroResidencia.addItem(v);
                    }
                    qry.getStatement().close();
                    qry.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                cmbBairroEntrega.removeAllItems();
                cmbBairroEntrega.removeAll();
                sql = "select id_bairro, case when a.nome is null then b.nome else a.nome||' '||b.nome end from bairro b "
                        + "left join abreviatura a on b.id_abreviatura=a.id_abreviatura where b.id_cidade=" + id_cidade + " order by 2";
                try {
                    ResultSet qry = transaction.createStatement().executeQuery(sql);
                    while (qry.next()) {
                        Valor v = new Valor();
                        v.setValor(qry.getInt(1));
                        v.setAlias(qry.getString(2));
                        cmbBairroEntrega.addItem(v);
                    }
                    qry.getStatement().close();
                    qry.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                throw new IllegalAccessError("Tipo de combo desconhecido (0..3).");
        }
    }

    /**
     * Fills the neighbourhood abbreviation combo with tp_abrev=0 rows, preceded by a sentinel
     * aliased Nulo with value -1. The sentinel is added before the query runs, so index 0 holds it
     * even when the query fails or returns no rows, and it becomes the default selection.
     */
    public void preencherCmbAbrevBairro(Connection transaction) {
        cmbAbrevBairro.removeAllItems();
        cmbAbrevBairro.removeAll();
        Valor v1 = new Valor();
        v1.setAlias("Nulo");
        v1.setValor(-1);
        cmbAbrevBairro.addItem(v1);
        String sql = "select id_abreviatura, nome, nome_extenso from abreviatura where tp_abrev=0 order by 2";
        try {
            ResultSet qry = transaction.createStatement().executeQuery(sql);
            while (qry.next()) {
                Valor v = new Valor();
                v.setValor(qry.getInt(1));
                // The alias joins short and long forms with " - ": short X and long Y show as "X -
                // Y".
                v.setAlias(qry.getString(2) + " - " + qry.getString(3));
                cmbAbrevBairro.addItem(v);
            }
            qry.getStatement().close();
            qry.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   /**
    * Same as the neighbourhood abbreviation fill but for tp_abrev=1 rows and with no sentinel, so
    * the first abbreviation by name becomes the default selection.
    */
   public void preencherCmbAbrevRua(Connection transaction){
        cmbAbrevRua.removeAllItems();
        cmbAbrevRua.removeAll();

        String sql = "select id_abreviatura, nome, nome_extenso from abreviatura where tp_abrev=1 order by 2";
        try {
            ResultSet qry = transaction.createStatement().executeQuery(sql);
            while (qry.next()) {
                Valor v = new Valor();
                v.setValor(qry.getInt(1));
                v.setAlias(qry.getString(2) + " - " + qry.getString(3));
                cmbAbrevRua.addItem(v);
            }
            qry.getStatement().close();
            qry.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    } 
    
    /**
     * Adds 27 state entries to each of the four state combos and selects index 25 in each. Nothing
     * is cleared first, so every extra call appends another 27 entries, while index 25 still
     * points into the first batch.
     */
    public void preencherCmbUF() {
        // Both arrays hold the same 27 codes, so each Valor carries the code as alias and as a
        // String value, unlike the integer ids used by the database fills.
        String[] siglaEstados = {"AC", "AL", "AM", "AP", "BA", "CE", "DF", "ES", "GO", "MA", "MG", "MS", "MT", "PA", "PB", "PE", "PI", "PR", "RJ", "RN", "RO", "RR", "RS", "SC", "SE", "SP", "TO"};
        String[] nomeEstados = {"AC", "AL", "AM", "AP", "BA", "CE", "DF", "ES", "GO", "MA", "MG", "MS", "MT", "PA", "PB", "PE", "PI", "PR", "RJ", "RN", "RO", "RR", "RS", "SC", "SE", "SP", "TO"};

        for (int i = 0; i < nomeEstados.length; i++) {
            Valor valor = new Valor();
            valor.setAlias(nomeEstados[i]);
            valor.setValor(siglaEstados[i]);
            // One Valor object goes into all four combos, so any change to an entry shows in every
            // state combo.
            cmbUF.addItem(valor);
            cmbUFClone.addItem(valor);
            cmbUFResidencia.addItem(valor);
            cmbUFEntrega.addItem(valor);
        }
        // Index 25 is "SP" in the array above. If the list changes, this index must be updated to
        // keep matching padraoUF.
        cmbUF.setSelectedIndex(25);
        cmbUFClone.setSelectedIndex(25);
        cmbUFResidencia.setSelectedIndex(25);
        cmbUFEntrega.setSelectedIndex(25);
    }

    /**
     * Lists pessoa rows with tp_pessoa = 1, ordered by nome, using the id as value and nome as
     * alias.
     */
    public void preencherCmbEmpresa(Connection transaction) {
        cmbEmpresa.removeAllItems();
        cmbEmpresa.removeAll();

        String sql = "select id_pessoa, nome, nome_fantasia from pessoa where tp_pessoa = 1 order by 2";

        try {
            ResultSet qry = transaction.createStatement().executeQuery(sql);

            while (qry.next()) {
                Valor v = new Valor();
                v.setValor(qry.getInt(1));
                v.setAlias(qry.getString(2));
                cmbEmpresa.addItem(v);
            }
            qry.getStatement().close();
            qry.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills cmbCidade with the cities of every state; the label is built in SQL as name, slash,
     * state, so city X in SP reads "X/SP", and sorting on that label orders by name before state.
     */
    public void preencherCmbCidade(Connection transaction) {
        cmbCidade.removeAllItems();
        cmbCidade.removeAll();

        String sql = "select id_cidade, (nome ||'/'|| uf) as nome from cidade order by 2";

        try {
            ResultSet qry = transaction.createStatement().executeQuery(sql);

            while (qry.next()) {
                Valor v = new Valor();
                v.setValor(qry.getInt(1));
                v.setAlias(qry.getString(2));
                cmbCidade.addItem(v);
            }

            qry.getStatement().close();
            qry.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
 
      
    /**
     * Fills one or more city combos with the cities of a single state, then tries to preselect
     * padraoCidade. A null uf falls back to padraoUF. combo -2 targets residence and delivery, -1
     * targets four combos but never cmbCidade, 0..3 a single combo, and any other value throws
     * IllegalArgumentException before any combo is touched.
     */
    public void preencherCmbCidade(Connection transaction, String uf, int combo) {

        if (uf == null) {
            uf = padraoUF;
        }

        JComboBox[] jcombos;
        switch (combo) {
            case -2:  // residence and delivery combos
                jcombos = new JComboBox[]{
                    cmbCidadeResidencia,
                    cmbCidadeEntrega};
                break;
            case -1: // update all
                jcombos = new JComboBox[]{
                    cmbCidadeResidencia,
                    cmbCidadeEntrega,
                    cmbCidadeClone,
                    cmbCidadeUF};
                break;
            case 0:
                jcombos = new JComboBox[]{cmbCidadeUF};
                break;
            case 1:
                jcombos = new JComboBox[]{cmbCidadeClone};
                break;
            case 2:
                jcombos = new JComboBox[]{cmbCidadeResidencia};
                break;
            case 3:
                jcombos = new JComboBox[]{cmbCidadeEntrega};
                break;
            default:
                throw new IllegalArgumentException("Combo " + combo + " invï¿½lido para o intervalo [-1..3].");

        }
        // The state value passes through Util.quotarStr before being embedded in the SQL text.
        String sql = "select id_cidade, nome from cidade where uf=" + Util.quotarStr(uf) + " order by 2";

        // All targets are cleared before the query runs, so on a failure they stay empty rather
        // than showing the previous state's cities.
        for (JComboBox jcombo : jcombos) {
            jcombo.removeAllItems();
            jcombo.removeAll();
        }
        try {
            ResultSet qry = transaction.createStatement().executeQuery(sql);

            while (qry.next()) {
                // One Valor per row is shared by every target combo, so the targets list identical
                // objects in identical order.
                Valor v = new Valor();
                v.setValor(qry.getInt(1));
                v.setAlias(qry.getString(2));
                for (JComboBox jcombo : jcombos) {
                    jcombo.addItem(v);
                }

            }
            qry.getStatement().close();
            qry.close();

            // Selection runs only after every row is loaded and only when no exception was thrown;
            // it hands padraoCidade, possibly null, to ModeloCadastro.selecionarItemCombo for each
            // target.
            for (JComboBox jcombo : jcombos) {
                ModeloCadastro.selecionarItemCombo(jcombo, padraoCidade);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }    
   
    
}
