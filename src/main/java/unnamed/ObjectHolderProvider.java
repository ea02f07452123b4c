/*
 * Provider that holds its own lock object per instance and returns the shared default scheduler.
 */
package unnamed;

public final class ObjectHolderProvider implements ObjectProvider {
    public final LockWrapper lockHolder = new LockWrapper(new Object());

    @Override
    public final Scheduler3 getScheduler() {
        return ConfigSource2.DEFAULT_SCHEDULER;
    }
}
