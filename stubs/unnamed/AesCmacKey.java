// Stand-in for the renamed AES-CMAC parameters of the crypto library: key size, tag size and output-prefix variant.
package unnamed;

public class AesCmacKey extends DeferrableBase {
    public final int keySize;
    public final int tagSize;
    public final NameKey variant;

    public AesCmacKey(Integer keySize, Integer tagSize, NameKey variant) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.variant = variant;
    }

    public boolean hasIdRequirement() {
        return variant != NameKey.NO_PREFIX;
    }
}
