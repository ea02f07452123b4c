// Stand-in for Tink's HMAC key: its parameters, the key material (its target holds the key bytes), the output prefix
// of its tags and its id (null without one).
package unnamed;

public class MacKey {
    public final MacParameters parameters;
    public final MultiCallbackHolder keyMaterial;
    public final ByteStrings outputPrefix;
    public final Integer idRequirement;

    public MacKey(MacParameters parameters, MultiCallbackHolder keyMaterial, ByteStrings outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyMaterial = keyMaterial;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
