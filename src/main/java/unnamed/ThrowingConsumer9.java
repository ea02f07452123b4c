/*
 * Shared listener whose accept throws the exception ExceptionFactory builds from the first
 * argument, ignoring the second.
 */
package unnamed;

public final class ThrowingConsumer9 implements EventListener2 {
    public static final ThrowingConsumer9 INSTANCE = new ThrowingConsumer9();

    static {
        // Runs this QueryBuilder setup once, when the class is first loaded.
        QueryBuilder.build(QueryBuilder.bind(Annotated.class, QueryBuilder.withMode(2, QueryBuilder.bind(Annotated.class, new ArgumentFactory(1)))));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
