/*
 * Singleton listener whose accept throws the exception that ExceptionFactory builds from the first
 * argument, ignoring the second. A static initializer seals a DescriptorChain of EncodedType
 * entries indexed 1 to 4.
 */
package unnamed;

public final class ThrowingSerializer implements EventListener2 {
    public static final ThrowingSerializer INSTANCE = new ThrowingSerializer();

    @Override // unnamed.EventListener2
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.fromObject(obj);
    }

    static {
        DescriptorChain.seal(DescriptorChain.addType(EncodedType.class, DescriptorChain.addIndex(4, DescriptorChain.addType(EncodedType.class, DescriptorChain.addIndex(3, DescriptorChain.addType(EncodedType.class, DescriptorChain.addIndex(2, DescriptorChain.addType(EncodedType.class, new IndexedValue(1)))))))));
    }
}
