/*
 * A singleton listener whose accept always throws the exception ExceptionFactory builds from the
 * handler, ignoring the error; class loading also runs a nested QueryBuilder chain and discards
 * its result.
 */
package unnamed;

public final class FailingHandler4 implements EventListener2 {

    public static final FailingHandler4 INSTANCE = new FailingHandler4();

    static {
        Class registeredType = RegisteredType.class;
        QueryBuilder.build(QueryBuilder.withProperty(registeredType, QueryBuilder.withTag(3, QueryBuilder.withProperty(registeredType, QueryBuilder.withTag(2, QueryBuilder.withProperty(registeredType, new ConfigFactory(1)))))));
    }

    @Override
    public final void accept(Object handler, Object error) {
        throw ExceptionFactory.createException(handler);
    }
}
