// Stand-in for the crypto library's key variant: how a ciphertext is prefixed (TINK with the key id,
// CRUNCHY in the legacy form, NO_PREFIX, also named RAW, with nothing).
package unnamed;

public final class OutputPrefixTypeProto {
    public static final OutputPrefixTypeProto TINK = new OutputPrefixTypeProto("TINK");
    public static final OutputPrefixTypeProto CRUNCHY = new OutputPrefixTypeProto("CRUNCHY");
    public static final OutputPrefixTypeProto NO_PREFIX = new OutputPrefixTypeProto("NO_PREFIX");
    public static final OutputPrefixTypeProto RAW = NO_PREFIX;

    public final String name;

    public OutputPrefixTypeProto(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
