/*
 * Singleton EventListener2 whose accept ignores its second argument and always throws what
 * ExceptionFactory.unexpected builds from the first. Loading the class also runs a QueryBuilder
 * chain that nests ofType over RegisteredType with tags 2 through 6, and its result is discarded.
 */
package unnamed;

public final class ThrowingBiConsumer6 implements EventListener2 {

    public static final ThrowingBiConsumer6 INSTANCE = new ThrowingBiConsumer6();

    static {
        QueryBuilder.finish(QueryBuilder.ofType(RegisteredType.class,
                QueryBuilder.withTag(6, QueryBuilder.ofType(RegisteredType.class,
                QueryBuilder.withTag(5, QueryBuilder.ofType(RegisteredType.class,
                QueryBuilder.withTag(4, QueryBuilder.ofType(RegisteredType.class,
                QueryBuilder.withTag(3, QueryBuilder.ofType(RegisteredType.class,
                QueryBuilder.withTag(2, QueryBuilder.ofType(RegisteredType.class, new ConfigFactory(1)))))))))))));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ExceptionFactory.unexpected(first);
    }

}
