/*
 * Exposes one shared listener whose accept always throws an exception built from its first
 * argument; loading the class also runs a QueryBuilder chain over RegisteredType.
 */
package unnamed;

public final class TypeRegistrar implements EventListener2 {

    public static final TypeRegistrar INSTANCE;

    static {
        INSTANCE = new TypeRegistrar();
        Class<RegisteredType> listenerType = RegisteredType.class;
        Class<RegisteredType> errorType = RegisteredType.class;
        Class<RegisteredType> workType = RegisteredType.class;
        Class<RegisteredType> submitType = RegisteredType.class;
        Class<RegisteredType> cancelType = RegisteredType.class;
        ConfigFactory configFactory = new ConfigFactory(1);
        // From the inside out, RegisteredType is bound around configFactory and then wrapped by
        // positions 2 through 6 in turn, with the same class at every level.
        QueryBuilder.build(QueryBuilder.bind(RegisteredType.class, QueryBuilder.at(6, QueryBuilder.bind(cancelType, QueryBuilder.at(5, QueryBuilder.bind(submitType, QueryBuilder.at(4, QueryBuilder.bind(workType, QueryBuilder.at(3, QueryBuilder.bind(errorType, QueryBuilder.at(2, QueryBuilder.bind(listenerType, configFactory))))))))))));
    }

    @Override
    public final void accept(Object o1, Object o2) {
        throw ExceptionFactory.create(o1);
    }
}
