/*
 * Process-wide application state held in public static fields and nested static holders. These
 * include the version pair, the partner, the loaded properties, the current user, and the unit,
 * exercise and competence; startup and login fill most of them and other code reads them. Also
 * holds date helpers and a lookup of the billing bank id.
 */
package social;

import componente.Acesso;
import componente.Propriedades;
import componente.Util;
import componente.Versao;

import comum.Parceiro;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class Global {

    /**
     * Compared against MIN_VERSAO in the database by Main.rotinasVersao; the application exits
     * when the database requires more.
     */
    public static Versao versao = new Versao(11, 1, 1);
    /**
     * Written into the database by Main.rotinasVersao when the stored minimum is lower.
     */
    public static Versao versaoMinima = new Versao(10, 1, 1);
    public static Parceiro parceiro;
    public static Propriedades propriedades;
    public static boolean administrador;
    public static final String arquivoConfiguracao = "acesso.ini";
    public static final String id_sistema = "SOCIAL";
    /**
     * Stays 0 until login copies the chosen exercise here.
     */
    public static int id_exercicio = 0;
    public static int defaultCity = 1;
    public static String[] configuracao = new String[7];
    public static boolean imprimirPagos;
    public static Integer utilizarBoleto = 0;
    public static String mascaraInscricao = "";
    public static boolean usa_cartao_cidadao;
    public static String entidade;

    public static class Orgao {

	/**
	 * Placeholder until login stores the selected unit id; Main.inicializarGlobal queries with
	 * this value.
	 */
	public static String id = "0000";
    }

    public static class Competencia {

	public static int ano = 0;
	public static byte mes = 0;

	/**
	 * Builds a year-month integer by padding the year to four digits and the month to two. For
	 * example, ano 987 and mes 3 give "0987" + "03", which parses to 98703.
	 */
	public static int obterCompetencia() {
	    DecimalFormat format = new DecimalFormat();
	    format.applyPattern("00");
	    String smes = format.format(mes);
	    format.applyPattern("0000");
	    String sano = format.format(ano);

	    return Integer.parseInt(sano + smes);
	}
    }

    public static class Usuario {

	public static String nome = "";
	public static String login = "";
	/**
	 * Stays -1 until login stores the user's profile.
	 */
	public static int id_perfil = -1;
    }

    public static void atualizaConfiguracao(Acesso acesso) {
    }

    /**
     * Parses the date, then compares each typed field with the parsed calendar. An overflowing
     * value such as day 31 of month 02 rolls into March, so the day and month no longer match and
     * the result is false.
     */
    public static boolean testDate(String dateStr) {
	try {
	    DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
	    Calendar cal = new GregorianCalendar();
	    cal.setTime(df.parse(dateStr));
	    String[] data = dateStr.split("/");
	    String dia = data[0];
	    String mes = data[1];
	    String ano = data[2];

	    if (Integer.parseInt(dia) != cal.get(Calendar.DAY_OF_MONTH)) {
		return false;
	    } else if (Integer.parseInt(mes) != cal.get(Calendar.MONTH) + 1) {
		return false;
	    } else if (Integer.parseInt(ano) != cal.get(Calendar.YEAR)) {
		return false;
	    } else {
		return true;
	    }
	} catch (Exception e) {
	    Util.mensagemErro("Data incorreta!");
	    return false;
	}
    }

    public static String getDate() {
	DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	Date date = new Date();

	return dateFormat.format(date);
    }

    public static String getRodape() {
	return getParceiro().toString();
    }

    /**
     * Falls back to a default partner when startup has not set one.
     */
    public static Parceiro getParceiro() {
	if (parceiro == null) {
	    parceiro = new Parceiro(Parceiro.Parceiria.eddydata);
	}
	return parceiro;
    }

    public static void setParceiro(Parceiro aParceiro) {
	parceiro = aParceiro;
    }

    /**
     * Reads the first row only and returns null when the table has no rows. The statement is
     * closed in the finally block on every path.
     */
    public static Integer getIdBancoBoleto(Connection c) {
	String sql = "select ID_BANCO_BOLETO from IPTU_CONFIGURACAO";
	try {
	    ResultSet rs = c.createStatement().executeQuery(sql);
	    try {
		if (!rs.next()) {
		    return null;
		}
		return rs.getInt(1);
	    } finally {
		rs.getStatement().close();
	    }
	} catch (SQLException ex) {
	    throw new RuntimeException(ex);
	}
    }
}
