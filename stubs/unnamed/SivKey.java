// Stand-in for Tink's AES-SIV key: its parameters, the key material (its target holds the key bytes), the output
// prefix of its ciphertexts and its id (null without one).
package unnamed;

public class SivKey {
    public final SivParameters parameters;
    public final MultiCallbackHolder keyMaterial;
    public final ByteStrings outputPrefix;
    public final Integer idRequirement;

    public SivKey(SivParameters parameters, MultiCallbackHolder keyMaterial, ByteStrings outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyMaterial = keyMaterial;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
