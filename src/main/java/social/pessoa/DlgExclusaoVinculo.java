/*
 * Dialog that records the end of one person-property link. The constructor keeps the link's key
 * and builds the form. eventoF5 checks the date and then the reason, updates the matching
 * PESSOA_IMOVEL row on the caller's connection and closes, so the connection's commit or rollback
 * stays with the caller.
 */
package social.pessoa;

import componente.Acesso;
import componente.HotkeyDialog;
import componente.Util;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Ends one person-property link: on Ok (F5) it writes the end date and the reason into the
 * PESSOA_IMOVEL row on the given transaction, which the form's next save commits, and sets
 * resultado. Modal, so the caller reads resultado once it closes.
 */
public class DlgExclusaoVinculo extends HotkeyDialog {

    /**
     * Becomes true only when the update changed exactly one row. It stays false when the window is
     * closed without Ok, or when the key matches no row.
     */
    public boolean resultado = false;
    private Connection transacao;
    /**
     * Key values in the order of the update's where clause. The link date is kept as text, and the
     * save parses it with the dd/MM/yyyy pattern, so it must be given in that form.
     */
    private Object[] chave;
    private JTextField txtDtBaixa = new JTextField(Util.hoje(), 10);
    private JTextArea txtMotivo = new JTextArea(4, 30);

    public DlgExclusaoVinculo(Acesso acesso, Connection transacao, Integer id_pessoa, Integer id_imovel, Integer tp_vinculo, String dt_vinculo, String nome, String vinculo) {
        super(null, true);
        this.transacao = transacao;
        this.chave = new Object[]{id_pessoa, id_imovel, tp_vinculo, dt_vinculo};
        setTitle("Exclusão de Vínculo com Imóvel");
        txtDtBaixa.setName("txtDtBaixa");
        txtMotivo.setName("txtMotivo");
        JPanel pnlDados = new JPanel(new GridLayout(0, 1));
        pnlDados.add(new JLabel("Pessoa: " + nome));
        pnlDados.add(new JLabel("Vínculo: " + vinculo));
        JPanel pnlData = new JPanel(new FlowLayout(FlowLayout.LEFT));
        pnlData.add(new JLabel("Término do vínculo:"));
        pnlData.add(txtDtBaixa);
        pnlDados.add(pnlData);
        pnlDados.add(new JLabel("Motivo:"));
        JButton btnOk = new JButton("F5 - Ok");
        btnOk.setName("btnOk");
        btnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                eventoF5();
            }
        });
        JPanel pnlBaixo = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        pnlBaixo.add(btnOk);
        getContentPane().add(pnlDados, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(txtMotivo), BorderLayout.CENTER);
        getContentPane().add(pnlBaixo, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        centralizar();
    }

    @Override
    protected void eventoF5() {
        // The date is checked first, then the reason. After either error message the dialog stays
        // open and nothing is written.
        if (!Util.isDate(txtDtBaixa.getText())) {
            Util.mensagemErro("Data de término inválida!");
        } else if (txtMotivo.getText().trim().length() == 0) {
            Util.mensagemErro("Informe o motivo!");
        } else {
            try {
                SimpleDateFormat br = new SimpleDateFormat("dd/MM/yyyy");
                PreparedStatement ps = transacao.prepareStatement("update PESSOA_IMOVEL set DT_BAIXA = ?, MOTIVO = ?"
                        + " where ID_PESSOA = ? and ID_IMOVEL = ? and TP_VINCULO = ? and DT_VINCULO = ?");
                // Both dates are parsed with the same pattern. If either text fails to parse,
                // including the stored link date, the ParseException goes to the catch below
                // before any update runs.
                ps.setDate(1, new java.sql.Date(br.parse(txtDtBaixa.getText()).getTime()));
                ps.setString(2, txtMotivo.getText().trim());
                ps.setInt(3, (Integer) chave[0]);
                ps.setInt(4, (Integer) chave[1]);
                ps.setInt(5, (Integer) chave[2]);
                ps.setDate(6, new java.sql.Date(br.parse((String) chave[3]).getTime()));
                // Zero matched rows still closes the dialog, but resultado stays false, so the
                // caller can tell that nothing changed.
                resultado = ps.executeUpdate() == 1;
                ps.close();
                // The dialog is disposed only after the update succeeded. On any exception the
                // error is shown and the dialog stays open for another try.
                dispose();
            } catch (Exception e) {
                Util.erro("Falha ao excluir o vínculo.", e);
            }
        }
    }
}
