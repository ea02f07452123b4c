/*
 * A stateless listener whose accept always throws the exception that ExceptionFactory builds from
 * its first argument, ignoring the second. Callers share the single INSTANCE. The static
 * initializer passes nested RegisteredType bindings to QueryBuilder.apply once, when the class
 * loads.
 */
package unnamed;

public final class ErrorThrower5 implements EventListener2 {

    public static final ErrorThrower5 INSTANCE = new ErrorThrower5();

    @Override
    public final void accept(Object a, Object b) {
        throw ExceptionFactory.create(a);
    }

    static {
        QueryBuilder.apply(
                QueryBuilder.bind(
                        RegisteredType.class,
                        QueryBuilder.expand(
                                3,
                                QueryBuilder.bind(
                                        RegisteredType.class,
                                        QueryBuilder.expand(
                                                2,
                                                QueryBuilder.bind(RegisteredType.class, new ConfigFactory(1)))))));
    }
}
