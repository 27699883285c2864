/*
 * Application entry point. It sends stderr to a log file, validates the registration, loads the
 * properties and shows a splash screen whose callback opens the login window. The login is an
 * anonymous Login2 subclass whose hooks run the jar updates, fill CorpoLogin and enforce the
 * database version rules. On login, the hooks copy the user, unit and exercise into Global and
 * open FrmPrincipal. aposInstanciar creates the CorpoLogin panel that the other hooks use, and
 * aposConectar creates the updater that aposLogar later checks.
 */
package social;

import componente.Acesso;
import componente.Callback;
import componente.InfoComponente;
import componente.Propriedades;
import componente.Util;

import comum.Parceiro;
import comum.basedados.AtualizarEstruturaBd;

import eddydata.atualizador.AtualizacaoBd;
import eddydata.atualizador.Atualizador;
import eddydata.modelo.Login2;
import eddydata.modelo.Splash;
import eddydata.modelo.abstrato.ModeloAtualizarEstruturaBdAbstrato;
import eddydata.registro.Registro;
import eddydata.registro.RegistroException;
import eddydata.sql.Funcao;

import ireport_lib.Info;

import java.awt.Color;
import java.awt.Insets;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.UIManager;

public class Main {

    /**
     * Sets defaultCity, and ComboGlobal.padraoCidade that the address code reads, from the row for
     * Global.Orgao.id. The LEFT JOIN still returns a row when the city is missing. With no row,
     * the previous value stays.
     */
    public static void inicializarGlobal(Connection c) throws SQLException {
	String sql = " SELECT U.ID_CIDADE, C.UF, C.NOME AS CIDADE  "
			+ "FROM CONTABIL_ORGAO U LEFT JOIN CIDADE C ON C.ID_CIDADE = U.ID_CIDADE "
			+ "WHERE U.ID_ORGAO = " + Util.quotarStr(Global.Orgao.id);
	// The unit id is inserted as a literal through Util.quotarStr.
	ResultSet rs = c.createStatement().executeQuery(sql);
	try {
	    if (rs.next()) {
		social.imovel.ComboGlobal.padraoCidade = Global.defaultCity = rs.getInt(1);
	    }
	} finally {
	    rs.getStatement().close();
	}
    }

