/*
 * Shared stateless EventListener2 whose accept always throws the exception ExceptionFactory builds
 * from its first argument and ignores the second; loading the class also registers a nested
 * PropertyGroup type chain with TypeChains.
 */
package unnamed;

public final class ThrowingConsumer8 implements EventListener2 {
    public static final ThrowingConsumer8 INSTANCE = new ThrowingConsumer8();

    static {
        TypeChains.register(
                TypeChains.wrapType(PropertyGroup.class,
                        TypeChains.withDepth(3,
                                TypeChains.wrapType(PropertyGroup.class,
                                        TypeChains.withDepth(2,
                                                TypeChains.wrapType(PropertyGroup.class, new ConfigFactory(1)))))));
    }

    @Override
    public final void accept(Object events, Object eventFlags) {
        throw ExceptionFactory.forValue(events);
    }
}
