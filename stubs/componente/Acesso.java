/* Stand-in for the framework's componente.Acesso: the PostgreSQL connection (settings from acesso.ini) and its query helpers. */
package componente;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class Acesso {

    private final String url, usuario, senha;
    private final Connection conexao;

    /** Reads servidor, porta, banco, usuario, senha and opens the shared connection (autocommit on). */
    public Acesso(Propriedades p) {
        url = "jdbc:postgresql://" + p.getProperty("servidor", "localhost") + ":" + p.getProperty("porta", "5432")
                + "/" + p.getProperty("banco") + "?stringtype=unspecified";
        usuario = p.getProperty("usuario");
        senha = p.getProperty("senha");
        conexao = novaConexao();
    }

    private Connection novaConexao() {
        try {
            return DriverManager.getConnection(url, usuario, senha);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /** The shared long-lived connection, autocommit on. */
    public Connection getConexao() {
        return conexao;
    }

    /** A new connection with autocommit off; the caller commits, rolls back and closes it. */
    public Connection novaTransacao() {
        Connection c = novaConexao();
        try {
            c.setAutoCommit(false);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return c;
    }

    /** Runs a SELECT on the shared connection and returns all its rows in memory. */
    public EddyDataSource.Query newQuery(String sql) {
        try {
            Statement st = conexao.createStatement();
            try {
                return new EddyDataSource.Query(st.executeQuery(sql));
            } finally {
                st.close();
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs DML on the given connection without committing; returns the number of rows affected. */
    public int executarUpdate(Connection transacao, String sql) {
        try {
            Statement st = transacao.createStatement();
            try {
                return st.executeUpdate(sql);
            } finally {
                st.close();
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs DML on the shared (autocommit) connection. */
    public void executarSQL(String sql) {
        executarUpdate(conexao, sql);
    }

    /** select count(*) from tabela where condicao */
    public int nItens(String tabela, String condicao) {
        EddyDataSource.Query q = newQuery("select count(*) from " + tabela
                + (condicao == null || condicao.trim().length() == 0 ? "" : " where " + condicao));
        q.next();
        return q.getInt(1);
    }

    /** Every row of the SELECT as an array of JDBC objects. */
    public Vector<Object[]> getVector(String sql) {
        return new Vector<Object[]>(newQuery(sql).linhas);
    }

    /** The first column of the first row as text, or null when there is no row. */
    public String getPrimeiroValorStr(Connection transacao, String sql) {
        try {
            Statement st = (transacao == null ? conexao : transacao).createStatement();
            try {
                ResultSet rs = st.executeQuery(sql);
                return rs.next() ? rs.getString(1) : null;
            } finally {
                st.close();
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public void desconectar() {
        try {
            conexao.close();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
