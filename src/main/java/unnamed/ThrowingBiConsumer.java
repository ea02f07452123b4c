/*
 * Shared EventListener2 whose accept always throws the exception ExceptionFactory builds from the
 * first argument, ignoring the second; loading the class also publishes a RegisteredType binding.
 */
package unnamed;

public final class ThrowingBiConsumer implements EventListener2 {
    public static final ThrowingBiConsumer INSTANCE;

    static {
        INSTANCE = new ThrowingBiConsumer();
        ConcurrentGenericListener.publish(ConcurrentGenericListener.bind(RegisteredType.class, ConcurrentGenericListener.withPriority(2, ConcurrentGenericListener.bind(RegisteredType.class, new ConfigFactory(1)))));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ExceptionFactory.forValue(first);
    }
}
