package social.imovel;

import componente.HotkeyDialog;
import componente.Util;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Modal lookup shared by the city, street and profession searches: a name filter (Enter
 * searches), the list of matches and Ok (F5, Enter or a double click on the list). buscar shows
 * the dialog and, once it is closed, passes the chosen item, or null, to escolher before it
 * returns.
 */
public abstract class DlgBusca extends HotkeyDialog {

    private Connection transacao;
    private String sql;
    private JTextField txtBusca = new JTextField();
    private JList lstResultado = new JList();
    private Object escolhido;

    /**
     * sql selects the rows whose name matches its single ? (an upper-case LIKE pattern); condExtra,
     * when not empty, is joined to it with AND before the ordering.
     */
    protected DlgBusca(Window owner, Connection transacao, String sql, String condExtra, String ordem, String titulo) {
        super(owner, true);
        this.transacao = transacao;
        this.sql = sql + (condExtra == null || condExtra.trim().length() == 0 ? "" : " and " + condExtra) + " order by " + ordem;
        setTitle(titulo);
        txtBusca.setName("txtBusca");
        lstResultado.setName("lstResultado");
        JButton btnOk = new JButton("F5 - Ok");
        btnOk.setName("btnOk");
        JPanel pnlBusca = new JPanel(new BorderLayout(5, 5));
        pnlBusca.add(new JLabel("Busca:"), BorderLayout.WEST);
        pnlBusca.add(txtBusca, BorderLayout.CENTER);
        JPanel pnlBaixo = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        pnlBaixo.add(btnOk);
        getContentPane().add(pnlBusca, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(lstResultado), BorderLayout.CENTER);
        getContentPane().add(pnlBaixo, BorderLayout.SOUTH);
        txtBusca.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pesquisar();
            }
        });
        btnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                eventoF5();
            }
        });
        lstResultado.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    eventoF5();
                }
            }
        });
        lstResultado.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    eventoF5();
                }
            }
        });
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(500, 400);
        setLocationRelativeTo(owner);
    }

    /** The item of one result row; its toString is the text the list shows. */
    protected abstract Object ler(ResultSet rs) throws SQLException;

    /** Receives the chosen item, or null when the dialog was closed without a choice. */
    protected abstract void escolher(Object item);

    public void buscar(String texto) {
        txtBusca.setText(texto);
        pesquisar();
        setVisible(true);
        escolher(escolhido);
    }

    private void pesquisar() {
        Vector<Object> itens = new Vector<Object>();
        try {
            PreparedStatement ps = transacao.prepareStatement(sql);
            ps.setString(1, "%" + txtBusca.getText().trim().toUpperCase() + "%");
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                itens.add(ler(rs));
            }
            ps.close();
        } catch (SQLException e) {
            Util.erro("Falha na busca.", e);
        }
        lstResultado.setListData(itens);
        lstResultado.setSelectedIndex(itens.isEmpty() ? -1 : 0);
    }

    @Override
    protected void eventoF5() {
        escolhido = lstResultado.getSelectedValue();
        dispose();
    }
}
