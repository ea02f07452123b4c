// Stand-in for the renamed scheduler pool registry of the reactive library: whether scheduled pools are purged.
package unnamed;

public final class SchedulerPoolFactory {
    public static final boolean purgeEnabled = true;

    private SchedulerPoolFactory() {
    }
}
