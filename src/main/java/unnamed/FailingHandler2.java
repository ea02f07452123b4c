/*
 * Shared listener whose accept always throws the exception that ExceptionFactory builds from its
 * first argument. The second argument is ignored.
 */
package unnamed;

public final class FailingHandler2 implements EventListener2 {
    public static final FailingHandler2 INSTANCE = new FailingHandler2();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.forValue(obj);
    }

    static {
        Class<Annotated> annotatedClass = Annotated.class;
        // Builds a nested QueryBuilder chain over Annotated at class load and discards the result.
        QueryBuilder.finish(QueryBuilder.wrap(Annotated.class, QueryBuilder.index(3, QueryBuilder.wrap(annotatedClass, QueryBuilder.index(2, QueryBuilder.wrap(annotatedClass, new ArgumentFactory(1)))))));
    }
}
