/*
 * Stateless consumer whose a always throws whatever ExceptionFactory.propagate returns for the
 * value, and it ignores the context. Loading the class also registers with QueryBuilder a nested
 * chain of RegisteredType bindings at priorities 4, 3 and 2, built around a ConfigFactory(1).
 */
package unnamed;

public final class ThrowingInvoker implements BinaryConsumer {

    public static final ThrowingInvoker INSTANCE;

    @Override
    public final void a(Object value, Object context) {
        throw ExceptionFactory.propagate(value);
    }

    static {
        INSTANCE = new ThrowingInvoker();
        QueryBuilder.register(QueryBuilder.bind(RegisteredType.class, QueryBuilder.withPriority(4, QueryBuilder.bind(RegisteredType.class, QueryBuilder.withPriority(3, QueryBuilder.bind(RegisteredType.class, QueryBuilder.withPriority(2, QueryBuilder.bind(RegisteredType.class, new ConfigFactory(1)))))))));
    }
}
