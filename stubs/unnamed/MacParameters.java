// Stand-in for Tink's HMAC parameters: the key size in bytes and the output prefix variant; a key of any variant
// other than NO_PREFIX needs an id.
package unnamed;

public class MacParameters {
    public final int keySize;
    public final PrefixType variant;

    public MacParameters(int keySize, PrefixType variant) {
        this.keySize = keySize;
        this.variant = variant;
    }

    public boolean hasIdRequirement() {
        return variant != PrefixType.NO_PREFIX;
    }
}
