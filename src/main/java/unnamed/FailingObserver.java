/*
 * A shared listener whose accept always throws the exception ExceptionFactory builds from the
 * first argument. Class loading runs a query build that wraps ArgumentFactory(1) in alternating
 * Annotated type and tag layers, with tags 2 out to 7.
 */
package unnamed;

public final class FailingObserver implements EventListener2 {
    public static final FailingObserver INSTANCE = new FailingObserver();

    static {
        QueryBuilder.build(QueryBuilder.withType(Annotated.class, QueryBuilder.withTag(7, QueryBuilder.withType(Annotated.class, QueryBuilder.withTag(6, QueryBuilder.withType(Annotated.class, QueryBuilder.withTag(5, QueryBuilder.withType(Annotated.class, QueryBuilder.withTag(4, QueryBuilder.withType(Annotated.class, QueryBuilder.withTag(3, QueryBuilder.withType(Annotated.class, QueryBuilder.withTag(2, QueryBuilder.withType(Annotated.class, new ArgumentFactory(1)))))))))))))));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.forValue(obj);
    }
}
