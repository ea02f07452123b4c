/*
 * Listener whose accept throws the exception that ExceptionFactory.create builds from its first
 * argument, ignoring the second.
 */
package unnamed;

public final class ThrowingObserver implements EventListener2
{
    public static final ThrowingObserver INSTANCE = new ThrowingObserver();
    
    static {
        QueryBuilder.configure(QueryBuilder.forType(Annotated.class, new ArgumentFactory(1)));
    }
    
    @Override
    public final void accept(final Object o, final Object o2) {
        throw ExceptionFactory.create(o);
    }
}
