/* Stand-in for the framework's partner (reseller) of a licence; it only chooses the splash image. */
package comum;

public class Parceiro {

    public enum Parceiria { eddydata, inSystem }

    private final Parceiria parceiria;

    public Parceiro(Parceiria parceiria) {
	this.parceiria = parceiria;
    }

    public Parceiria getParceiria() {
	return parceiria;
    }
}
