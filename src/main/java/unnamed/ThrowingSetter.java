/*
 * Singleton listener whose accept always throws what ExceptionFactory.create builds from the first
 * argument. A static block runs one QueryBuilder build when the class loads.
 */
package unnamed;

public final class ThrowingSetter implements EventListener2 {
    public static final ThrowingSetter INSTANCE = new ThrowingSetter();

    static {
        QueryBuilder.build(QueryBuilder.ofType(RegisteredType.class, QueryBuilder.withIndex(4, QueryBuilder.ofType(RegisteredType.class, QueryBuilder.withIndex(3, QueryBuilder.ofType(RegisteredType.class, QueryBuilder.withIndex(2, QueryBuilder.ofType(RegisteredType.class, new ConfigFactory(1)))))))));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
