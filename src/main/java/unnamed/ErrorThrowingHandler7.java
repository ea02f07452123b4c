/*
 * A shared stateless listener whose accept never returns normally. It throws the exception
 * ExceptionFactory builds from its first argument.
 */
package unnamed;

public final class ErrorThrowingHandler7 implements EventListener2 {
    public static final ErrorThrowingHandler7 INSTANCE = new ErrorThrowingHandler7();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.forObject(obj);
    }

    static {
        Class<Annotated> firstKey = Annotated.class;
        Class<Annotated> secondKey = Annotated.class;
        Class<Annotated> thirdKey = Annotated.class;

        // Runs once at class load and registers an Annotated entry nested at tags 4, 3 and 2
        // around ArgumentFactory(1).
        QueryBuilder.register(QueryBuilder.entry(Annotated.class, QueryBuilder.atTag(4, QueryBuilder.entry(thirdKey, QueryBuilder.atTag(3, QueryBuilder.entry(secondKey, QueryBuilder.atTag(2, QueryBuilder.entry(firstKey, new ArgumentFactory(1)))))))));
    }
}
