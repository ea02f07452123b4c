/*
 * Stateless EventListener2 shared through INSTANCE; its accept ignores the key and throws the
 * exception that ExceptionFactory builds from its first argument. A QueryBuilder chain runs once
 * when the class is loaded.
 */
package unnamed;

public final class SingletonFailingSetter implements EventListener2 {

    public static final SingletonFailingSetter INSTANCE = new SingletonFailingSetter();

    static {
        QueryBuilder.apply(QueryBuilder.bind(Annotated.class, QueryBuilder.intercept(3, QueryBuilder.bind(Annotated.class, QueryBuilder.intercept(2, QueryBuilder.bind(Annotated.class, new ArgumentFactory(1)))))));
    }

    @Override
    public final void accept(Object obj, Object key) {
        throw ExceptionFactory.newException(obj);
    }
}
