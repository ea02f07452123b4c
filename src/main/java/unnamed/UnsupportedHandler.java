/*
 * Event listener whose accept always throws the exception built from its first argument, ignoring
 * the second; loading the class registers a nested QueryBuilder type chain.
 */
package unnamed;

public final class UnsupportedHandler implements EventListener2 {
    public static final UnsupportedHandler INSTANCE = new UnsupportedHandler();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }

    static {
        Class reference1 = RegisteredType.class;
        Class reference2=  RegisteredType.class;
        QueryBuilder.register(QueryBuilder.ofType(RegisteredType.class, QueryBuilder.atIndex(3, QueryBuilder.ofType(reference2, QueryBuilder.atIndex(2, QueryBuilder.ofType(reference1, new ConfigFactory(1)))))));
    }
}
