/* Stand-in for the framework's splash window: shows a classpath image for a time, then runs the callback once. */
package eddydata.modelo;

import componente.Callback;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.Timer;

public class Splash extends JWindow {

    public Splash(String imagem, int milissegundos, final Callback aposExibir) {
	URL url = getClass().getResource(imagem);
	getContentPane().add(new JLabel(url == null ? null : new ImageIcon(url)));
	pack();
	setLocationRelativeTo(null);
	Timer timer = new Timer(milissegundos, new ActionListener() {

	    public void actionPerformed(ActionEvent e) {
		dispose();
		aposExibir.acao();
	    }
	});
	timer.setRepeats(false);
	timer.start();
    }
}
