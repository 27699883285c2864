package social.pessoa;

import eddydata.modelo.tabela.EddyTableModel;

import java.awt.Window;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Person / company search of the person form's Vínculos tab: only persons with a PESSOA_IMOVEL
 * link matching condExtra are listed, and each one carries the address of that link's property.
 * buscar shows the dialog modally (unless a single match was already chosen) and the callback has
 * run when it returns.
 */
public class DlgBuscaPessoaEndereco extends DlgBuscaPessoa {

    private String condLink;

    public DlgBuscaPessoaEndereco(Window owner, Connection transacao, Callback callback, String condExtra, String titulo) {
        super(transacao, callback, "exists (select 1 from PESSOA_IMOVEL PI where PI.ID_PESSOA = p.ID_PESSOA and " + condExtra + ")", titulo);
        this.condLink = condExtra;
    }

    @Override
    public void buscar(String descricao, Integer buscarPor) {
        super.buscar(descricao, buscarPor);
        setVisible(true);
    }

    @Override
    protected void aposLinhaSerInserida(EddyTableModel.Row linha, Pessoa p) {
        try {
            PreparedStatement ps = transacao.prepareStatement("select C.UF, I.ID_CIDADE, I.ID_BAIRRO, I.ID_LOGRADOURO, I.NR_IMOVEL, I.CEP, I.PONTO_REFERENCIA, I.COMPLEMENTO\n"
                    + "from PESSOA_IMOVEL PI inner join IMOVEL I on I.ID_IMOVEL = PI.ID_IMOVEL\n"
                    + "inner join CIDADE C on C.ID_CIDADE = I.ID_CIDADE\n"
                    + "where PI.ID_PESSOA = ? and " + condLink);
            ps.setInt(1, p.getId_pessoa());
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                p.uf = rs.getString(1);
                p.id_cidade = (Integer) rs.getObject(2);
                p.id_bairro = (Integer) rs.getObject(3);
                p.id_logradouro = (Integer) rs.getObject(4);
                p.nr_imovel = rs.getInt(5);
                p.cep = rs.getString(6);
                p.ponto_referencia = rs.getString(7);
                p.complemento = rs.getString(8);
            }
            ps.close();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
