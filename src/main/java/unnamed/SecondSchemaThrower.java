/*
 * A singleton that refuses every value by throwing the exception ExceptionFactory builds from it.
 * It does this both as an ErrorHandler and as an EventListener2. The static block runs a
 * StringFormatter binding chain over EventType2 once, when the class loads.
 */
package unnamed;

public final class SecondSchemaThrower implements ErrorHandler, EventListener2 {
    public static final SecondSchemaThrower INSTANCE = new SecondSchemaThrower();

    static {
        StringFormatter.finish(StringFormatter.bindType(EventType2.class, StringFormatter.bindIndex(4, StringFormatter.bindType(EventType2.class, StringFormatter.bindIndex(3, StringFormatter.bindType(EventType2.class, StringFormatter.bindIndex(2, StringFormatter.bindType(EventType2.class, new EventTypeFactory(1)))))))));
    }

    @Override // unnamed.ErrorHandler
    public final void handle(Object obj, Object obj2) {
        throw ExceptionFactory.newException(obj);
    }

    /** As an encoder (TypeTag registers it): the value is refused the same way. */
    @Override
    public final void accept(Object value, Object context) {
        handle(value, context);
    }
}
