/*
 * A Swing form for entering or editing one row of SOCIAL_HISTORICO on top of ModeloCadastro, with
 * pnlCorpo handed to setRoot and its inputs named DATA, PROBLEMATICA, PROVIDENCIA, ID_FUNCIONARIO,
 * ID_FAMILIA and ID_ATENDIMENTO. The constructors that take a Callback fill the three combo boxes
 * from SOCIAL_FUNCIONARIO, SOCIAL_FAMILIA and SOCIAL_ATENDIMENTO through the raw JDBC connection.
 * The key-based constructor first resolves id_social from the stored row and then calls
 * inserirValoresCampos. On insert, camposExtrasInserir adds ID_SOCIAL, a MAX+1 ID_HISTORICO and
 * the operator login. The save buttons call aplicar and then either clear the form for a new entry
 * or close it through fechar, which runs the hooks.
 */
package social.atendimento;

import componente.Acesso;
import componente.CampoValor;
import componente.EddyDataSource;
import componente.EddyFormattedTextField;
import componente.Util;

import eddydata.modelo.ModeloCadastro;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import social.Global;

public class HistoricoCad extends ModeloCadastro {

  /**
   * Hook with a single action; fechar runs it before the componente.Callback, and only when that
   * componente.Callback is set.
   */
  public static abstract class Callback {
    public abstract void acao();
  }
  private Acesso acesso;
  /**
   * Set only through setCallback; while it is null, fechar does nothing, including skipping
   * callbackNovoRegistro.
   */
  private componente.Callback callback;
  private Callback callbackNovoRegistro;
  /**
   * Taken from acesso.getConexao() in the constructors; the preencher methods and getID run their
   * SQL on it directly, while camposExtrasInserir goes through acesso.newQuery instead.
   */
  private Connection transacao;
  /**
   * Filters the citizen list in preencherCidadao and is written as ID_SOCIAL on insert; it comes
   * from the constructor argument or, when editing, from getID.
   */
  private String id_social;
  /**
   * Set only by the key-based constructor; getID reads only index 0, which is the ID_HISTORICO
   * value.
   */
  private String[] chave_primaria_valor;
  private JButton btnCancelar;
  private JButton btnIncluir;
  private JButton btnSalvar;
  private JLabel jLabel25;
  private JLabel jLabel27;
  private JLabel jLabel28;
  private JLabel jLabel36;
  private JLabel jLabel37;
  private JLabel jLabel38;
  private JLabel jLabel8;
  private JScrollPane jScrollPane1;
  private JScrollPane jScrollPane2;
  private JSeparator jSeparator5;
  private JSeparator jSeparator6;
  private JTextArea jTextArea1;
  private JPanel pnlBaixo;
  private JPanel pnlCentro;
  private JPanel pnlCorpo;
  private JPanel pnlTopo;
  /**
   * Named ID_ATENDIMENTO; its items are CampoValor built from name then id, and it starts with no
   * selection.
   */
  private JComboBox txtAtendimento;
  /**
   * Named ID_FAMILIA, so the chosen person is a SOCIAL_FAMILIA row limited to the current
   * id_social.
   */
  private JComboBox txtCidadao;
  private EddyFormattedTextField txtData;
  private JComboBox txtFuncionario;
  private JTextArea txtProblema;


