/*
 * Singleton listener whose accept throws whatever ExceptionFactory.h returns for value. Loading
 * the class also registers a ConfigFactory for RegisteredType.
 */
package unnamed;

public final class ThrowingHandler14 implements EventListener2
{
    public static final ThrowingHandler14 INSTANCE;
    
    @Override
    public final void accept(final Object value, final Object target) {
        throw ExceptionFactory.h(value);
    }
    
    static {
        INSTANCE = new ThrowingHandler14();
        QueryBuilder.w(QueryBuilder.r(RegisteredType.class, new ConfigFactory(1)));
    }
}
