/*
 * Singleton ErrorHandler whose accept throws the error that ErrorFactory builds from its first
 * argument; class loading registers an EventType2 formatter.
 */
package unnamed;

public final class FailingConsumer3 implements ErrorHandler, EventListener2 {
    public static final FailingConsumer3 INSTANCE = new FailingConsumer3();

    static {
        StringFormatter.register(StringFormatter.ofClass(EventType2.class, new EventTypeFactory(1)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ErrorFactory.create(first);
    }
}
