/*
 * Single shared listener whose accept never returns normally: it throws whatever ExceptionFactory
 * builds from its first argument.
 */
package unnamed;

public final class ThrowingHandler9 implements EventListener2 {
    public static final ThrowingHandler9 INSTANCE = new ThrowingHandler9();

    static {
        // Registers a nested QueryBuilder binding when the class is first loaded.
        QueryBuilder.register(QueryBuilder.bind(Annotated.class, QueryBuilder.at(3, QueryBuilder.bind(Annotated.class, QueryBuilder.at(2, QueryBuilder.bind(Annotated.class, new ArgumentFactory(1)))))));
    }

    @Override
    public final void accept(Object o, Object o2) {
        throw ExceptionFactory.create(o);
    }
}
