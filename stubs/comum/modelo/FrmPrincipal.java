/* Stand-in for the framework's main-window base: a top panel, a body that shows the dashboard or one form, and the callback forms call when they close. */
package comum.modelo;

import componente.Callback;

import comum.Parceiro;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class FrmPrincipal extends JFrame {

    protected JPanel pnlTopo = new JPanel();
    protected Callback callback = new Callback() {

	public void acao() {
	    exibirCorpoPadrao();
	}
    };
    private final String titulo;
    private JPanel corpo;
    private JPanel corpoPadrao;

    public FrmPrincipal(Parceiro parceiro, String titulo) {
	super(titulo);
	this.titulo = titulo;
	JLabel lblTitulo = new JLabel(titulo);
	lblTitulo.setFont(new Font("Dialog", Font.BOLD, 14));
	pnlTopo.add(lblTitulo);
	getContentPane().add(pnlTopo, BorderLayout.NORTH);
    }

    public void setCorpo(JPanel corpo) {
	this.corpo = corpo;
    }

    public void setCorpoPadrao(JPanel corpoPadrao) {
	this.corpoPadrao = corpoPadrao;
    }

    public void exibirCorpoPadrao() {
	trocarCorpo(corpoPadrao);
	setTitle(titulo);
    }

    public void exibirPanel(JPanel p, String janela) {
	trocarCorpo(p);
	setTitle(titulo + " - " + janela);
    }

    private void trocarCorpo(JPanel p) {
	corpo.removeAll();
	corpo.add(p, BorderLayout.CENTER);
	corpo.revalidate();
	corpo.repaint();
    }

    public void centralizar() {
	setLocationRelativeTo(null);
    }
}