  /**
   * Validation only; returns false after showing a warning when the date or the problem text is
   * empty, checking the date first so only one message appears.
   */
  public boolean salvar() {
    boolean out = true;
    // The date is checked on the text left after Util.desmascarar strips the ##/##/#### mask, with
    // trim, so only a real entry passes.
    if (Util.desmascarar(txtData.getMask(), txtData.getText()).trim().length() == 0) {
      Util.mensagemAlerta("Informe a data !");
      out = false;
    } else if (txtProblema.getText().length() == 0) {
      JOptionPane.showMessageDialog(this, "\u00c9 necess\u00e1rio digitar o problema!", "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
      out = false;
    }


    return out;
  }

  /**
   * Supplies the three columns the form does not show: ID_SOCIAL, a new ID_HISTORICO and OPERADOR.
   */
  protected CampoValor[] camposExtrasInserir() {
    CampoValor[] out = new CampoValor[3];
    out[0] = new CampoValor();
    out[0].setCampoValor("ID_SOCIAL", id_social);

    String sql_ultimo = " SELECT MAX(ID_HISTORICO) AS ULTIMO FROM SOCIAL_HISTORICO";
    EddyDataSource.Query qry = acesso.newQuery(sql_ultimo);
    qry.next();
    // The new key is the current highest ID_HISTORICO plus one; for example, a largest stored id
    // of 41 gives 42 for this insert.
    int ultimo = qry.getInt("ULTIMO") + 1;

    out[1] = new CampoValor();
    out[1].setCampoValor("ID_HISTORICO", String.valueOf(ultimo));
    out[2] = new CampoValor();
    // OPERADOR records the login held in Global.Usuario at the moment of insert.
    out[2].setCampoValor("OPERADOR", Global.Usuario.login);

    return out;
  }

  protected CampoValor[] camposExtrasSalvar() {
    // Returns null, so this class adds no extra column values on a save.
    return null;
  }

  /**
   * Used after a successful "Salvar & Novo": it clears every input under pnlCorpo and drops the
   * key, so the form no longer points at the row just saved.
   */
  public void novoRegistro() {
    Util.limparCampos(pnlCorpo);
    super.setChaveValor(null);
  }

  /**
   * Both hooks run only when a componente.Callback has been set. callbackNovoRegistro, when set,
   * runs first, then callback.
   */
  @Override
  public void fechar() {
    if (callback != null) {
      if (callbackNovoRegistro != null)
        callbackNovoRegistro.acao();
      callback.acao();
    }
  }
  
  /**
   * Loads every professional ordered by name; each item is built from NOME then ID_FUNCIONARIO,
   * because column 2 is read before column 1.
   */
  private void preencherFuncionario() {
    try {
      ResultSet qry = transacao.createStatement().executeQuery(
          "select ID_FUNCIONARIO, NOME from SOCIAL_FUNCIONARIO order by NOME");
      while (qry.next()) {
        txtFuncionario.addItem(new CampoValor(qry.getString(2), qry.getString(1)));
      }
      // The statement is closed only when the loop finishes; any SQL failure is rethrown
      // unchecked, which aborts the constructor.
      qry.getStatement().close();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    // Index -1 leaves the combo empty, so the user must choose a professional.
    txtFuncionario.setSelectedIndex(-1);
  }
  
  /**
   * Lists the family members of id_social, ordered by name; the join with SOCIAL keeps only
   * members whose ID_SOCIAL exists there.
   */
  private void preencherCidadao() {
    try {
      PreparedStatement stmt = transacao.prepareStatement(
          "select F.ID_FAMILIA, F.NOME \n" +
          "from SOCIAL_FAMILIA F \n" +
          "join SOCIAL S on S.ID_SOCIAL = F.ID_SOCIAL\n" +
          "where F.ID_SOCIAL = ? order by NOME");
      // With a null id_social the comparison F.ID_SOCIAL = NULL matches nothing under SQL rules,
      // so the list stays empty.
      stmt.setString(1, id_social);
      ResultSet qry = stmt.executeQuery();
      while (qry.next()) {
        txtCidadao.addItem(new CampoValor(qry.getString(2), qry.getString(1)));
      }
      qry.getStatement().close();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    txtCidadao.setSelectedIndex(-1);
  }
  
  /**
   * Unlike the other two lists, this one is ordered by column 1, ID_ATENDIMENTO, not by name.
   */
  private void preencherAtendimento() {
    try {
      ResultSet qry = transacao.createStatement().executeQuery(
          "select A.ID_ATENDIMENTO, A.NOME \n" +
          "from SOCIAL_ATENDIMENTO A \n" +
          "order by 1");
      while (qry.next()) {
        txtAtendimento.addItem(new CampoValor(qry.getString(2), qry.getString(1)));
      }
      qry.getStatement().close();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    txtAtendimento.setSelectedIndex(-1);
  }
  
  /**
   * Reads the ID_SOCIAL of the history row keyed by chave_primaria_valor[0]; if no row matches,
   * id_social keeps its previous value, which is null in the key-based constructor.
   */
  private void getID() {
    try {
      PreparedStatement stmt = transacao.prepareStatement(
        "select H.ID_SOCIAL \n" +
        "from SOCIAL_HISTORICO H \n" +
        "where H.ID_HISTORICO = ?");
      stmt.setString(1, chave_primaria_valor[0]);
      ResultSet qry = stmt.executeQuery();
      if (qry.next()) {
        id_social = qry.getString(1);
      }
      qry.getStatement().close();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    // txtCidadao is still empty when the key-based constructor calls this, so clearing its
    // selection has no visible effect here.
    txtCidadao.setSelectedIndex(-1);
  }

  /**
   * Path for a new entry: the base constructor has no keys, and the combos are filled after
   * id_social is set, because preencherCidadao filters by it.
   */
  public HistoricoCad(Acesso acesso, Callback callbackNovoRegistro, String id_social) {
    this(acesso);
    this.callbackNovoRegistro = callbackNovoRegistro;
    this.id_social = id_social;
    preencherFuncionario();
    preencherCidadao();
    preencherAtendimento();
  }  
  
  /**
   * Builds the layout and connection only; the combos stay empty and id_social stays null, so
   * callers of this constructor alone get no lists.
   */
  public HistoricoCad(Acesso acesso) {
    super(acesso, "SOCIAL_HISTORICO", new String[]{"ID_HISTORICO"}, null);
    initComponents();
    setRoot(pnlCorpo);
    this.acesso = acesso;
    this.transacao = acesso.getConexao();
  }

  /**
   * Path for editing: the order matters, since getID must set id_social before preencherCidadao
   * uses it, and the combos are filled before inserirValoresCampos is called.
   */
  public HistoricoCad(Acesso acesso, Callback callbackNovoRegistro, String[] chaves) {
    super(acesso, "SOCIAL_HISTORICO", new String[]{"ID_HISTORICO"}, chaves);
    initComponents();
    setRoot(pnlCorpo);
    this.callbackNovoRegistro = callbackNovoRegistro;
    this.acesso = acesso;
    this.transacao = acesso.getConexao();
    chave_primaria_valor = chaves;
    getID();
    preencherFuncionario();
    preencherCidadao();
    preencherAtendimento();
    inserirValoresCampos();
  }
  /**
   * @return the callback
   */
  public componente.Callback getCallback() {
    return callback;
  }

  /**
   * @param callback the callback to set
   */
  public void setCallback(componente.Callback callback) {
    // Must be set for fechar to do anything, including running callbackNovoRegistro.
    this.callback = callback;
  }

  /**
   * On Enter, asks the window that holds this panel for its focus owner and moves focus on; it
   * casts getTopLevelAncestor() to Window, so the panel must sit inside one.
   */
  private void proximoFoco(char tecla) {
    if (tecla == '\n') {
      Component c = ((Window) getTopLevelAncestor()).getFocusOwner();
      c.transferFocus();
    }
  }

  private void initComponents() {

    pnlTopo = new JPanel();
    jLabel8 = new JLabel();
    jSeparator6 = new JSeparator();
    pnlCentro = new JPanel();
    pnlCorpo = new JPanel();
    jLabel27 = new JLabel();
    jScrollPane1 = new JScrollPane();
    jTextArea1 = new JTextArea();
    jLabel25 = new JLabel();
    txtData = new EddyFormattedTextField();
    jScrollPane2 = new JScrollPane();
    txtProblema = new JTextArea();
    jLabel28 = new JLabel();
    jLabel36 = new JLabel();
    txtFuncionario = new JComboBox();
    jLabel37 = new JLabel();
    txtCidadao = new JComboBox();
    jLabel38 = new JLabel();
    txtAtendimento = new JComboBox();
    pnlBaixo = new JPanel();
    jSeparator5 = new JSeparator();
    btnSalvar = new JButton();
    btnCancelar = new JButton();
    btnIncluir = new JButton();

    // When the panel itself gains focus, focus is passed on to the date field.
    addFocusListener(new FocusAdapter() {
      @Override
      public void focusGained(FocusEvent evt) {
        formFocusGained(evt);
      }
    });
    setLayout(new BorderLayout());

    pnlTopo.setBackground(new Color(255, 255, 255));
    pnlTopo.setPreferredSize(new Dimension(100, 23));

    jLabel8.setFont(new Font("Dialog", 1, 11));
    jLabel8.setForeground(new Color(0, 102, 204));
    jLabel8.setText("Acompanhamento");

    jSeparator6.setForeground(new Color(0, 0, 153));

    GroupLayout pnlTopoLayout = new GroupLayout(pnlTopo);
    pnlTopo.setLayout(pnlTopoLayout);
    // The title label sits 10 pixels from the left above a separator that stretches across the
    // 502-pixel default width.
    pnlTopoLayout.setHorizontalGroup(pnlTopoLayout.createParallelGroup(GroupLayout.LEADING).add(jSeparator6, GroupLayout.DEFAULT_SIZE, 502, Short.MAX_VALUE).add(pnlTopoLayout.createSequentialGroup().add(10, 10, 10).add(jLabel8).add(391, 391, 391)));
    pnlTopoLayout.setVerticalGroup(pnlTopoLayout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, pnlTopoLayout.createSequentialGroup().add(jLabel8, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(jSeparator6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));

    add(pnlTopo, BorderLayout.NORTH);

    pnlCentro.setBackground(new Color(255, 255, 255));
    pnlCentro.setLayout(new BorderLayout());

    pnlCorpo.setBackground(new Color(250, 250, 250));
    pnlCorpo.setOpaque(false);
    pnlCorpo.setPreferredSize(new Dimension(502, 428));

    jLabel27.setFont(new Font("Dialog", 0, 11));
    jLabel27.setText("Problem\u00e1tica");

    jTextArea1.setColumns(20);
    jTextArea1.setFont(new Font("Monospaced", 0, 11));
    jTextArea1.setForeground(new Color(0, 51, 153));
    jTextArea1.setRows(5);
    // This area sits under the "Providências" label, and its name PROVIDENCIA ties it to that
    // field, unlike txtProblema.
    jTextArea1.setName("PROVIDENCIA"); // NOI18N
    jScrollPane1.setViewportView(jTextArea1);

    jLabel25.setFont(new Font("Dialog", 0, 11));
    jLabel25.setText("Data do Atendimento:");

    txtData.setForeground(new Color(0, 51, 255));
    txtData.setFont(new Font("Dialog", 0, 12));
    // The mask accepts dd/mm/yyyy digits; salvar removes it before testing for emptiness.
    txtData.setMask("##/##/####");
    txtData.setName("DATA"); // NOI18N

    txtProblema.setColumns(20);
    txtProblema.setFont(new Font("Monospaced", 0, 11));
    // The problem text is drawn in red and the providências text in blue, which tells the two
    // areas apart.
    txtProblema.setForeground(new Color(255, 0, 0));
    txtProblema.setRows(5);
    txtProblema.setName("PROBLEMATICA"); // NOI18N
    jScrollPane2.setViewportView(txtProblema);

    jLabel28.setFont(new Font("Dialog", 0, 11));
    jLabel28.setText("Provid\u00eancias");

    jLabel36.setFont(new Font("Dialog", 0, 11));
    jLabel36.setText("Profissional:");

    txtFuncionario.setBackground(new Color(254, 254, 254));
    txtFuncionario.setFont(new Font("Dialog", 1, 11));
    txtFuncionario.setForeground(new Color(0, 0, 102));
    txtFuncionario.setName("ID_FUNCIONARIO"); // NOI18N
    txtFuncionario.setOpaque(false);
    // All three listeners forward to handler methods at the end of the class, and those bodies are
    // empty.
    txtFuncionario.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        txtFuncionarioItemStateChanged(evt);
      }
    });
    txtFuncionario.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        txtFuncionarioActionPerformed(evt);
      }
    });
    txtFuncionario.addKeyListener(new KeyAdapter() {
      @Override
      public void keyPressed(KeyEvent evt) {
        txtFuncionarioKeyPressed(evt);
      }
    });

    jLabel37.setFont(new Font("Dialog", 1, 11));
    jLabel37.setText("Cidad\u00e3o Atendido:");

    txtCidadao.setBackground(new Color(254, 254, 254));
    txtCidadao.setFont(new Font("Dialog", 1, 11));
    txtCidadao.setForeground(new Color(0, 0, 102));
    txtCidadao.setName("ID_FAMILIA"); // NOI18N
    txtCidadao.setOpaque(false);
    txtCidadao.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        txtCidadaoItemStateChanged(evt);
      }
    });
    txtCidadao.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        txtCidadaoActionPerformed(evt);
      }
    });
    txtCidadao.addKeyListener(new KeyAdapter() {
      @Override
      public void keyPressed(KeyEvent evt) {
        txtCidadaoKeyPressed(evt);
      }
    });

    jLabel38.setFont(new Font("Dialog", 0, 11));
    jLabel38.setText("Atendimento:");

    txtAtendimento.setBackground(new Color(254, 254, 254));
    txtAtendimento.setFont(new Font("Dialog", 1, 11));
    txtAtendimento.setForeground(new Color(0, 0, 102));
    txtAtendimento.setName("ID_ATENDIMENTO"); // NOI18N
    txtAtendimento.setOpaque(false);

    GroupLayout pnlCorpoLayout = new GroupLayout(pnlCorpo);
    pnlCorpo.setLayout(pnlCorpoLayout);
    // Horizontally, the labels form one column and the four inputs a second column that stretches
    // from 369 pixels, with the date fixed at 88; both text areas span the full 482-pixel width.
    pnlCorpoLayout.setHorizontalGroup(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCorpoLayout.createSequentialGroup().addContainerGap().add(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 482, Short.MAX_VALUE).add(jScrollPane2, GroupLayout.DEFAULT_SIZE, 482, Short.MAX_VALUE).add(jLabel27).add(jLabel28).add(pnlCorpoLayout.createSequentialGroup().add(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(jLabel25).add(jLabel38).add(jLabel36).add(jLabel37)).addPreferredGap(LayoutStyle.UNRELATED).add(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, txtAtendimento, 0, 369, Short.MAX_VALUE).add(txtData, GroupLayout.PREFERRED_SIZE, 88, GroupLayout.PREFERRED_SIZE).add(GroupLayout.TRAILING, txtFuncionario, 0, 369, Short.MAX_VALUE).add(GroupLayout.TRAILING, txtCidadao, 0, 369, Short.MAX_VALUE)))).addContainerGap()));
    // Vertically, the rows run date, atendimento, professional and citizen, then the problem area
    // at 113 pixels and the providências area at 128, pushed toward the bottom by a stretching top
    // gap.
    pnlCorpoLayout.setVerticalGroup(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, pnlCorpoLayout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(pnlCorpoLayout.createParallelGroup(GroupLayout.BASELINE).add(jLabel25).add(txtData, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(pnlCorpoLayout.createParallelGroup(GroupLayout.BASELINE).add(txtAtendimento, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel38)).addPreferredGap(LayoutStyle.RELATED).add(pnlCorpoLayout.createParallelGroup(GroupLayout.BASELINE).add(txtFuncionario, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel36)).addPreferredGap(LayoutStyle.RELATED).add(pnlCorpoLayout.createParallelGroup(GroupLayout.BASELINE).add(txtCidadao, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(jLabel37)).addPreferredGap(LayoutStyle.UNRELATED).add(jLabel27).addPreferredGap(LayoutStyle.RELATED).add(jScrollPane2, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.UNRELATED).add(jLabel28).addPreferredGap(LayoutStyle.RELATED).add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE).addContainerGap()));

    pnlCentro.add(pnlCorpo, BorderLayout.CENTER);

    add(pnlCentro, BorderLayout.CENTER);

    pnlBaixo.setBackground(new Color(255, 255, 255));

    jSeparator5.setForeground(new Color(0, 0, 153));

    btnSalvar.setBackground(new Color(204, 204, 204));
    btnSalvar.setFont(new Font("Dialog", 0, 11));
    // The mnemonics F, C and O give Alt shortcuts to Salvar & Fechar, Cancelar and Salvar & Novo.
    btnSalvar.setMnemonic('F');
    btnSalvar.setText("Salvar & Fechar");
    btnSalvar.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        btnSalvarActionPerformed(evt);
      }
    });

    btnCancelar.setBackground(new Color(204, 204, 204));
    btnCancelar.setFont(new Font("Dialog", 0, 11));
    btnCancelar.setMnemonic('C');
    btnCancelar.setLabel("Cancelar");
    btnCancelar.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        btnCancelarActionPerformed(evt);
      }
    });

    btnIncluir.setBackground(new Color(204, 204, 204));
    btnIncluir.setFont(new Font("Dialog", 0, 11));
    btnIncluir.setMnemonic('O');
    btnIncluir.setText("Salvar & Novo");
    btnIncluir.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        btnIncluirActionPerformed(evt);
      }
    });

    GroupLayout pnlBaixoLayout = new GroupLayout(pnlBaixo);
    pnlBaixo.setLayout(pnlBaixoLayout);
    // The buttons are laid out left to right in the order Salvar & Novo, Salvar & Fechar and
    // Cancelar, with a stretchable gap on the right.
    pnlBaixoLayout.setHorizontalGroup(pnlBaixoLayout.createParallelGroup(GroupLayout.LEADING).add(jSeparator5, GroupLayout.DEFAULT_SIZE, 502, Short.MAX_VALUE).add(pnlBaixoLayout.createSequentialGroup().addContainerGap().add(btnIncluir).addPreferredGap(LayoutStyle.RELATED).add(btnSalvar).addPreferredGap(LayoutStyle.RELATED).add(btnCancelar, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE).addContainerGap(173, Short.MAX_VALUE)));
    pnlBaixoLayout.setVerticalGroup(pnlBaixoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlBaixoLayout.createSequentialGroup().add(jSeparator5, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(pnlBaixoLayout.createParallelGroup(GroupLayout.BASELINE).add(btnSalvar).add(btnCancelar).add(btnIncluir)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

    add(pnlBaixo, BorderLayout.SOUTH);

  }

  /**
   * Forwarded from the panel's focus listener so that typing starts in the date field.
   */
  private void formFocusGained(FocusEvent evt) {
    txtData.requestFocus();
  }

  /**
   * Saves through the inherited aplicar and, on success, clears the form for another entry while
   * keeping it open.
   */
  private void btnIncluirActionPerformed (ActionEvent evt) {
    if (aplicar()) {
      novoRegistro();
    } else {
      // An error dialog appears only when the base class holds a message; a failed save without
      // one shows nothing here.
      if (getUltimaMsgErro() != null)
        Util.erro("Falha ao salvar.", getUltimaMsgErro());
    }
  }

  /**
   * Closes without saving; fechar still runs both hooks when the componente.Callback is set.
   */
  private void btnCancelarActionPerformed (ActionEvent evt) {
    fechar();
  }

  /**
   * Same as btnIncluirActionPerformed, except that a successful save closes the form through
   * fechar.
   */
  private void btnSalvarActionPerformed (ActionEvent evt) {
    if (aplicar()) {
      fechar();
    } else {
      if (getUltimaMsgErro() != null)
        Util.erro("Falha ao salvar.", getUltimaMsgErro());
    }
  }

  /**
   * The item, action and key listeners on txtFuncionario and txtCidadao all call these empty
   * bodies, so those events do nothing beyond Swing's default handling.
   */
  private void txtFuncionarioItemStateChanged (ItemEvent evt) {
  }

  private void txtFuncionarioActionPerformed (ActionEvent evt) {

  }

  private void txtFuncionarioKeyPressed (KeyEvent evt) {
  }

  private void txtCidadaoItemStateChanged (ItemEvent evt) {
  }

  private void txtCidadaoActionPerformed (ActionEvent evt) {
  }

  private void txtCidadaoKeyPressed (KeyEvent evt) {
  }

}
