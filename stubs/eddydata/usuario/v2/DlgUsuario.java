/* Stand-in for the framework's users-and-permissions dialog: a modal list of the USUARIO rows. */
package eddydata.usuario.v2;

import componente.Acesso;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Loads every USUARIO row, ordered by name, into a read-only table during construction; a failing
 * query ends construction with a RuntimeException.
 */
public class DlgUsuario extends JDialog {

    public DlgUsuario(Frame owner, Acesso acesso, Set<String> permissao, String sistema, int id_perfil, String id_orgao, String login) {
	super(owner, "Usuários e permissões", true);
	setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	DefaultTableModel modelo = new DefaultTableModel(new Object[]{"Código", "Nome", "Login", "Perfil"}, 0) {

	    @Override
	    public boolean isCellEditable(int linha, int coluna) {
		return false;
	    }
	};
	try {
	    Statement st = acesso.getConexao().createStatement();
	    ResultSet rs = st.executeQuery("select ID_USUARIO, NOME, LOGIN, ID_PERFIL from USUARIO order by NOME");
	    while (rs.next()) {
		modelo.addRow(new Object[]{rs.getInt(1), rs.getString(2), rs.getString(3), rs.getInt(4)});
	    }
	    st.close();
	} catch (SQLException e) {
	    throw new RuntimeException(e);
	}
	JTable tabela = new JTable(modelo);
	tabela.setName("tblUsuario");
	getContentPane().add(new JScrollPane(tabela), BorderLayout.CENTER);
	setSize(500, 300);
	setLocationRelativeTo(owner);
    }
}
