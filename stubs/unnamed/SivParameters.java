// Stand-in for Tink's AES-SIV parameters: the key size in bytes and the output prefix variant; a key of any variant
// other than NO_PREFIX needs an id.
package unnamed;

public class SivParameters {
    public final int keySizeBytes;
    public final OutputPrefixTypeProto variant;

    public SivParameters(int keySizeBytes, OutputPrefixTypeProto variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    public boolean isDeferred() {
        return variant != OutputPrefixTypeProto.NO_PREFIX;
    }
}
