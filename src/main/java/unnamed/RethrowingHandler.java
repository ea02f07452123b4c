/*
 * Listener whose accept always throws the exception ExceptionFactory builds from the value,
 * ignoring the second argument.
 */
package unnamed;

/**
 * A handler that throws for every value it is given.
 */
public final class RethrowingHandler implements EventListener2 {

    public static final RethrowingHandler INSTANCE = new RethrowingHandler();

    static {
        // Registered once at class load, built inside out: ArgumentFactory(1) is attached to
        // Annotated and then wrapped at depths 2 to 5, each attached again.
        EncoderRegistry.register(
                EncoderRegistry.attach(Annotated.class, EncoderRegistry.withDepth(5,
                EncoderRegistry.attach(Annotated.class, EncoderRegistry.withDepth(4,
                EncoderRegistry.attach(Annotated.class, EncoderRegistry.withDepth(3,
                EncoderRegistry.attach(Annotated.class, EncoderRegistry.withDepth(2,
                EncoderRegistry.attach(Annotated.class, new ArgumentFactory(1)))))))))));
    }

    @Override
    public final void accept(Object value, Object other) {
        throw ExceptionFactory.create(value);
    }
}
