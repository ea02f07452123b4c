/*
 * Listener whose accept always throws an exception built from its first argument, ignoring the
 * second; INSTANCE exposes one shared handler.
 */
package unnamed;

public final class ThrowingHandler8 implements EventListener2 {

    public static final ThrowingHandler8 INSTANCE = new ThrowingHandler8();

    @Override
    public final void accept(Object p, Object c) {
        throw ExceptionFactory.create(p);
    }

    static {
        Class<Annotated> type = Annotated.class;
        Class<Annotated> type2 = Annotated.class;
        Class<Annotated> type3 = Annotated.class;
        Class<Annotated> type4 = Annotated.class;
        // Builds a query that nests typed Annotated entries at indexes 5 down to 2 around an
        // argument factory given 1, when the class initializes.
        QueryBuilder.build(QueryBuilder.typed(Annotated.class, QueryBuilder.indexed(5, QueryBuilder.typed(type4, QueryBuilder.indexed(4, QueryBuilder.typed(type3, QueryBuilder.indexed(3, QueryBuilder.typed(type2, QueryBuilder.indexed(2, QueryBuilder.typed(type, new ArgumentFactory(1)))))))))));
    }
}
