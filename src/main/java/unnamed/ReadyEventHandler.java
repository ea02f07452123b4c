/*
 * Singleton ErrorHandler whose accept throws the error that ErrorFactory builds from its first
 * argument; class loading first registers a three-level nested ErrorModel formatter.
 */
package unnamed;

public final class ReadyEventHandler implements ErrorHandler {
    public static final ReadyEventHandler INSTANCE = new ReadyEventHandler();

    static {
        StringFormatter.register(StringFormatter.ofType(ErrorModel.class, StringFormatter.nested(3, StringFormatter.ofType(ErrorModel.class, StringFormatter.nested(2, StringFormatter.ofType(ErrorModel.class, new IdentityMapper(1)))))));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ErrorFactory.create(first);
    }
}
