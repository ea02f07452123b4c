package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Represents an object capable of scheduling tasks to be executed at some point in the future.
 */
public abstract class ScheduledExecutor implements Disposable2 {

    /**
     * Schedule the provided task to be executed at some point in the future.
     *
     * @param runnable the task to execute
     */
    public void execute(final Runnable runnable) {
        // Delegate to the scheduled version with a nanosecond unit
        schedule(runnable, TimeUnit.NANOSECONDS);
    }

    /**
     * Schedule the provided runnable to be executed.
     *
     * @param disposable the task to execute
     * @param unit a description of the magnitude the time argument
     * @return the token for the scheduled task.
     */
    public abstract Disposable2 schedule(Runnable disposable, TimeUnit unit);
}
