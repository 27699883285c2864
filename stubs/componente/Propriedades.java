/* Stand-in for the framework's componente.Propriedades: the key=value settings file (acesso.ini). */
package componente;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class Propriedades extends Properties {

    private final String arquivo;

    public Propriedades(String arquivo) {
        this.arquivo = arquivo;
    }

    /** Loads the file; a missing file leaves the settings empty. */
    public void carregar() throws IOException {
        if (!new File(arquivo).exists()) {
            return;
        }
        InputStream in = new FileInputStream(arquivo);
        try {
            load(in);
        } finally {
            in.close();
        }
    }

    public void salvar() throws IOException {
        OutputStream out = new FileOutputStream(arquivo);
        try {
            store(out, null);
        } finally {
            out.close();
        }
    }
}
