/*
 * Two-argument listener whose accept always throws the exception ExceptionFactory creates from the
 * first argument. A single shared instance is exposed, and loading the class runs a QueryBuilder
 * chain over Annotated.
 */
package unnamed;

public final class ThrowingConsumer7 implements EventListener2 {

    public static final ThrowingConsumer7 INSTANCE = new ThrowingConsumer7();

    static {
        QueryBuilder.build(QueryBuilder.bind(Annotated.class, QueryBuilder.withIndex(5, QueryBuilder.bind(Annotated.class, QueryBuilder.withIndex(4, QueryBuilder.bind(Annotated.class, QueryBuilder.withIndex(3, QueryBuilder.bind(Annotated.class, QueryBuilder.withIndex(2, QueryBuilder.bind(Annotated.class, new ArgumentFactory(1)))))))))));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
