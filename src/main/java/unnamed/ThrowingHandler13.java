/*
 * Shared listener whose accept always throws an exception built from its first argument and
 * ignores the second. Loading the class registers a query on Annotated nested three levels deep:
 * depth 3, then depth 2, then an ArgumentFactory given 1.
 */
package unnamed;

public final class ThrowingHandler13 implements EventListener2 {

    public static final ThrowingHandler13 INSTANCE = new ThrowingHandler13();

    @Override
    public final void accept(Object o, Object obj) {
        throw ExceptionFactory.create(o);
    }
    static {
        Class<Annotated> annoClass = Annotated.class;
        QueryBuilder.register(
                QueryBuilder.forClass(
                        annoClass,
                        QueryBuilder.withDepth(3,
                                QueryBuilder.forClass(annoClass,
                                        QueryBuilder.withDepth(
                                                2,
                                                QueryBuilder.forClass(annoClass, new ArgumentFactory(1))
                                        )))));
    }
}
