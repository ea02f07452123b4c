/*
 * A singleton listener whose accept always throws. Loading the class also registers a descriptor
 * chain for field tags 1 to 3.
 */
package unnamed;

public final class ThrowingConsumer6 implements EventListener2 {

    public static final ThrowingConsumer6 INSTANCE = new ThrowingConsumer6();

    static {
        // Builds the field descriptor chain for tags 1, 2 and 3
        Descriptors.register(Descriptors.withProperty(FieldTag.class,
                Descriptors.withIndex(3, Descriptors.withProperty(FieldTag.class,
                        Descriptors.withIndex(2, Descriptors.withProperty(FieldTag.class, new FieldTagValue(1)))))));
    }

    @Override
    public final void accept(Object param1, Object param2) {
        // Only the first argument feeds the exception, and accept never returns normally.
        throw ExceptionFactory.create(param1);
    }
}
