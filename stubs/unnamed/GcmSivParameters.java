// Stand-in for the renamed AES-GCM-SIV key parameters: key size and output-prefix variant.
package unnamed;

public class GcmSivParameters {
    public int keySizeBytes;
    public GcmSivVariant aesGcmSivParamsVariant;

    // A key needs an id unless its output carries no prefix.
    public boolean hasIdRequirement() {
        return aesGcmSivParamsVariant != GcmSivVariant.NONE;
    }
}
