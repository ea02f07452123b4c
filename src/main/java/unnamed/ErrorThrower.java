/*
 * A stateless two-argument listener whose accept always throws. Loading the class registers a
 * RegisteredType query builder nested at indices 3 and 2.
 */
package unnamed;

public final class ErrorThrower implements EventListener2 {
    public static final ErrorThrower INSTANCE = new ErrorThrower();

    static {
        Class superClass = RegisteredType.class;
        Class superClass2 = RegisteredType.class;
        QueryBuilder.register(
                QueryBuilder.forType(
                        RegisteredType.class, QueryBuilder.withIndex(3,
                                QueryBuilder.forType(superClass2, QueryBuilder.withIndex(2,
                                        QueryBuilder.forType(superClass, new ConfigFactory(1)))))));
    }

    @Override // unnamed.EventListener2
    public final void accept(Object obj, Object obj2) {
        // The exception is built from the first argument only; the second is ignored.
        throw ExceptionFactory.create(obj);
    }
}
