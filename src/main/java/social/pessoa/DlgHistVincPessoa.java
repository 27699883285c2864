package social.pessoa;

import componente.Acesso;

import java.sql.Connection;

import social.imovel.DlgHistVincImovel;

/**
 * Link history of one person: the property history dialog read by person. It is modal, so the
 * caller reads deletedItens once it closes.
 */
public class DlgHistVincPessoa extends DlgHistVincImovel {

    public DlgHistVincPessoa(Acesso acesso, Connection transacao, Integer id_pessoa, String nome) {
        super(acesso, transacao, id_pessoa, nome, "pi.id_pessoa");
        setModal(true);
        setTitle("Histórico de Vínculos com Imóveis");
        jLabel1.setText("Pessoa:");
    }
}
