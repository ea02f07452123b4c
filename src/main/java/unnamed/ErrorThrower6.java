/*
 * Listener whose accept always throws what ExceptionFactory.create builds from the first argument,
 * ignoring the second. Loading the class first registers a nested QueryBuilder chain of tagged,
 * annotated argument factories.
 */
package unnamed;

public final class ErrorThrower6 implements EventListener2 {
    public static final ErrorThrower6 INSTANCE = new ErrorThrower6();

    static {
        QueryBuilder.register(QueryBuilder.annotate(Annotated.class, QueryBuilder.withTag(4, QueryBuilder.annotate(Annotated.class, QueryBuilder.withTag(3, QueryBuilder.annotate(Annotated.class, QueryBuilder.withTag(2, QueryBuilder.annotate(Annotated.class, new ArgumentFactory(1)))))))));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
