package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that runs tasks on the application
 * main (UI) thread using a {@link Handler} tied to {@link Looper#getMainLooper()}.
 *
 * <p>Submitted runnables are posted to the main-thread handler instead of
 * being executed directly.
 */
public enum MainThreadExecutor implements Executor {

    /**
     * The singleton instance of this executor.
     */
    INSTANCE;

    /** Main-thread handler backed by {@link Looper#getMainLooper()}. */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Executes the given runnable on the main thread by posting it
     * to the main-thread {@link Handler}.
     *
     * @param task the runnable to execute on the main thread
     */
    @Override
    public final void execute(Runnable task) {
        // post() only queues the task and returns at once, even on the main thread, so the task
        // always runs later. Its boolean result is ignored.
        mainHandler.post(task);
    }
}
