package social.pessoa;

import java.sql.Connection;

/**
 * Called by ReligiaoCad and ProfissaoCad after a commit to refresh the person form's religion and
 * profession lists. PessoaCad reads both lists from the database each time it opens (and no form
 * can be open beside those registers), so there is no shared list to refresh.
 */
public class ConstantsPerson {

    public static void fillcmbReligion(Connection transacao) {
    }

    public static void fillcmbProfession(Connection transacao) {
    }
}
