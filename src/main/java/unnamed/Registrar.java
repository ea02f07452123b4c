/*
 * A singleton listener whose accept never returns normally: it throws what ExceptionFactory builds
 * from its first argument.
 */
package unnamed;

public final class Registrar implements EventListener2 {
    public static final Registrar INSTANCE = new Registrar();

    static {
        // Loading the class registers seven nested Annotated entries, indexed 7 outermost down to
        // an ArgumentFactory(1) innermost.
        QueryBuilder.register(QueryBuilder.entry(Annotated.class, QueryBuilder.indexed(7, QueryBuilder.entry(Annotated.class, QueryBuilder.indexed(6, QueryBuilder.entry(Annotated.class, QueryBuilder.indexed(5, QueryBuilder.entry(Annotated.class, QueryBuilder.indexed(4, QueryBuilder.entry(Annotated.class, QueryBuilder.indexed(3, QueryBuilder.entry(Annotated.class, QueryBuilder.indexed(2, QueryBuilder.entry(Annotated.class, new ArgumentFactory(1)))))))))))))));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
