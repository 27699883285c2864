/* Stand-in for the framework's calculator window: digits, + - × ÷, = and C; closing only hides it. */
package eddydata.calculadora;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Interface extends JFrame implements ActionListener {

    private final JTextField txtVisor = new JTextField("0");
    private final DecimalFormat formato = new DecimalFormat("0.##########");
    private double acumulado;
    private String operador = "";
    private boolean novoNumero = true;

    public Interface() {
	super("Calculadora");
	setDefaultCloseOperation(HIDE_ON_CLOSE);
	txtVisor.setName("txtVisor");
	txtVisor.setEditable(false);
	txtVisor.setHorizontalAlignment(JTextField.RIGHT);
	txtVisor.setFont(new Font("Dialog", Font.BOLD, 16));
	JPanel teclas = new JPanel(new GridLayout(4, 4, 2, 2));
	for (String t : new String[]{"7", "8", "9", "÷", "4", "5", "6", "×", "1", "2", "3", "-", "C", "0", "=", "+"}) {
	    JButton b = new JButton(t);
	    b.addActionListener(this);
	    teclas.add(b);
	}
	getContentPane().add(txtVisor, BorderLayout.NORTH);
	getContentPane().add(teclas, BorderLayout.CENTER);
	setSize(220, 240);
    }

    public void actionPerformed(ActionEvent e) {
	String t = e.getActionCommand();
	if (Character.isDigit(t.charAt(0))) {
	    txtVisor.setText(novoNumero ? t : txtVisor.getText() + t);
	    novoNumero = false;
	} else if (t.equals("C")) {
	    acumulado = 0;
	    operador = "";
	    novoNumero = true;
	    txtVisor.setText("0");
	} else {
	    if (!novoNumero || operador.length() == 0) {
		calcular();
	    }
	    operador = t.equals("=") ? "" : t;
	    novoNumero = true;
	}
    }

    private void calcular() {
	double valor;
	try {
	    valor = formato.parse(txtVisor.getText()).doubleValue();
	} catch (ParseException ex) {
	    valor = 0;
	}
	if (operador.equals("+")) {
	    acumulado += valor;
	} else if (operador.equals("-")) {
	    acumulado -= valor;
	} else if (operador.equals("×")) {
	    acumulado *= valor;
	} else if (operador.equals("÷")) {
	    acumulado /= valor;
	} else {
	    acumulado = valor;
	}
	txtVisor.setText(formato.format(acumulado));
    }
}
