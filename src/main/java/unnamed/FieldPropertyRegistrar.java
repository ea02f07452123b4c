package unnamed;

public final class FieldPropertyRegistrar implements EventListener2 {
    public static final FieldPropertyRegistrar INSTANCE = new FieldPropertyRegistrar();

    static {
        // type and sameType are the same class. The nested descriptor built with 3, 2 and 1 is
        // registered once, at class load.
        Class<FieldProperty> type = FieldProperty.class;
        Class<FieldProperty> sameType = FieldProperty.class;
        DescriptorBuilder.w(DescriptorBuilder.q(FieldProperty.class, DescriptorBuilder.s(3, DescriptorBuilder.q(sameType, DescriptorBuilder.s(2, DescriptorBuilder.q(type, new FieldPropertyValue(1)))))));
    }

    @Override
    public final void accept(Object value, Object target) {
        // handle never returns normally. It always throws what ExceptionFactory.h builds from the
        // value.
        throw ExceptionFactory.h(value);
    }
}
