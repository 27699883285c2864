/* Stand-in for the framework's licence check: there is no licence here, so it always refuses. */
package eddydata.registro;

public class Registro {

    public Registro(int id, String sistema, int versao) throws RegistroException {
	throw new RegistroException("Sistema sem licença de uso.");
    }

    // Never reached: the constructor always refuses.
    public String getNomeEntidade() {
	throw new IllegalStateException();
    }

    public int getIdParceiro() {
	throw new IllegalStateException();
    }
}
