/*
 * Hands a log record to the given executor: the level, exception, message and arguments go into a
 * DelayedTask3, which a LogTask runs with the current scheduler and a new Completion.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Level;

public abstract class AsyncLogger {
    public static final void log(Level level, Executor executor, Exception exc, String str, Object... objArr) {
        DelayedTask3 task = new DelayedTask3(level, exc, str, objArr, (byte) 23, false);
        int mode = LogConfig.mode;
        Scheduler2 scheduler = SchedulerProvider.current();
        Completion completion = new Completion();
        executor.execute(new LogTask(completion, scheduler, task, (byte) 17));
    }
}
