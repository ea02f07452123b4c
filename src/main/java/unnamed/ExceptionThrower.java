/*
 * Singleton EventListener2 whose accept always throws the error that ExceptionFactory.newError
 * builds from the first argument; the second argument is ignored. When the class loads, its static
 * initializer builds a QueryBuilder chain over ProtoField at indices 2, 3 and 4.
 */
package unnamed;

public final class ExceptionThrower implements EventListener2 {
    public static final ExceptionThrower INSTANCE = new ExceptionThrower();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.newError(obj);
    }

    static {
        ArgumentFactory argumentFactory = new ArgumentFactory(1);
        Class<ProtoField> cls = ProtoField.class;
        Class<ProtoField> cls2 = ProtoField.class;
        Class<ProtoField> cls3 = ProtoField.class;
        QueryBuilder.build(QueryBuilder.attach(ProtoField.class, QueryBuilder.withIndex(4, QueryBuilder.attach(cls3, QueryBuilder.withIndex(3, QueryBuilder.attach(cls2, QueryBuilder.withIndex(2, QueryBuilder.attach(cls, argumentFactory))))))));
    }
}
