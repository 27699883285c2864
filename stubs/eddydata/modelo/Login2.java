/* Stand-in for the framework's login window: connects with acesso.ini, updates the schema, then checks LOGIN/SENHA against USUARIO. */
package eddydata.modelo;

import componente.Acesso;
import componente.Propriedades;
import componente.Util;
import componente.Versao;

import eddydata.modelo.abstrato.ModeloAtualizarEstruturaBdAbstrato;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class Login2 extends JFrame {

    private final Propriedades propriedades;
    private final JTextField txtUsuario = new JTextField(15);
    private final JPasswordField txtSenha = new JPasswordField(15);
    private final JButton btnEntrar = new JButton("Entrar");
    private final JPanel pnlExtra = new JPanel(new BorderLayout());
    private Acesso acesso;
    private String id_orgao;

    public Login2(String titulo, Propriedades propriedades, String idSistema, Versao versao, Versao versaoMinima, ModeloAtualizarEstruturaBdAbstrato atualizarEstruturaBd) {
	super(titulo);
	this.propriedades = propriedades;
	setDefaultCloseOperation(EXIT_ON_CLOSE);
	txtUsuario.setName("txtUsuario");
	txtSenha.setName("txtSenha");
	btnEntrar.setName("btnEntrar");
	JPanel campos = new JPanel(new GridLayout(4, 1, 2, 2));
	campos.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
	campos.add(new JLabel("Usuário:"));
	campos.add(txtUsuario);
	campos.add(new JLabel("Senha:"));
	campos.add(txtSenha);
	JPanel botoes = new JPanel();
	botoes.add(btnEntrar);
	getContentPane().add(campos, BorderLayout.NORTH);
	getContentPane().add(pnlExtra, BorderLayout.CENTER);
	getContentPane().add(botoes, BorderLayout.SOUTH);
	getRootPane().setDefaultButton(btnEntrar);
	btnEntrar.addActionListener(new ActionListener() {

	    public void actionPerformed(ActionEvent e) {
		entrar();
	    }
	});
	// The fields stay disabled until the connection is ready (iniciarAnimacao).
	txtUsuario.setEnabled(false);
	txtSenha.setEnabled(false);
	btnEntrar.setEnabled(false);
	pack();
	aposInstanciar();
	setLocationRelativeTo(null);
	setVisible(true);
	try {
	    acesso = new Acesso(propriedades);
	    Connection transacao = acesso.novaTransacao();
	    try {
		atualizarEstruturaBd.atualizar(acesso);
		aposConectar(acesso, transacao);
	    } finally {
		transacao.close();
	    }
	} catch (Exception e) {
	    Util.erro("Falha ao conectar ao banco de dados.", e);
	}
    }

    protected void aposInstanciar() {
    }

    public void aposConectar(Acesso acesso, Connection transacao) {
	iniciarAnimacao();
    }

    public boolean permitirLogar() {
	return true;
    }

    public void aposLogar(Acesso acesso, Connection conexao, int id_usuario, int id_perfil) {
    }

    protected void iniciarAnimacao() {
	txtUsuario.setEnabled(true);
	txtSenha.setEnabled(true);
	btnEntrar.setEnabled(true);
	txtUsuario.requestFocus();
    }

    protected void setExtra(Component extra) {
	pnlExtra.add(extra, BorderLayout.CENTER);
    }

    public Propriedades getPropriedades() {
	return propriedades;
    }

    public void setId_orgao(String id_orgao) {
	this.id_orgao = id_orgao;
    }

    public String getId_orgao() {
	return id_orgao;
    }

    private void entrar() {
	if (!permitirLogar()) {
	    return;
	}
	try {
	    Connection conexao = acesso.getConexao();
	    PreparedStatement ps = conexao.prepareStatement("select ID_USUARIO, ID_PERFIL from USUARIO where upper(LOGIN) = upper(?) and SENHA = ?");
	    ps.setString(1, txtUsuario.getText());
	    ps.setString(2, new String(txtSenha.getPassword()));
	    ResultSet rs = ps.executeQuery();
	    boolean achou = rs.next();
	    int id_usuario = achou ? rs.getInt(1) : 0;
	    int id_perfil = achou ? rs.getInt(2) : 0;
	    ps.close();
	    if (!achou) {
		Util.mensagemAlerta("Usuário ou senha inválidos!");
		txtSenha.setText("");
		txtSenha.requestFocus();
		return;
	    }
	    aposLogar(acesso, conexao, id_usuario, id_perfil);
	    dispose();
	} catch (SQLException e) {
	    Util.erro("Falha ao verificar o usuário.", e);
	}
    }
}
