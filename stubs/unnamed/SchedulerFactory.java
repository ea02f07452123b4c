// Stand-in for the renamed scheduler factory of the reactive library: a default context, and a new scheduler that
// runs each task on a thread of its own single-thread executor.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SchedulerFactory {
    public static SchedulerFactory create() {
        return new SchedulerFactory();
    }

    public static TaskScheduler newScheduler() {
        Executor executor = Executors.newSingleThreadExecutor();
        return executor::execute;
    }
}
