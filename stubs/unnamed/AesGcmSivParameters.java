// Stand-in for the renamed AES-GCM-SIV key format of the crypto library: key size and output-prefix variant.
package unnamed;

public class AesGcmSivParameters extends DeferrableBase {
    public int keySizeBytes;
    public Object variant;
}
