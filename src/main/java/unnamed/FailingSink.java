/*
 * Shared singleton used both as an error listener and as an encoder; each path throws the
 * exception that ExceptionFactory builds from the value.
 */
package unnamed;

public final class FailingSink implements PairListener, EventListener2 {
    public static final FailingSink INSTANCE = new FailingSink();

    @Override
    public final void onError(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }

    static {
        // Runs once at class load and registers a formatter chain built from ConfigFactory(1) with
        // indexes 2 and 3.
        StringFormatter.register(StringFormatter.bind(RegisteredType.class, StringFormatter.mapIndex(3, StringFormatter.bind(RegisteredType.class, StringFormatter.mapIndex(2, StringFormatter.bind(RegisteredType.class, new ConfigFactory(1)))))));
    }

    /** As an encoder (TypeTag registers it): the value is refused the same way. */
    @Override
    public final void accept(Object value, Object context) {
        onError(value, context);
    }
}
