/*
 * An encoder whose accept always throws the exception that ExceptionFactory.create builds from the
 * value. The static block also builds a nested QueryBuilder query over Annotated.
 */
package unnamed;

public final class UnsupportedEncoder implements EventListener2
{
    public static final UnsupportedEncoder INSTANCE;
    
    @Override
    public final void accept(final Object value, final Object output) {
        throw ExceptionFactory.create(value);
    }
    
    static {
        INSTANCE = new UnsupportedEncoder();
        QueryBuilder.build(QueryBuilder.of(Annotated.class, QueryBuilder.withIndex(3, QueryBuilder.of(Annotated.class, QueryBuilder.withIndex(2, QueryBuilder.of(Annotated.class, new ArgumentFactory(1)))))));
    }
}
