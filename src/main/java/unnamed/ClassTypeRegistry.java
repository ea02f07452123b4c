/*
 * Singleton listener whose class initializer passes QueryBuilder.build a chain of RegisteredType
 * entries around a ConfigFactory(1). Its accept always throws.
 */
package unnamed;

public final class ClassTypeRegistry
        implements EventListener2 {
    public static final ClassTypeRegistry INSTANCE = new ClassTypeRegistry();

    static {
        // The innermost ConfigFactory(1) is wrapped first with tag 2, so the tags run from 2 to 7
        // going outward. The value build returns is not kept.
        QueryBuilder.build(QueryBuilder.ofClass(RegisteredType.class, QueryBuilder.withTag(7, QueryBuilder.ofClass(RegisteredType.class, QueryBuilder.withTag(6, QueryBuilder.ofClass(RegisteredType.class, QueryBuilder.withTag(5, QueryBuilder.ofClass(RegisteredType.class, QueryBuilder.withTag(4, QueryBuilder.ofClass(RegisteredType.class, QueryBuilder.withTag(3, QueryBuilder.ofClass(RegisteredType.class, QueryBuilder.withTag(2, QueryBuilder.ofClass(RegisteredType.class, new ConfigFactory(1)))))))))))))));
    }

    @Override
    public final void accept(Object value, Object extra) {
        // extra is ignored. Whatever ExceptionFactory.create builds from value is thrown.
        throw ExceptionFactory.create(value);
    }
}
