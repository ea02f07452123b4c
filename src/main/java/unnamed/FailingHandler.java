/*
 * Singleton error handler whose accept always throws the exception that ErrorFactory builds from
 * its first argument. Loading the class also registers an EventType2 formatter.
 */
package unnamed;

public final class FailingHandler implements ErrorHandler, EventListener2 {
    public static final FailingHandler INSTANCE;

    static {
        INSTANCE = new FailingHandler();
        StringFormatter.register(StringFormatter.wrap(EventType2.class, StringFormatter.limit(2, StringFormatter.wrap(EventType2.class, new EventTypeFactory(1)))));
    }

    @Override
    public final void accept(Object first, Object second) {
        // The second argument is ignored.
        throw ErrorFactory.createException(first);
    }
}
