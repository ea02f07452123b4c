/*
 * Singleton listener whose accept always throws an exception built from the value; loading the
 * class registers a ConfigFactory for RegisteredType with QueryBuilder.
 */
package unnamed;

public final class ThrowingAcceptor implements EventListener2 {
    public static final ThrowingAcceptor INSTANCE = new ThrowingAcceptor();

    static {
        QueryBuilder.register(QueryBuilder.of(RegisteredType.class, new ConfigFactory(1)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
