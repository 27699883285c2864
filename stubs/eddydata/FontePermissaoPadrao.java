/* Stand-in for the framework's permission source: the component names a profile holds, rows of PERFIL_PERMISSAO. */
package eddydata;

import componente.Acesso;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

public class FontePermissaoPadrao {

    private final Acesso acesso;
    private final int id_perfil;

    public FontePermissaoPadrao(Acesso acesso, int id_perfil) {
	this.acesso = acesso;
	this.id_perfil = id_perfil;
    }

    public Set<String> getPermissoes() {
	Set<String> permissoes = new HashSet<String>();
	try {
	    PreparedStatement ps = acesso.getConexao().prepareStatement("select COMPONENTE from PERFIL_PERMISSAO where ID_PERFIL = ?");
	    ps.setInt(1, id_perfil);
	    ResultSet rs = ps.executeQuery();
	    while (rs.next()) {
		permissoes.add(rs.getString(1));
	    }
	    ps.close();
	} catch (SQLException e) {
	    throw new RuntimeException(e);
	}
	return permissoes;
    }
}
