// Stand-in for the crypto library's key parameters base: whether keys made with them carry an id
// that ciphertexts are prefixed with.
package unnamed;

public abstract class Parameters {
    public abstract boolean hasIdRequirement();
}
