package unnamed;

public final class FieldAttributeRegistrar implements EventListener2 {
    public static final FieldAttributeRegistrar INSTANCE = new FieldAttributeRegistrar();

    static {
        Class<FieldAttribute> type = FieldAttribute.class;
        Class<FieldAttribute> sameType = FieldAttribute.class;
        // The nested descriptor built with 3, 2 and 1 is registered once, when the class loads.
        // type and sameType are the same class.
        DescriptorBuilder.w(DescriptorBuilder.r(FieldAttribute.class, DescriptorBuilder.t(3, DescriptorBuilder.r(sameType, DescriptorBuilder.t(2, DescriptorBuilder.r(type, new FieldAttributeValue(1)))))));
    }

    @Override
    public final void accept(Object value, Object target) {
        // handle never returns normally. It always throws the exception that ExceptionFactory.h
        // builds from the value.
        throw ExceptionFactory.h(value);
    }
}
