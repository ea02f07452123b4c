/*
 * A shared listener whose accept always throws the exception that ExceptionFactory.unsupported
 * builds for its first argument.
 */
package unnamed;

public final class ThrowingBiConsumer2 implements EventListener2 {
    public static final ThrowingBiConsumer2 INSTANCE = new ThrowingBiConsumer2();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.unsupported(obj);
    }

    static {
        Class<RegisteredType> type = RegisteredType.class;
        // Class loading also runs QueryBuilder.build on RegisteredType layers tagged 4, 3 and 2
        // from the outside in, around ConfigFactory(1).
        QueryBuilder.build(QueryBuilder.withType(RegisteredType.class, QueryBuilder.withTag(4, QueryBuilder.withType(type, QueryBuilder.withTag(3, QueryBuilder.withType(type, QueryBuilder.withTag(2, QueryBuilder.withType(type, new ConfigFactory(1)))))))));
    }
}
