package unnamed;

/**
 * A handler that throws for every value it is given.
 */
public final class IdentityThrowHandler implements EventListener2 {

    public static final IdentityThrowHandler INSTANCE =
        new IdentityThrowHandler();

    static {
        // Registers an encoder for RegisteredType when this class is first loaded.
        EncoderRegistry.register(EncoderRegistry.forType(
                RegisteredType.class,
                    new ConfigFactory(1)));
    }

    @Override
    public final void accept(Object value, Object other) {
        // Always throws; other is not used.
        throw ExceptionFactory.create(value);
    }
}
