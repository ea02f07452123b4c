/*
 * Singleton listener whose static initializer builds a QueryBuilder chain over FieldAttribute,
 * using tags 3 and 2 and a ConfigFactory(1). Its accept method never returns normally and always
 * throws the exception that ExceptionFactory.h makes from the value.
 */
package unnamed;

public final class FieldAttributeRegistrar implements EventListener2 {
    public static final FieldAttributeRegistrar INSTANCE = new FieldAttributeRegistrar();

    static {
        Class<FieldAttribute> type = FieldAttribute.class;
        Class<FieldAttribute> sameType = FieldAttribute.class;
        QueryBuilder.build(QueryBuilder.withType(FieldAttribute.class, QueryBuilder.withTag(3, QueryBuilder.withType(sameType, QueryBuilder.withTag(2, QueryBuilder.withType(type, new ConfigFactory(1)))))));
    }

    @Override
    public final void accept(Object value, Object target) {
        throw ExceptionFactory.h(value);
    }
}
