/*
 * Singleton listener whose static initializer builds a QueryBuilder chain over FieldProperty,
 * using tags 3 and 2 and a ConfigFactory(1). Its accept method never returns normally and always
 * throws the exception that ExceptionFactory.h makes from the value.
 */
package unnamed;

public final class FieldPropertyRegistrar implements EventListener2 {
    public static final FieldPropertyRegistrar INSTANCE = new FieldPropertyRegistrar();

    static {
        Class<FieldProperty> type = FieldProperty.class;
        Class<FieldProperty> sameType = FieldProperty.class;
        QueryBuilder.build(QueryBuilder.withType(FieldProperty.class, QueryBuilder.withTag(3, QueryBuilder.withType(sameType, QueryBuilder.withTag(2, QueryBuilder.withType(type, new ConfigFactory(1)))))));
    }

    @Override
    public final void accept(Object value, Object target) {
        throw ExceptionFactory.h(value);
    }
}
