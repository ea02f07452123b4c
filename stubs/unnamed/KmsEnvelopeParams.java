// Stand-in for the renamed KMS envelope AEAD key format of the crypto library: the data-encryption key size.
package unnamed;

public class KmsEnvelopeParams extends DeferrableBase {
    public int keySizeBytes;
}
