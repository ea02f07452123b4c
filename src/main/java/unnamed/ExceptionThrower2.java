/*
 * A single shared listener whose accept throws whatever ExceptionFactory builds from its first
 * argument and ignores the second; loading the class also registers a QueryBuilder binding.
 */
package unnamed;

public final class ExceptionThrower2
        implements EventListener2 {

    public static final ExceptionThrower2 instance = new ExceptionThrower2();

    @Override
    public final void accept(Object data1, Object data2) {
        throw ExceptionFactory.create(data1);
    }

    static {
        QueryBuilder.register(QueryBuilder.bind(Annotated.class, QueryBuilder.wrap(2, QueryBuilder.bind(Annotated.class, new ArgumentFactory(1)))));
    }
}
