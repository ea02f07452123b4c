/*
 * Its static initializer sets defaultMode to 0 and registers DefaultFactory.INSTANCE for both
 * ServiceRegistry and ServiceMarker on a new builder.
 */
package unnamed;

public abstract class ServiceRegistry {
    public static final int defaultMode;

    static {
        defaultMode = 0;
        ServiceMapBuilder builder = new ServiceMapBuilder();
        DefaultFactory factory = DefaultFactory.INSTANCE;
        builder.register(ServiceRegistry.class, factory);
        builder.register(ServiceMarker.class, factory);
    }
}
