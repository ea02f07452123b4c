// Stand-in for the crypto library's AES-GCM key (Tink AesGcmKey) under its shrunk name: parameters, key material,
// output prefix and key id.
package unnamed;

public class GcmKey {
    public final GcmParameters parameters;
    public final ValueHolder keyBytes;
    public final ByteStrings outputPrefix;
    public final Integer idRequirement;

    public GcmKey(GcmParameters parameters, ValueHolder keyBytes, ByteStrings outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
