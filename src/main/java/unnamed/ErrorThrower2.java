/*
 * Registers a chain of ErrorModel bindings at class load and exposes one shared listener that
 * turns any reported error into a thrown exception.
 */
package unnamed;

public final class ErrorThrower2 implements EventListener2 {

    public static final ErrorThrower2 INSTANCE =
            new ErrorThrower2();

    static {
        // The innermost binding wraps ArgumentFactory(1), and each outer layer adds indexes 2 to
        // 5.
        QueryBuilder.register(QueryBuilder.bind(ErrorModel.class,
                QueryBuilder.withIndex(5, QueryBuilder.bind(ErrorModel.class,
                        QueryBuilder.withIndex(4, QueryBuilder.bind(ErrorModel.class,
                                QueryBuilder.withIndex(3, QueryBuilder.bind(ErrorModel.class,
                                        QueryBuilder.withIndex(2, QueryBuilder.bind(ErrorModel.class, new ArgumentFactory(1)))))))))));
    }

    @Override
    public final void accept(Object error, Object source) {
        // source is ignored, and accept never returns normally.
        throw ExceptionFactory.create(error);
    }
}
