/*
 * A singleton listener whose static initializer builds a QueryBuilder chain for ErrorModel; accept
 * rejects every call by throwing.
 */
package unnamed;

public final class ErrorHandlerRegistry implements EventListener2 {
    public static final ErrorHandlerRegistry INSTANCE;

    static {
        INSTANCE = new ErrorHandlerRegistry();
        // The innermost ArgumentFactory(1) is evaluated first, then tags 2 through 10 wrap
        // outward, so the outermost layer carries tag 10. The result of build is not kept.
        QueryBuilder.build(QueryBuilder.forClass(ErrorModel.class, QueryBuilder.withTag(10, QueryBuilder.forClass(ErrorModel.class, QueryBuilder.withTag(9, QueryBuilder.forClass(ErrorModel.class, QueryBuilder.withTag(8, QueryBuilder.forClass(ErrorModel.class, QueryBuilder.withTag(7, QueryBuilder.forClass(ErrorModel.class, QueryBuilder.withTag(6, QueryBuilder.forClass(ErrorModel.class, QueryBuilder.withTag(5, QueryBuilder.forClass(ErrorModel.class, QueryBuilder.withTag(4, QueryBuilder.forClass(ErrorModel.class, QueryBuilder.withTag(3, QueryBuilder.forClass(ErrorModel.class, QueryBuilder.withTag(2, QueryBuilder.forClass(ErrorModel.class, new ArgumentFactory(1)))))))))))))))))))));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Only the first argument goes into the exception; the second is ignored.
        throw ExceptionFactory.unsupportedType(obj);
    }
}
