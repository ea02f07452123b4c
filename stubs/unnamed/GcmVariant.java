// Stand-in for the crypto library's AES-GCM output prefix variant (Tink AesGcmParameters.Variant) under its shrunk name.
package unnamed;

public final class GcmVariant {
    public static final GcmVariant NO_PREFIX = new GcmVariant("NO_PREFIX");
    public static final GcmVariant ID_PREFIX = new GcmVariant("TINK");
    public static final GcmVariant LEGACY_PREFIX = new GcmVariant("CRUNCHY");

    public final String name;

    public GcmVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