    public static void exibirLogin(final Propriedades propriedades) {
	ModeloAtualizarEstruturaBdAbstrato atualizarEstruturaBd = new ModeloAtualizarEstruturaBdAbstrato() {

	    @Override
	    public void atualizar(Acesso acesso) {
		try {
		    new AtualizarEstruturaBd(acesso);
		} catch (Exception e) {
		    Util.mensagemErro(e.getMessage());
		}
	    }
	};
	new Login2("Eddydata Social", propriedades, Global.id_sistema, Global.versao, Global.versaoMinima, atualizarEstruturaBd) {

	    private CorpoLogin corpoLogin;
	    private Atualizador atualizador;

	    // Registers one AtualizacaoBd per jar, each tagged with an application id and a version.
	    // These are the application jar, the shared component jar, the tax library and the report
	    // libraries. Update failures are swallowed, so login goes on with the current files.
	    private void atualizar(Acesso acesso) {
		atualizador = new Atualizador(acesso, Global.versao);
		AtualizacaoBd upt = new AtualizacaoBd(atualizador.getTransacao(), "SOCIAL", "./social.jar", Global.versao.getIntValue());
		atualizador.addAtualizacao(upt);
		upt = new AtualizacaoBd(atualizador.getTransacao(), InfoComponente.getId_aplicativo(), "./lib/componente.jar", InfoComponente.getVersaoComponente().getIntValue());
		atualizador.addAtualizacao(upt);
		upt = new AtualizacaoBd(atualizador.getTransacao(), "SOCIAL", "./lib/comum_tributario.jar", Global.versao.getIntValue());
		atualizador.addAtualizacao(upt);

		//Atualiza libs do ireport
		Integer versao_ireport = null;
		String idIREPORT = "IREPORT";
		try {
		    // Probes for the report library class; when it is missing, the report jars are
		    // registered with version -1.
		    ClassLoader.getSystemClassLoader().loadClass("ireport_lib.Info");
		    versao_ireport = Info.getVersaoIReport().getIntValue();
		} catch (ClassNotFoundException ex) {
		    versao_ireport = -1;
		}
		upt = new AtualizacaoBd(atualizador.getTransacao(), idIREPORT, "./lib/ireport_lib.jar", versao_ireport);
		atualizador.addAtualizacao(upt);
		upt = new AtualizacaoBd(atualizador.getTransacao(), idIREPORT, "./lib/barbecue-1.5-beta1.jar", versao_ireport);
		atualizador.addAtualizacao(upt);
		upt = new AtualizacaoBd(atualizador.getTransacao(), idIREPORT, "./lib/commons-beanutils-1.8.0.jar", versao_ireport);
		atualizador.addAtualizacao(upt);
		upt = new AtualizacaoBd(atualizador.getTransacao(), idIREPORT, "./lib/commons-collections-3.2.1.jar", versao_ireport);
		atualizador.addAtualizacao(upt);
		upt = new AtualizacaoBd(atualizador.getTransacao(), idIREPORT, "./lib/commons-digester-1.7.jar", versao_ireport);
		atualizador.addAtualizacao(upt);
		upt = new AtualizacaoBd(atualizador.getTransacao(), idIREPORT, "./lib/commons-javaflow-20060411.jar", versao_ireport);
		atualizador.addAtualizacao(upt);
		upt = new AtualizacaoBd(atualizador.getTransacao(), idIREPORT, "./lib/commons-logging-1.1.jar", versao_ireport);
		atualizador.addAtualizacao(upt);
		upt = new AtualizacaoBd(atualizador.getTransacao(), idIREPORT, "./lib/iText-2.1.0.jar", versao_ireport);
		atualizador.addAtualizacao(upt);
		upt = new AtualizacaoBd(atualizador.getTransacao(), idIREPORT, "./lib/jasperreports-3.6.0.jar", versao_ireport);
		atualizador.addAtualizacao(upt);
		upt = new AtualizacaoBd(atualizador.getTransacao(), idIREPORT, "./lib/jcommon-1.0.15.jar", versao_ireport);
		atualizador.addAtualizacao(upt);
		upt = new AtualizacaoBd(atualizador.getTransacao(), idIREPORT, "./lib/jdt-compiler-3.1.1.jar", versao_ireport);
		atualizador.addAtualizacao(upt);
		upt = new AtualizacaoBd(atualizador.getTransacao(), idIREPORT, "./lib/jfreechart-1.0.12.jar", versao_ireport);
		atualizador.addAtualizacao(upt);
		upt = new AtualizacaoBd(atualizador.getTransacao(), idIREPORT, "./lib/poi-3.2-FINAL-20081019.jar", versao_ireport);
		atualizador.addAtualizacao(upt);
		try {
		    atualizador.atualizar();
		} catch (FileNotFoundException ex) {
		} catch (SQLException ex) {
		} catch (IOException ex) {
		}
	    }

	    @Override
	    public void aposConectar(Acesso acesso, Connection transacao) {
		// Updates run first, then the combos are filled, then the version rules are checked, all
		// on the same connection.
		atualizar(acesso);
		corpoLogin.preencherCombos(transacao);
		Main.rotinasVersao(transacao);
		super.iniciarAnimacao();
	    }

	    @Override
	    public boolean permitirLogar() {
		// The unit is checked before the exercise, so only one alert shows at a time.
		if (corpoLogin.getOrgao() == null) {
		    Util.mensagemAlerta("Selecione uma Unidade!");
		    return false;
		} else if (corpoLogin.getExercicio() == null) {
		    Util.mensagemAlerta("Selecione um exercicío!");
		    return false;
		} else {
		    return true;
		}
	    }

	    @Override
	    protected void aposInstanciar() {
		// Created before the superclass hook runs, because every other hook dereferences
		// corpoLogin.
		corpoLogin = new CorpoLogin(this);
		this.setExtra(corpoLogin);
		corpoLogin.setVisible(true);
		// Grows the window by the panel's height, then pack recomputes the final size from the
		// layouts.
		this.setSize(this.getWidth(), this.getHeight() + corpoLogin.getHeight());
		pack();
		super.aposInstanciar();
	    }

	    @Override
	    public void aposLogar(Acesso acesso, Connection c, int id_usuario, int id_perfil) {
		// The web update check runs on its own thread so the main form opens without waiting. It
		// uses the atualizador created in aposConectar.
		new Thread() {

		    @Override
		    public void run() {
			try {
			    if (atualizador.possuiAtualizacaoWeb() && Util.confirmado("Existe uma nova versão do sistema disponível na Web! Deseja atualizar agora?")) {
				atualizador.atualizarViaWeb();
			    }
			} catch (Exception ex) {
			    ex.printStackTrace();
			}
		    }
		}.start();
		corpoLogin.salvarPropriedades();
		// A profile id of zero or less marks an administrator.
		Global.administrador = (id_perfil <= 0);
		Global.Usuario.id_perfil = id_perfil;
		// Takes the unit id that CorpoLogin's combo handler last set on this login.
		Global.Orgao.id = getId_orgao();
		// The cast matches the Integer values stored in the exercise combo; permitirLogar has
		// already refused a null exercise.
		Global.id_exercicio = (Integer) corpoLogin.getExercicio();
		String sql = "select NOME, LOGIN from USUARIO where ID_USUARIO = " + id_usuario;
		try {
		    ResultSet rs = c.createStatement().executeQuery(sql);
		    // The result of next is not checked, so a missing user row surfaces as an SQLException
		    // wrapped below.
		    rs.next();
		    Global.Usuario.nome = rs.getString(1);
		    Global.Usuario.login = rs.getString(2);
		    rs.getStatement().close();
		    // Must run after Global.Orgao.id is set above, because its query filters on that id.
		    Main.inicializarGlobal(c);
		} catch (SQLException ex) {
		    throw new RuntimeException(ex);
		}
		FrmPrincipal principal = new FrmPrincipal(acesso);
		principal.setVisible(true);
	    }
	};
    }

