/* Stand-in for the framework's eddydata.sql.Funcao: writes the minimum supported version of a system into VERSAO. */
package eddydata.sql;

import componente.Versao;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class Funcao {

    /** Sets VERSAO.MIN_VERSAO of the system (update, else insert) on the given connection, without committing. */
    public static void setVersaoMinima(Connection transacao, Versao versao, String sistema) {
        try {
            PreparedStatement ps = transacao.prepareStatement("update VERSAO set MIN_VERSAO = ? where SISTEMA = ?");
            try {
                ps.setInt(1, versao.getIntValue());
                ps.setString(2, sistema);
                if (ps.executeUpdate() > 0) {
                    return;
                }
            } finally {
                ps.close();
            }
            ps = transacao.prepareStatement("insert into VERSAO (SISTEMA, MIN_VERSAO) values (?, ?)");
            try {
                ps.setString(1, sistema);
                ps.setInt(2, versao.getIntValue());
                ps.executeUpdate();
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
