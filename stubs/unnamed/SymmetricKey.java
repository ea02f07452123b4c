// Stand-in for a renamed symmetric key of the crypto library: its secret bytes and the output
// prefix its ciphertexts or tags start with.
package unnamed;

public class SymmetricKey extends KeyMaterial {
    public final Secret keyData;
    public final Object outputPrefix;

    public SymmetricKey(byte[] keyBytes, ByteStrings outputPrefix) {
        this.keyData = new Secret(ByteStrings.copyFrom(keyBytes));
        this.outputPrefix = outputPrefix;
    }

    // The key's secret bytes (held as ByteStrings).
    public static final class Secret {
        public final Object bytes;

        public Secret(Object bytes) {
            this.bytes = bytes;
        }
    }
}
