/*
 * Provides one shared consumer whose accept always throws an exception built from its first
 * argument and ignores the second.
 */
package unnamed;

public final class ThrowingConsumer10 implements EventListener2 {

    public static final ThrowingConsumer10 INSTANCE = new ThrowingConsumer10();

    static {
        // Loading the class registers a chain of RegisteredType wrappers, with indexes 6 down to
        // 2, around a ConfigFactory built with 1.
        QueryBuilder.register(QueryBuilder.withType(RegisteredType.class,
                QueryBuilder.withIndex(6,
                QueryBuilder.withType(RegisteredType.class, QueryBuilder.withIndex(5,
                QueryBuilder.withType(RegisteredType.class, QueryBuilder.withIndex(4,
                QueryBuilder.withType(RegisteredType.class, QueryBuilder.withIndex(3,
                QueryBuilder.withType(RegisteredType.class, QueryBuilder.withIndex(2,
                QueryBuilder.withType(RegisteredType.class, new ConfigFactory(1)))))))))))));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ExceptionFactory.createException(first);
    }
}
