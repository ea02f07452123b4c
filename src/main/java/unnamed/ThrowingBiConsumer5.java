/*
 * Shared EventListener2 whose accept always throws the exception ExceptionFactory builds from its
 * first argument and ignores the second. The static block runs a QueryBuilder build once, when the
 * class loads.
 */
package unnamed;

public final class ThrowingBiConsumer5 implements EventListener2 {

    public static final ThrowingBiConsumer5 INSTANCE = new ThrowingBiConsumer5();

    static {
        QueryBuilder.build(
            QueryBuilder.withClass(
                Annotated.class,
                QueryBuilder.withIndex(
                    2,
                    QueryBuilder.withClass(
                        Annotated.class,
                        new ArgumentFactory(1)
                    )
                )
            )
        );
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
