// Stand-in for the crypto library's AES-EAX key variant: NONE (no output prefix), PREFIX_A (the key
// id in the standard prefix) or PREFIX_B (the key id in the legacy prefix).
package unnamed;

public final class Variant {
    public static final Variant PREFIX_A = new Variant("TINK");
    public static final Variant PREFIX_B = new Variant("CRUNCHY");
    public static final Variant NONE = new Variant("NO_PREFIX");

    public final String name;

    private Variant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
