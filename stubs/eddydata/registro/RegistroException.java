/* Stand-in for the framework's registration failure: the reason the licence check refused. */
package eddydata.registro;

public class RegistroException extends Exception {

    public RegistroException(String mensagem) {
	super(mensagem);
    }
}
