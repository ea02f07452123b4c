/*
 * Registers formatting and query mappings when the class loads, and acts as a shared error handler
 * and event listener. Both callbacks convert their first argument into an exception and throw it
 * at once.
 */
package unnamed;

public final class ExceptionRethrower implements ErrorHandler, EventListener2 {
    public static final ExceptionRethrower INSTANCE = new ExceptionRethrower();

    static {
        StringFormatter.register(StringFormatter.bind(ErrorModel.class, new IdentityMapper(1)));

        // The query registration nests a tag of 2 around a RegisteredType wrapper backed by a
        // ConfigFactory.
        QueryBuilder.register(QueryBuilder.wrap(RegisteredType.class, QueryBuilder.tag(2,
                QueryBuilder.wrap(RegisteredType.class, new ConfigFactory(1)))));
    }

    @Override
    public final void handle(Object first, Object second) {
        throw ErrorFactory.wrap(first);
    }

    public final void accept(Object exception, Object data) {
        throw ExceptionFactory.create(exception);
    }
}
