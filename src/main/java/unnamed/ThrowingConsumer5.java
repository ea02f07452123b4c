/*
 * A single shared EventListener2 whose accept always throws the exception that
 * ExceptionFactory.unsupported builds from the first argument.
 */
package unnamed;

public final class ThrowingConsumer5 implements EventListener2 {
    public static final ThrowingConsumer5 INSTANCE = new ThrowingConsumer5();

    static {
        // Builds the nested query once at class load, with RegisteredType entries at index 2
        // innermost through index 5 outermost, around ConfigFactory(1).
        QueryBuilder.build(QueryBuilder.withType(RegisteredType.class, QueryBuilder.atIndex(5, QueryBuilder.withType(RegisteredType.class, QueryBuilder.atIndex(4, QueryBuilder.withType(RegisteredType.class, QueryBuilder.atIndex(3, QueryBuilder.withType(RegisteredType.class, QueryBuilder.atIndex(2, QueryBuilder.withType(RegisteredType.class, new ConfigFactory(1)))))))))));
    }

    @Override // unnamed.EventListener2
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.unsupported(obj);
    }
}
