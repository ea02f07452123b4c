/*
 * Shared listener that turns each reported error into ExceptionFactory's exception and throws it,
 * ignoring the source argument. Its static block registers a nested QueryBuilder chain when the
 * class loads.
 */
package unnamed;

public final class ThrowingHandler11 implements EventListener2 {
    public static final ThrowingHandler11 INSTANCE = new ThrowingHandler11();

    @Override
    public final void accept(Object error, Object source) {
        throw ExceptionFactory.create(error);
    }

    static {
        QueryBuilder.apply(QueryBuilder.addLevel(Annotated.class, QueryBuilder.wrap(3, QueryBuilder.addLevel(Annotated.class, QueryBuilder.wrap(2, QueryBuilder.addLevel(Annotated.class, new ArgumentFactory(1)))))));
    }
}
