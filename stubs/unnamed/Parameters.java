// Stand-in for the crypto library's key parameters base (DeferrableBase is its other name): whether
// keys made with them carry an id that ciphertexts are prefixed with.
package unnamed;

public abstract class Parameters extends DeferrableBase {
    public abstract boolean hasIdRequirement();
}