    /**
     * Reads the minimum version recorded for SOCIAL. If it exceeds this build's version, the user
     * is alerted and the process exits with status 109. If the stored minimum is lower than
     * Global.versaoMinima, or no row exists, the minimum is raised and committed. With no row,
     * versaoMinima stays 0, so the write always happens.
     */
    private static void rotinasVersao(Connection transacao) {
	int versaoMinima = 0;
	// Se a versão do banco de dados hospedado com ele for superior a
	// versão do sistema, imediatamente o sistema será terminado.
	try {
	    String sql = "select MIN_VERSAO "
			    + "from VERSAO "
			    + "where SISTEMA = " + Util.quotarStr("SOCIAL");
	    ResultSet qry = transacao.createStatement().executeQuery(sql);
	    if (qry.next()) {
		versaoMinima = qry.getInt(1);
		if (versaoMinima > Global.versao.getIntValue()) {
		    Util.mensagemAlerta("O sistema esta desatualizado! Atualize antes de prosseguir.\n"
				    + "Versão mínima suportada: " + versaoMinima
				    + "\nVersão atual: " + Global.versao.getVersao());
		    System.exit(109);
		}
	    }
	    qry.getStatement().close();
	} catch (Exception e) {
	    throw new RuntimeException("Falha ao verificar versao minima.", e);
	}
	if (versaoMinima < Global.versaoMinima.getIntValue()) {
	    Funcao.setVersaoMinima(transacao, Global.versaoMinima, "SOCIAL");
	    try {
		transacao.commit();
	    } catch (SQLException ex) {
		ex.printStackTrace();
	    }
	}
    }

    /**
     * @param args
     *            the command line arguments
     */
    public static void main(String[] args) {
	// UI defaults are set before any Swing component is created, so every tabbed pane picks them
	// up.
	UIManager.put("TabbedPane.selected", Color.white);
	UIManager.put("TabbedPane.contentBorderInsets", new Insets(1, 1, 1, 1));
	try {
	    // Opened in append mode. Every later stderr write goes to this file and is also echoed to
	    // stdout. If the file cannot be opened, stderr is left unchanged.
	    FileOutputStream fos = new FileOutputStream(new File("./errorlog.txt"), true);

	    System.setErr(new PrintStream(fos) {

		@Override
		public void write(byte[] buf, int off, int len) {
		    super.write(buf, off, len);
		    System.out.write(buf, off, len);
		}
	    });
	} catch (FileNotFoundException ex) {
	    ex.printStackTrace();
	}
	try {
	    Registro reg = new Registro(862015, "social", 19);
	    Global.entidade = reg.getNomeEntidade();
	    // The partner is chosen by using the registry's partner id as an index into the Parceiria
	    // constants.
	    Global.setParceiro(new Parceiro(Parceiro.Parceiria.values()[reg.getIdParceiro()]));
	} catch (RegistroException ex) {
	    Util.mensagemErro("Falha no registro do sistema.\n\n"
			    + "Causa: '" + ex.getMessage() + "'");
	    // Exits with status 0 after a registration failure.
	    System.exit(0);
	}
	final Propriedades propriedades = new Propriedades(Global.arquivoConfiguracao);
	try {
	    // A load failure is only printed, and startup continues with whatever the Propriedades
	    // object holds.
	    propriedades.carregar();
	} catch (IOException ex) {
	    ex.printStackTrace();
	}
	Global.propriedades = propriedades;
	Callback aposExibirSplash = new Callback() {

	    @Override
	    public void acao() {
		Main.exibirLogin(propriedades);
	    }
	};
	String caminhoSplash;
	// verifica o parceiro para add uma imagem na splash
	switch (Global.getParceiro().getParceiria()) {
	    case inSystem:
		caminhoSplash = "/img/splash_insystem.jpg";
		break;
	    default:
		caminhoSplash = "/img/splash.jpg";
	}
	// instancia a splash
	Splash splash = new Splash(caminhoSplash, 3000, aposExibirSplash);
	splash.setVisible(true);
    }
}
