/*
 * A listener whose accept always throws the exception that ExceptionFactory.create builds from the
 * value. Initialising the class also registers a RegisteredType description with QueryBuilder.
 */
package unnamed;

public final class ThrowingHandler12 implements EventListener2 {

    public static final ThrowingHandler12 INSTANCE = new ThrowingHandler12();

    static {
        QueryBuilder.register(QueryBuilder.describe(RegisteredType.class, new ConfigFactory(1)));
    }

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
