/*
 * Listener whose accept always throws the exception that ExceptionFactory builds from its first
 * argument. Loading the class registers a binding for RegisteredType through QueryBuilder.
 */
package unnamed;

public final class ThrowingFieldMerger implements EventListener2 {
    public static final ThrowingFieldMerger INSTANCE = new ThrowingFieldMerger();

    static {
        Class<RegisteredType> registeredType = RegisteredType.class;
        QueryBuilder.register(QueryBuilder.bind(RegisteredType.class, QueryBuilder.repeat(2, QueryBuilder.bind(registeredType, new TypeAdaptersKt(1)))));
    }

    @Override
    public final void accept(Object clazz, Object type) {
        // Never returns normally, and the second argument is ignored.
        throw ExceptionFactory.create(clazz);
    }
}
