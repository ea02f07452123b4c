/*
 * Singleton EventListener2 whose accept always throws; the static block builds a nested query
 * binding on Annotated when the class loads.
 */
package unnamed;

public final class ErrorThrowingSerializer2 implements EventListener2 {

    public static final ErrorThrowingSerializer2 INSTANCE = new ErrorThrowingSerializer2();

    static {
        QueryBuilder.build(QueryBuilder.bind(Annotated.class, QueryBuilder.wrap(5, QueryBuilder.bind(Annotated.class,
                QueryBuilder.wrap(4, QueryBuilder.bind(Annotated.class, new ArgumentFactory(3)))))));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The error is built from the first argument only; the second is ignored.
        throw ThrowHelper.unexpected(obj);
    }
}
