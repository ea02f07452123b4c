/*
 * Listener whose accept throws the exception that ExceptionFactory.create builds from its first
 * argument, ignoring the second.
 */
package unnamed;

public final class ThrowingSubscriber implements EventListener2 {
    public static final ThrowingSubscriber INSTANCE = new ThrowingSubscriber();

    static {
        // Runs on class load, after INSTANCE is created. It configures five QueryBuilder.of calls
        // for RegisteredType, nested through chain levels 5 down to 2 around a ConfigFactory(1).
        QueryBuilder.configure(QueryBuilder.of(RegisteredType.class,
                QueryBuilder.chain(5, QueryBuilder.of(RegisteredType.class,
                        QueryBuilder.chain(4, QueryBuilder.of(RegisteredType.class,
                                QueryBuilder.chain(3, QueryBuilder.of(RegisteredType.class,
                                        QueryBuilder.chain(2, QueryBuilder.of(RegisteredType.class, new ConfigFactory(1)))))))))));
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        throw ExceptionFactory.create(o);
    }
}
