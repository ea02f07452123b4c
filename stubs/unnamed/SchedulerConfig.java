// Stand-in for kotlinx coroutines' scheduler settings (renamed).
package unnamed;

public class SchedulerConfig {
    // The parallelism of the IO dispatcher: at least 64 threads.
    public static final int POOL_LIMIT = Math.max(64, Runtime.getRuntime().availableProcessors());
}
