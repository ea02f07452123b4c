/*
 * Shared listener whose accept always throws the exception built from its target. Loading the
 * class registers a query on Annotated that nests providers with ids 3 and 2 around
 * ArgumentFactory(1).
 */
package unnamed;

public final class ThrowingHandler4 implements EventListener2 {

    public static final ThrowingHandler4 INSTANCE = new ThrowingHandler4();

    static {
        NodeProvider startChildNodeProvider = QueryBuilder.withId(2,
                QueryBuilder.of(Annotated.class, new ArgumentFactory(1)));
        NodeProvider stopChildNodeProvider = QueryBuilder.withId(3,
                QueryBuilder.of(Annotated.class, startChildNodeProvider));
        QueryBuilder.register(QueryBuilder.of(Annotated.class, stopChildNodeProvider));
    }

    @Override
    public final void accept(Object target, Object extra) {
        throw ExceptionFactory.create(target);
    }
}
