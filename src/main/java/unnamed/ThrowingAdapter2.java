/*
 * Shared EventListener2 whose accept always throws the exception that ExceptionFactory builds from
 * its first argument; the second argument is ignored. A static initializer builds a nested
 * QueryBuilder chain for EventType2 when the class loads.
 */
package unnamed;

public final class ThrowingAdapter2 implements EventListener2 {

    public static final ThrowingAdapter2 INSTANCE =
            new ThrowingAdapter2();

    static {
        QueryBuilder.build(QueryBuilder.add(EventType2.class, QueryBuilder.withLevel(3,
                QueryBuilder.add(EventType2.class, QueryBuilder.withLevel(2,
                        QueryBuilder.add(EventType2.class, new EventTypeHandler(1)))))));
    }

    @Override
    public final void accept(Object t, Object u) {
        throw ExceptionFactory.create(t);
    }
}
