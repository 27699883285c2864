/* Stand-in for the framework's componente.Versao: a major.minor.release version, also as one comparable int. */
package componente;

public class Versao {

    private final int maior, menor, revisao;

    public Versao(int maior, int menor, int revisao) {
        this.maior = maior;
        this.menor = menor;
        this.revisao = revisao;
    }

    /** "11.1.1" */
    public String getVersao() {
        return maior + "." + menor + "." + revisao;
    }

    /** maior*10000 + menor*100 + revisao (11.1.1 = 110101); stored in VERSAO.MIN_VERSAO. */
    public int getIntValue() {
        return maior * 10000 + menor * 100 + revisao;
    }
}
