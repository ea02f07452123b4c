/*
 * Singleton listener whose accept throws whatever ExceptionFactory.fromValue returns for the first
 * argument, ignoring the second. Loading the class also runs a nested QueryBuilder chain over
 * RegisteredType.
 */
package unnamed;

public final class ThrowingConsumer implements EventListener2 {
    public static final ThrowingConsumer INSTANCE;

    static {
        Class<RegisteredType> clf = RegisteredType.class;
        INSTANCE = new ThrowingConsumer();
        QueryBuilder.build(QueryBuilder.withType(clf, QueryBuilder.withIndex(5, QueryBuilder.withType(clf, QueryBuilder.withIndex(4, QueryBuilder.withType(clf, QueryBuilder.withIndex(3, QueryBuilder.withType(clf, QueryBuilder.withIndex(2, QueryBuilder.withType(clf, new ConfigFactory(1)))))))))));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.fromValue(obj);
    }
}
