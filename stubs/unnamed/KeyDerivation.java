// Stand-in for the Tink key manager step that turns a renamed key (parameters + key bytes) into its primitive:
// here the primitive is the key's own bytes.
package unnamed;

public final class KeyDerivation {
    public static Object derive(ResultHolder3 key) {
        return key.payload.toByteArray();
    }
}
