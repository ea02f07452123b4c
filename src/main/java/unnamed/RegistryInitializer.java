/*
 * Shared listener that rejects every call; loading the class builds and completes a query binding
 * chain for RegisteredType.
 */
package unnamed;

public final class RegistryInitializer implements EventListener2 {
    public static final RegistryInitializer instance = new RegistryInitializer();

    @Override
    public final void accept(Object first, Object second) {
        // Never returns normally, and the second argument is not used.
        throw ExceptionFactory.unsupported(first);
    }

    static {
        // Binds RegisteredType at indices 2, 3 and 4 on top of the base factory.
        Class<RegisteredType> functionType = RegisteredType.class;
        // Evaluated inside out, so ConfigFactory(1) is bound first and the index 4 binding last.
        QueryBuilder.complete(QueryBuilder.bind(RegisteredType.class, QueryBuilder.index(4, QueryBuilder.bind(functionType, QueryBuilder.index(3, QueryBuilder.bind(functionType, QueryBuilder.index(2, QueryBuilder.bind(functionType, new ConfigFactory(1)))))))));
    }
}
