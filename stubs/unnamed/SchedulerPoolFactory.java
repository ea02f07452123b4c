// Stand-in for the renamed scheduler pool registry of the reactive library: whether scheduled pools are purged.
package unnamed;

public final class SchedulerPoolFactory {
    public static final boolean purgeEnabled = true;
    // The scheduled pools to purge of cancelled tasks.
    public static final java.util.Map<java.util.concurrent.ScheduledThreadPoolExecutor, Object> pools =
            new java.util.concurrent.ConcurrentHashMap<>();

    private SchedulerPoolFactory() {
    }
}
