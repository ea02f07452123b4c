// Stand-in for the crypto library's AES-GCM parameters (Tink AesGcmParameters) under its shrunk name: key size and
// output prefix variant; every variant but NO_PREFIX needs a key id.
package unnamed;

public class GcmParameters {
    public final int keySizeBytes;
    public final GcmVariant variant;

    public GcmParameters(int keySizeBytes, GcmVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    public boolean hasIdRequirement() {
        return variant != GcmVariant.NO_PREFIX;
    }
}
