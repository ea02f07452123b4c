// Stand-in for the crypto library's AES-CTR-HMAC AEAD key variant: TINK (key id prefix), CRUNCHY
// (legacy prefix) or NO_PREFIX.
package unnamed;

public final class AeadVariant {
    public static final AeadVariant TINK = new AeadVariant("TINK");
    public static final AeadVariant CRUNCHY = new AeadVariant("CRUNCHY");
    public static final AeadVariant NO_PREFIX = new AeadVariant("NO_PREFIX");

    public final String name;

    private AeadVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
