/*
 * Shows the history of links between people and a property, read from PESSOA_IMOVEL joined with
 * PESSOA, in a dialog driven by keyboard and mouse. The constructor stores the key column and id,
 * builds the components, sizes and centers the window, fills the person combo and then loads the
 * list. The person combo and the four ordering radios each call fillItemTable, which rebuilds the
 * list text and two Hashtables keyed by list position. The motivos table feeds the read-only text
 * area when the selection changes, and the chaves table feeds the delete run by the Delete key.
 * After a delete the combo and list are rebuilt, and deletedItens is set to true.
 */
package social.imovel;

import componente.Acesso;
import componente.HotkeyDialog;
import componente.Util;

import eddydata.sql.Valor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * The bottom button and eventoF3 close the dialog by disposing it. The list reads every row whose
 * chave column equals id_imovel, optionally narrowed to one person.
 */
public class DlgHistVincImovel extends HotkeyDialog {
    

    /**
     * Holds the radios so that at most one is selected at a time. fillItemTable tests the four
     * ordering radios in turn to choose its ORDER BY.
     */
    private ButtonGroup Group;
    private JButton btnVoltar;
    protected JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JPanel jPanel2;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSeparator jSeparator3;
    private JLabel labTitulo;
    private JLabel labTitulo1;
    private JList listItens;
    private JPanel pnlCorpo;
    private JRadioButton rbDtBaixa;
    private JRadioButton rbDtVinculo;
    private JRadioButton rbPessoa;
    private JRadioButton rbVinculo;
    private JRadioButton rdMotorista4;
    private JTextField txtImovel;
    private JTextArea txtMotivo;
    private JComboBox txtPessoa;
        /**
         * Compared with the chave column in both queries, so it holds a person id when chave is
         * pi.id_pessoa.
         */
        private Integer id_imovel;
        /**
         * Only shown in the read-only txtImovel field.
         */
        private String imovel;
    // PESSOA_IMOVEL column the history is read by: pi.id_imovel, or pi.id_pessoa in DlgHistVincPessoa
    private String chave;

