/*
 * Registers RegisteredType once when the class loads, nested inside five wrap and tag layers. As a
 * listener it accepts nothing.
 */
package unnamed;

public final class ClassRegistry implements EventListener2 {

    public static final ClassRegistry INSTANCE = new ClassRegistry();

    static {
        Class<RegisteredType> innerType = RegisteredType.class;
        Class<RegisteredType> secondType = RegisteredType.class;
        Class<RegisteredType> thirdType = RegisteredType.class;
        Class<RegisteredType> fourthType = RegisteredType.class;
        // The innermost ConfigFactory(1) is wrapped first, then tagged 2, 3, 4 and 5 going
        // outward. The outermost wrap is what gets registered.
        QueryBuilder.register(QueryBuilder.wrap(RegisteredType.class,
                QueryBuilder.tag(5, QueryBuilder.wrap(fourthType, QueryBuilder.tag(4, QueryBuilder.wrap(thirdType, QueryBuilder.tag(3, QueryBuilder.wrap(secondType, QueryBuilder.tag(2, QueryBuilder.wrap(innerType, new ConfigFactory(1)))))))))));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ExceptionFactory.unsupported(value);
    }
}
