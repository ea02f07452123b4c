/*
 * Singleton listener whose accept always throws whatever ExceptionFactory.wrap builds from the
 * value, and ignores extra. Loading the class also runs a QueryBuilder chain over Annotated whose
 * result is discarded.
 */
package unnamed;

public final class ErrorThrowingHandler6 implements EventListener2 {
    public static final ErrorThrowingHandler6 INSTANCE = new ErrorThrowingHandler6();

    static {
        Class<Annotated> kClass = Annotated.class;
        QueryBuilder.build(QueryBuilder.add(
                kClass,
                QueryBuilder.index(3, QueryBuilder.add(
                        kClass,
                        QueryBuilder.index(2, QueryBuilder.add(
                                kClass,
                                new ArgumentFactory(1)
                        ))
                ))
        ));
    }

    @Override
    public final void accept(final Object value, final Object extra) {
        throw ExceptionFactory.wrap(value);
    }
}
