// Stand-in for the renamed AEAD registration of the crypto library: the shared key registry builder.
package unnamed;

public final class AeadRegistration {
    public static final ParamBuilder defaultBuilder = RegistryConfig.keysetRegistry;

    private AeadRegistration() {
    }
}
