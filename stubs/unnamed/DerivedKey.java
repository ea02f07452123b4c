// Stand-in for the primitive that the crypto library's constructor function makes from a symmetric
// key: the raw key bytes and the output prefix it writes before its output.
package unnamed;

public final class DerivedKey {
    public final byte[] key;
    public final Object outputPrefix;

    public DerivedKey(byte[] key, Object outputPrefix) {
        this.key = key.clone();
        this.outputPrefix = outputPrefix;
    }
}
