/*
 * Singleton listener whose static initializer creates the instance and then builds a nested query
 * chain. The chain starts from an ArgumentFactory(1) and attaches Annotated.class eleven times,
 * with indices 2 through 11 in between. accept never returns normally: it throws the exception
 * that ExceptionFactory.create makes from its first argument and ignores the second.
 */
package unnamed;

public final class ReflectionClassRegistry implements EventListener2 {
    public static final ReflectionClassRegistry INSTANCE;

    static {
        INSTANCE = new ReflectionClassRegistry();

        Class<Annotated> clazz = Annotated.class;
        Class<Annotated> clazz2 = Annotated.class;
        Class<Annotated> clazz3 = Annotated.class;
        Class<Annotated> clazz4 = Annotated.class;
        Class<Annotated> clazz5 = Annotated.class;
        Class<Annotated> clazz6 = Annotated.class;
        Class<Annotated> clazz7 = Annotated.class;
        Class<Annotated> clazz8 = Annotated.class;
        Class<Annotated> clazz9 = Annotated.class;
        Class<Annotated> clazz10 = Annotated.class;

        // The chain is built from the inside out: attach clazz to the factory, wrap the result
        // with index 2, attach clazz2, wrap it with index 3, and so on up to index 11, then a
        // final attach of Annotated.class, all passed to build.
        ArgumentFactory object = new ArgumentFactory(1);
        QueryBuilder.build(QueryBuilder.attach(Annotated.class, QueryBuilder.indexed(11, QueryBuilder.attach(clazz10, QueryBuilder.indexed(10, QueryBuilder.attach(clazz9, QueryBuilder.indexed(9, QueryBuilder.attach(clazz8, QueryBuilder.indexed(8, QueryBuilder.attach(clazz7, QueryBuilder.indexed(7, QueryBuilder.attach(clazz6, QueryBuilder.indexed(6, QueryBuilder.attach(clazz5, QueryBuilder.indexed(5, QueryBuilder.attach(clazz4, QueryBuilder.indexed(4, QueryBuilder.attach(clazz3, QueryBuilder.indexed(3, QueryBuilder.attach(clazz2, QueryBuilder.indexed(2, QueryBuilder.attach(clazz, object))))))))))))))))))))));
    }

    @Override
    public final void accept(Object object, Object object2) {
        throw ExceptionFactory.create(object);
    }
}
