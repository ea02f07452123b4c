/*
 * Shared stateless listener whose accept always throws the exception ExceptionFactory builds from
 * the key and ignores the value. Loading the class registers a QueryBuilder chain for
 * RegisteredType, built from ConfigFactory(1) and wrapped at indices 2, 3 and 4.
 */
package unnamed;

public final class ThrowingCallback3 implements EventListener2 {
    public static final ThrowingCallback3 INSTANCE = new ThrowingCallback3();

    @Override
    public void accept(Object key, Object value) {
        throw ExceptionFactory.newException(key);
    }

    static {
        Class<RegisteredType> registeredType = RegisteredType.class;
        QueryBuilder.register(QueryBuilder.forType(registeredType, QueryBuilder.atIndex(4, QueryBuilder.forType(registeredType, QueryBuilder.atIndex(3, QueryBuilder.forType(registeredType, QueryBuilder.atIndex(2, QueryBuilder.forType(registeredType, new ConfigFactory(1)))))))));
    }
}
