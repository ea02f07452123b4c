// Stand-in for Phenotype's context provider (kind 7): supplies the context its flags are read in once the app sets
// one. Nothing sets it in this app, so reading a flag's context fails (BackClickAction.getPhenotypeContext).
package unnamed;

import android.content.Context;

public final class PhenotypeContextProvider {
    public final byte kind;
    public Context context;

    public PhenotypeContextProvider(byte kind) {
        this.kind = kind;
    }
}