    /**
     * Must run before fillCombos and fillItemTable, which read txtPessoa and the radios. The size
     * chosen by pack at the end is replaced by centralizar_form in the constructor.
     */
    private void initComponents() {
        Group = new ButtonGroup();
        rdMotorista4 = new JRadioButton();
        jPanel2 = new JPanel();
        jPanel4 = new JPanel();
        btnVoltar = new JButton();
        jSeparator3 = new JSeparator();
        pnlCorpo = new JPanel();
        labTitulo = new JLabel();
        labTitulo1 = new JLabel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel4 = new JLabel();
        txtImovel = new JTextField();
        txtPessoa = new JComboBox();
        rbVinculo = new JRadioButton();
        rbDtVinculo = new JRadioButton();
        rbDtBaixa = new JRadioButton();
        rbPessoa = new JRadioButton();
        jLabel5 = new JLabel();
        jScrollPane1 = new JScrollPane();
        listItens = new JList();
        jLabel3 = new JLabel();
        jScrollPane2 = new JScrollPane();
        txtMotivo = new JTextArea();

        Group.add(rdMotorista4);
        rdMotorista4.setText("Marca");
        rdMotorista4.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Hist\u00f3rico de V\u00ednculos com Im\u00f3vel");
        // Whenever the dialog itself gains focus, focus is handed on to the person combo, the
        // first field of the keyboard path.
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                formFocusGained(evt);
            }
        });

        jPanel2.setPreferredSize(new Dimension(100, 50));
        jPanel4.setBackground(new Color(237, 237, 237));
        jPanel4.setOpaque(false);
        btnVoltar.setFont(new Font("Bitstream Vera Sans", 0, 11));
        btnVoltar.setMnemonic('O');
        btnVoltar.setText("F3 - Voltar");
        btnVoltar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnVoltarActionPerformed(evt);
            }
        });

        jSeparator3.setBackground(new Color(238, 238, 238));
        jSeparator3.setForeground(new Color(183, 206, 228));
        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel4Layout.createSequentialGroup().add(jPanel4Layout.createParallelGroup(GroupLayout.LEADING).add(jSeparator3, GroupLayout.DEFAULT_SIZE, 453, Short.MAX_VALUE).add(jPanel4Layout.createSequentialGroup().add(12, 12, 12).add(btnVoltar))).addContainerGap()));
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel4Layout.createSequentialGroup().add(jSeparator3, GroupLayout.PREFERRED_SIZE, 6, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(btnVoltar).addContainerGap()));
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel2Layout.createSequentialGroup().add(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // The button strip sits at the bottom (SOUTH) and pnlCorpo fills the center.
        getContentPane().add(jPanel2, BorderLayout.SOUTH);

        pnlCorpo.setBackground(new Color(255, 255, 255));
        labTitulo.setFont(new Font("Bitstream Vera Sans", 1, 12));
        labTitulo.setText("HIST\u00c3\u0093RICO DE V\u00c3\u008dNCULOS");
        labTitulo1.setFont(new Font("Dialog", 1, 14));
        labTitulo1.setIcon(new ImageIcon(getClass().getResource("/img/icon_pending.gif")));
        jLabel1.setFont(new Font("Dialog", 0, 10));
        jLabel1.setText("Im\u00c3\u00b3vel:");
        jLabel2.setFont(new Font("Dialog", 0, 10));
        jLabel2.setText("Pessoa:");
        jLabel4.setFont(new Font("Dialog", 0, 10));
        jLabel4.setText("Ordena\u00c3\u00a7\u00c3\u00a3o:");
        // Read-only; the constructor fills it with the imovel text after loading the data.
        txtImovel.setEditable(false);
        txtImovel.setFont(new Font("Dialog", 0, 10));
        txtImovel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtImovelActionPerformed(evt);
            }
        });

        txtPessoa.setFont(new Font("Dialog", 1, 11));
        // Choosing a person reloads the list with that filter. Index 0, the -1 entry added by
        // fillCombos, removes the filter.
        txtPessoa.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtPessoaActionPerformed(evt);
            }
        });
        txtPessoa.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtPessoaKeyPressed(evt);
            }
        });

        Group.add(rbVinculo);
        rbVinculo.setFont(new Font("Dialog", 0, 10));
        // Selected by default, so the first load orders by tp_vinculo and then name.
        rbVinculo.setSelected(true);
        rbVinculo.setText("V\u00c3\u00adnculo");
        rbVinculo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rbVinculoActionPerformed(evt);
            }
        });
        rbVinculo.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                rbVinculoKeyPressed(evt);
            }
        });

        Group.add(rbDtVinculo);
        rbDtVinculo.setFont(new Font("Dialog", 0, 10));
        rbDtVinculo.setText("In\u00c3\u00adcio do V\u00c3\u00adnculo");
        rbDtVinculo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rbDtVinculoActionPerformed(evt);
            }
        });
        rbDtVinculo.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                rbDtVinculoKeyPressed(evt);
            }
        });

        Group.add(rbDtBaixa);
        rbDtBaixa.setFont(new Font("Dialog", 0, 10));
        rbDtBaixa.setText("T\u00c3\u00a9rmino do V\u00c3\u00adnculo");
        rbDtBaixa.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rbDtBaixaActionPerformed(evt);
            }
        });
        rbDtBaixa.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                rbDtBaixaKeyPressed(evt);
            }
        });

        Group.add(rbPessoa);
        rbPessoa.setFont(new Font("Dialog", 0, 10));
        rbPessoa.setText("Pessoa");
        rbPessoa.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rbPessoaActionPerformed(evt);
            }
        });
        rbPessoa.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                rbPessoaKeyPressed(evt);
            }
        });

        jLabel5.setFont(new Font("Dialog", 0, 10));
        jLabel5.setText("Hist\u00c3\u00b3rico");
        listItens.setFont(new Font("Dialog", 0, 11));
        // Each selection change shows the motivo stored for that list position.
        listItens.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                listItensValueChanged(evt);
            }
        });
        listItens.addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseMoved(MouseEvent evt) {
                listItensMouseMoved(evt);
            }
        });
        listItens.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                listItensKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(listItens);
        jLabel3.setFont(new Font("Dialog", 0, 11));
        jLabel3.setText("Motivo:");
        txtMotivo.setColumns(20);
        // Only shows the stored motivo; nothing typed here is saved.
        txtMotivo.setEditable(false);
        txtMotivo.setRows(5);
        jScrollPane2.setViewportView(txtMotivo);
        GroupLayout pnlCorpoLayout = new GroupLayout(pnlCorpo);
        pnlCorpo.setLayout(pnlCorpoLayout);
        pnlCorpoLayout.setHorizontalGroup(
            pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, pnlCorpoLayout.createSequentialGroup().addContainerGap().add(pnlCorpoLayout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, jScrollPane2, GroupLayout.DEFAULT_SIZE, 441, Short.MAX_VALUE).add(GroupLayout.LEADING, jScrollPane1, GroupLayout.DEFAULT_SIZE, 441, Short.MAX_VALUE).add(GroupLayout.LEADING, pnlCorpoLayout.createSequentialGroup().add(labTitulo).addPreferredGap(LayoutStyle.RELATED, 228, Short.MAX_VALUE).add(labTitulo1, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)).add(GroupLayout.LEADING, pnlCorpoLayout.createSequentialGroup().add(pnlCorpoLayout.createParallelGroup(GroupLayout.TRAILING).add(jLabel1).add(jLabel2)).addPreferredGap(LayoutStyle.RELATED).add(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(txtImovel, GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE).add(txtPessoa, 0, 392, Short.MAX_VALUE))).add(GroupLayout.LEADING, pnlCorpoLayout.createSequentialGroup().add(jLabel4).add(4, 4, 4).add(rbVinculo).addPreferredGap(LayoutStyle.RELATED).add(rbDtVinculo).addPreferredGap(LayoutStyle.RELATED).add(rbDtBaixa).addPreferredGap(LayoutStyle.RELATED).add(rbPessoa)).add(GroupLayout.LEADING, jLabel5).add(GroupLayout.LEADING, jLabel3)).addContainerGap()));
        pnlCorpoLayout.setVerticalGroup(
            pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING).add(pnlCorpoLayout.createSequentialGroup().addContainerGap().add(pnlCorpoLayout.createParallelGroup(GroupLayout.LEADING, false).add(labTitulo1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(labTitulo, GroupLayout.DEFAULT_SIZE, 26, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.RELATED).add(pnlCorpoLayout.createParallelGroup(GroupLayout.BASELINE).add(jLabel1).add(txtImovel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(pnlCorpoLayout.createParallelGroup(GroupLayout.BASELINE).add(jLabel2).add(txtPessoa, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(pnlCorpoLayout.createParallelGroup(GroupLayout.BASELINE).add(jLabel4).add(rbVinculo, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE).add(rbDtVinculo, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE).add(rbDtBaixa, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE).add(rbPessoa, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(jLabel5).addPreferredGap(LayoutStyle.RELATED).add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 106, Short.MAX_VALUE).addPreferredGap(LayoutStyle.RELATED).add(jLabel3).addPreferredGap(LayoutStyle.RELATED).add(jScrollPane2, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE).add(22, 22, 22)));
        getContentPane().add(pnlCorpo, BorderLayout.CENTER);
        pack();
    }

    private void btnVoltarActionPerformed(ActionEvent evt) {
        eventoF3();
    }

    private void txtImovelActionPerformed(ActionEvent evt) {
        
    }

    /**
     * Each radio's action reloads the list, because fillItemTable reads which radio is selected to
     * pick the ordering.
     */
    private void rbVinculoActionPerformed(ActionEvent evt) {
        fillItemTable();
    }

    private void rbDtVinculoActionPerformed(ActionEvent evt) {
        fillItemTable();
    }

    private void rbDtBaixaActionPerformed(ActionEvent evt) {
        fillItemTable();
    }

    private void rbPessoaActionPerformed(ActionEvent evt) {
        fillItemTable();
    }

    private void txtPessoaActionPerformed(ActionEvent evt) {
        fillItemTable();
    }

    private void listItensMouseMoved(MouseEvent evt) {
        
    }

    private void listItensValueChanged(ListSelectionEvent evt) {
        // motivos only has keys for rows whose motivo is not null. Rows without a motivo, and an
        // index of -1 when nothing is selected, get null, which empties the text area.
        txtMotivo.setText((String) motivos.get(listItens.getSelectedIndex()));
    }

    /**
     * Delete removes the selected entry once confirmed. Up on the first row sends focus back to the
     * ordering radios.
     */
    private void listItensKeyPressed(KeyEvent evt) {
        // Delete key removes the selected history entry after confirmation
        if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
            // With nothing selected, Delete does nothing and shows no prompt.
            if (listItens.getSelectedIndex() != -1) {
                if (Util.confirmado("Deseja apagar entrada hist\u00ef\u00bf\u00bdrica? Essa opera\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdo n\u00ef\u00bf\u00bdo poder\u00ef\u00bf\u00bd ser recuperada!")) {
                    // chaves is keyed by list index, so the selected index leads straight to the key
                    // columns of that row.
                    Object aux[] = chaves.get(listItens.getSelectedIndex());
                    // A row is matched by four columns: person, property, link type and start
                    // date. The first three are bare numbers, and aux[3] was already quoted when
                    // fillItemTable stored it. For example, aux {12, 40, 2, quoted date} gives
                    // "id_pessoa=12 and id_imovel=40 and tp_vinculo=2 and dt_vinculo=" followed by
                    // the quoted date.
                    String sql = "delete from pessoa_imovel where  id_pessoa=" + aux[0] + " and id_imovel=" + aux[1] + " and tp_vinculo=" + aux[2] + " and dt_vinculo=" + aux[3];
                    // Runs through acesso on the same Connection that the queries here read from.
                    acesso.executarUpdate(transaction, sql);
                    // Rebuilds the person combo, since the deleted row may have been the only link
                    // of that person. Rebuilding leaves the first entry, the -1 one, selected, so
                    // the reload below lists every person again.
                    fillCombos();
                    // The list must be reloaded after any delete: motivos and chaves keys are positions
                    // in the old list, and they no longer match once a row is gone.
                    fillItemTable();
                    // Public flag that stays true once any entry has been deleted while the dialog
                    // is open.
                    deletedItens = true;
                }
            }
        } else if (evt.getKeyCode() == KeyEvent.VK_UP && listItens.getSelectedIndex() == 0) {
            // Leaving the top of the list always lands on the first radio, whichever ordering is
            // selected.
            rbVinculo.requestFocus();
        }
    }

    private void txtPessoaKeyPressed(KeyEvent evt) {
        // Down only leaves the combo while its popup is closed, so the arrow still moves through an
        // open popup. Enter always moves on to the radios.
        if ((evt.getKeyCode() == KeyEvent.VK_DOWN && txtPessoa.isPopupVisible() == false) || evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Moves focus along the keyboard path from the combo to the ordering radios.
            rbVinculo.requestFocus();
        }
    }

    /**
     * The ordering radios form a row for the arrow keys. Left/right move between them, down enters
     * the list on its first row, up returns to the person combo. Enter selects the focused radio
     * and reloads.
     */
    private void rbVinculoKeyPressed(KeyEvent evt) {
        // The first radio in the row has no Left case; Right moves to the next radio.
        int code = evt.getKeyCode();
        if (code == KeyEvent.VK_RIGHT) {
            rbDtVinculo.requestFocus();
        } else if (code == KeyEvent.VK_DOWN) {
            listItens.requestFocus();
            // On an empty list there is no row 0 to select. Any exception is swallowed so that
            // focus still moves into the list.
            try {
                listItens.setSelectedIndex(0);
            } catch (Exception ex) {
            }
        } else if (code == KeyEvent.VK_UP) {
            txtPessoa.requestFocus();
        } else if (code == KeyEvent.VK_ENTER) {
            // setSelected fires no ActionEvent, so the list is reloaded here explicitly with the
            // new ordering.
            rbVinculo.setSelected(true);
            fillItemTable();
        }
    }

    private void rbDtVinculoKeyPressed(KeyEvent evt) {
        int code = evt.getKeyCode();
        if (code == KeyEvent.VK_RIGHT) {
            rbDtBaixa.requestFocus();
        } else if (code == KeyEvent.VK_DOWN) {
            listItens.requestFocus();
            try {
                listItens.setSelectedIndex(0);
            } catch (Exception ex) {
            }
        } else if (code == KeyEvent.VK_UP) {
            txtPessoa.requestFocus();
        } else if (code == KeyEvent.VK_ENTER) {
            rbDtVinculo.setSelected(true);
            fillItemTable();
        } else if (code == KeyEvent.VK_LEFT) {
            rbVinculo.requestFocus();
        }
    }

    private void rbDtBaixaKeyPressed(KeyEvent evt) {
        int code = evt.getKeyCode();
        if (code == KeyEvent.VK_RIGHT) {
            rbPessoa.requestFocus();
        } else if (code == KeyEvent.VK_DOWN) {
            listItens.requestFocus();
            try {
                listItens.setSelectedIndex(0);
            } catch (Exception ex) {
            }
        } else if (code == KeyEvent.VK_UP) {
            txtPessoa.requestFocus();
        } else if (code == KeyEvent.VK_ENTER) {
            rbDtBaixa.setSelected(true);
            fillItemTable();
        } else if (code == KeyEvent.VK_LEFT) {
            rbDtVinculo.requestFocus();
        }
    }

    private void rbPessoaKeyPressed(KeyEvent evt) {
        int code = evt.getKeyCode();
        // The last radio in the row has no Right case; Left moves back to rbDtBaixa.
        if (code == KeyEvent.VK_DOWN) {
            listItens.requestFocus();
            try {
                listItens.setSelectedIndex(0);
            } catch (Exception ex) {
            }
        } else if (code == KeyEvent.VK_UP) {
            txtPessoa.requestFocus();
        } else if (code == KeyEvent.VK_ENTER) {
            rbPessoa.setSelected(true);
            fillItemTable();
        } else if (code == KeyEvent.VK_LEFT) {
            rbDtBaixa.requestFocus();
        }
    }

    /**
     * Called through the focus listener registered in initComponents.
     */
    private void formFocusGained(FocusEvent evt) {
        txtPessoa.requestFocus();
    }



    /**
     * Disposing closes the window; btnVoltar calls this method.
     */
    protected void eventoF3() {
        dispose();
    }
    public boolean resultado = false;
        /**
         * Runs the delete; all reads go directly through transaction.
         */
        private Acesso acesso;
    private Connection transaction;
        /**
         * Text of each list row, in the same order as the keys of motivos and chaves.
         */
        private Vector<String> listItem = new Vector<String>();
    // list index -> motivo of the entry
    private Hashtable motivos = new Hashtable();
    // list index -> key columns of the entry (id_pessoa, id_imovel, tp_vinculo, quoted dt_vinculo)
    private Hashtable<Integer, Object[]> chaves = new Hashtable<Integer, Object[]>();
    public boolean deletedItens = false;

    /**
     * Reads the history by property, with pi.id_imovel as the key column.
     */
    public DlgHistVincImovel(Acesso acesso, Connection transaction, Integer id_imovel, String imovel) {
        this(acesso, transaction, id_imovel, imovel, "pi.id_imovel");
    }

    /**
     * Reads the history by chave (a PESSOA_IMOVEL column) equal to id_imovel. Read by person, each
     * entry also names its property.
     */
    protected DlgHistVincImovel(Acesso acesso, Connection transaction, Integer id_imovel, String imovel, String chave) {
        // The fields must be set before fillCombos and fillItemTable, since both build their WHERE
        // clause from chave and id_imovel.
        this.chave = chave;
        this.id_imovel = id_imovel;
        this.imovel = imovel;
        this.acesso = acesso;
        this.transaction = transaction;
        // Builds the components first; the fill calls below use txtPessoa and the radios.
        initComponents();
        centralizar_form();
        fillCombos();
        // Runs after fillCombos, because the person filter reads the selected combo index.
        fillItemTable();
        txtImovel.setText(imovel);
    	txtPessoa.requestFocus();
    }
    
    private void fillCombos(){
        // Clears the combo first, so that calling this again after a delete leaves no duplicate
        // entries.
        txtPessoa.removeAllItems();
        Valor v1 = new Valor();
        // The -1 entry always sits at index 0. fillItemTable checks for an index above 0, not for
        // this value, when deciding whether to filter by person.
        v1.setValor(-1);
        v1.setAlias("Todos");
        txtPessoa.addItem(v1);
        // Reads the people linked by the chave column. "order by 3" sorts the combo by p.nome.
        String sql = "select distinct(pi.id_pessoa), p.tp_pessoa, p.nome,  p.cpf_cnpj, p.dt_nascimento, pi.dt_vinculo, pi.dt_baixa  from pessoa_imovel pi  inner join pessoa p on pi.id_pessoa=p.id_pessoa  where " + chave + "=" + id_imovel + " order by 3";
        try{
            ResultSet qry = transaction.createStatement().executeQuery(sql);
            while (qry.next()){
                Valor v = new Valor();
                // The value of each entry is id_pessoa, which fillItemTable uses as the person
                // filter.
                v.setValor(qry.getInt(1));
                // tp_pessoa 0 shows a CPF mask followed by the birth date. Any other value shows a
                // CNPJ mask. A null cpf_cnpj shows an empty number after the prefix.
                v.setAlias(qry.getString(3) + (qry.getInt(2) == 0 ? ", CPF: " + (qry.getObject(4) == null ? "" : Util.mascarar("###.###.###-##",qry.getString(4))) + ", Dt. Nasc: " + Util.parseSqlToBrDate(qry.getString(5)):", CNPJ: " + (qry.getObject(4) == null ? "" : Util.mascarar("##.###.###/####-##",qry.getString(4)))));
                txtPessoa.addItem(v);
            }
            qry.getStatement().close();
        }catch(Exception ex){
            // On any failure the stack trace is printed and the combo keeps the entries added so
            // far, including the -1 entry.
            ex.printStackTrace();
        }
    }
    
    /**
     * Rebuilds the list text, motivos and chaves together, so that entry i in each belongs to the
     * same row.
     */
    private void fillItemTable(){
        // All three are cleared together, so a row's index in listItem matches its key in motivos
        // and chaves.
        listItem.clear();
        motivos.clear();
        chaves.clear();
        String order = null;
        // The numbers are select-list positions: 1 is tp_vinculo, 3 is nome, 6 is dt_vinculo, 7 is
        // dt_baixa. Each date or type ordering breaks ties by name, and the person ordering breaks
        // ties by link type.
        if (rbVinculo.isSelected()) order = "1, 3";
        else if (rbDtBaixa.isSelected()) order = "7,3";
        else if (rbDtVinculo.isSelected()) order = "6,3";
        else if (rbPessoa.isSelected()) order = "3,1";
        // Columns 9 and 10 feed the delete key. Column 11 is the property address: the street name
        // plus ", " and then the number. When the LEFT JOIN finds no street, the null name makes
        // the whole concatenation null, and coalesce turns it into an empty string. For example,
        // street "Rua A" with number 10 gives "Rua A, 10", and no street gives just "10".
        String sql = "select pi.tp_vinculo, p.tp_pessoa,  p.nome,  p.cpf_cnpj,  p.dt_nascimento,  pi.dt_vinculo,  pi.dt_baixa,  pi.motivo,  pi.id_pessoa,  pi.id_imovel,"
                + " (select coalesce(l.nome || ', ', '') || i.nr_imovel from imovel i left join logradouro l on l.id_logradouro=i.id_logradouro and l.id_cidade=i.id_cidade where i.id_imovel=pi.id_imovel)"
                + " from pessoa_imovel pi inner join pessoa p on pi.id_pessoa=p.id_pessoa where " + chave + "=" + id_imovel + (txtPessoa.getSelectedIndex() > 0 ? " and p.id_pessoa=" + ((Valor) txtPessoa.getSelectedItem()).getValor(): "") + " order by " + order;
        try{
            ResultSet qry = transaction.createStatement().executeQuery(sql);
            while (qry.next()){
                String label = null;
                // tp_vinculo 0 to 6 picks the prefix of the entry. Any other value leaves label
                // unset.
                switch (qry.getInt(1)) {
                    case 0:
                        label = "Domic\u00ef\u00bf\u00bdlio: ";
                        break;
                    case 1:
                        label = "Trabalho: ";
                        break;
                    case 2:
                        label = "Propriet\u00ef\u00bf\u00bdrio: ";
                        break;
                    case 3:
                        label = "Compromiss\u00ef\u00bf\u00bdrio: ";
                        break;
                    case 4:
                        label = "Estudo: ";
                        break;
                    case 5:
                        label = "Locat\u00ef\u00bf\u00bdrio: ";
                        break;
                    case 6:
                        label = "Possuidor: ";
                        break;
                    default:
                        break;
                }
                // listItem.size() before this row is added equals the index the row will have in
                // the list, so the maps and the list stay aligned.
                if (qry.getObject(8) != null) motivos.put(listItem.size(), qry.getString(8));
                Object aux[] = new Object[4];
                // Ids are read as Long and tp_vinculo as Integer. aux[3] is quoted here so that
                // the delete can concatenate it directly.
                aux[0] = qry.getLong(9);
                aux[1] = qry.getLong(10);
                aux[2] = qry.getInt(1);
                aux[3] = Util.quotarStr(qry.getString(6));
                chaves.put(listItem.size(), aux);
                // As in the combo, the birth date only follows a CPF. After "==" comes the link
                // start, and after "->" comes the end, or "ATUAL" while dt_baixa is null.
                listItem.add(label + (chave.equals("pi.id_pessoa") ? qry.getString(11) + ", " : "") + qry.getString(3) + (qry.getInt(2) == 0 ? ", CPF: " + (qry.getObject(4) == null ? "" : Util.mascarar("###.###.###-##",qry.getString(4))) + ", Dt. Nasc: " + Util.parseSqlToBrDate(qry.getString(5)):", CNPJ: " + (qry.getObject(4) == null ? "" : Util.mascarar("##.###.###/####-##",qry.getString(4)))) + " == " + Util.parseSqlToBrDate(qry.getDate(6)) + " -> " + (qry.getObject(7) != null ? Util.parseSqlToBrDate(qry.getDate(7)) : "ATUAL"));
            }
            qry.getStatement().close();
        }catch(Exception ex){
            // Errors are printed, and the rows read before the failure are still shown.
            ex.printStackTrace();
        }
        // Hands the rebuilt Vector to the list, replacing its previous contents.
        listItens.setListData(listItem);
    }
    
    /**
     * Disposes the dialog, as eventoF3 does.
     */
    private void fechar(){
        dispose();
    }
    /**
     * Fixes the size at 750x500 and centers it with integer division. For example, on a 1366x768
     * screen, x = (1366 - 750) / 2 = 308 and y = (768 - 500) / 2 = 134.
     */
    public void centralizar_form() {
        setSize(750, 500);
        Dimension dimension = getToolkit().getScreenSize();
        int x = (int) (dimension.getWidth() - getSize().getWidth()) / 2;
        int y = (int) (dimension.getHeight() - getSize().getHeight()) / 2;
        setLocation(x, y);
    }
    
}
