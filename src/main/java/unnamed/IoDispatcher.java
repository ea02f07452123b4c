/*
 * Dispatcher that sends every task to the shared WorkScheduler pool with the flag true. When the
 * requested parallelism reaches the pool limit, limitedParallelism returns this dispatcher, or a
 * named delegate if a name is given; below the limit it defers to the base class.
 */
package unnamed;

public final class IoDispatcher extends TaskDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(TaskContext context, Runnable runnable) {
        WorkScheduler.INSTANCE.pool.submit(runnable, true);
    }

    @Override
    public final TaskDispatcher limitedParallelism(int parallelism, String name) {
        // The parallelism is validated before it is compared with the pool limit.
        ParallelismChecks.check(parallelism);
        if (parallelism >= SchedulerConfig.POOL_LIMIT) {
            return name != null ? new DelegatingDispatcher(this, name) : this;
        }
        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
