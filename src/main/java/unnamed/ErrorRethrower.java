/*
 * Supplies a shared listener whose accept always throws the exception that ExceptionFactory.wrap
 * builds from its first argument. Loading the class also registers a nested QueryBuilder binding
 * on Annotated.
 */
package unnamed;

public  final class ErrorRethrower implements EventListener2 {
    public static final ErrorRethrower INSTANCE;

    @Override
    public final void accept(final Object value, final Object extra) {
        throw ExceptionFactory.wrap(value);
    }

    public ErrorRethrower() {
    }

    static {
        INSTANCE = new ErrorRethrower();
        QueryBuilder.register(
                QueryBuilder.bind(
                        Annotated.class,
                        QueryBuilder.wrap(3, QueryBuilder.bind(Annotated.class, QueryBuilder.wrap(2, QueryBuilder.bind(Annotated.class, new ArgumentFactory(1)))))));
    }
}
