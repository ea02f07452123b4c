// Stand-in for Tink's ECIES private key (shrunk name b9a): its public key and the secret scalar, held as given.
package unnamed;

public class b9a {
    public final EciesKeyMaterial publicKey;
    public final Object privateValue;

    public b9a(EciesKeyMaterial publicKey, Object privateValue) {
        this.publicKey = publicKey;
        this.privateValue = privateValue;
    }

    public static b9a h(EciesKeyMaterial publicKey, Object privateValue) {
        return new b9a(publicKey, privateValue);
    }
}
