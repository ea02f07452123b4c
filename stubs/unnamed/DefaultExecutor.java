// Stand-in for the coroutine library's DefaultExecutor: the shared daemon thread that runs timeouts and resumes
// delayed continuations when a dispatcher cannot schedule them itself.
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DefaultExecutor implements Delay {
    public static final DefaultExecutor INSTANCE = new DefaultExecutor();

    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "kotlinx.coroutines.DefaultExecutor");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, TaskContext context) {
        return new DisposableFutureHandle(scheduler.schedule(block, timeMillis, TimeUnit.MILLISECONDS));
    }

    // The continuation resumes with Unit after the delay; cancelling it cancels the scheduled resume.
    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuationImpl continuation) {
        ScheduledFuture future = scheduler.schedule(new TaggedRunnable((byte) 15, this, continuation, false), timeMillis, TimeUnit.MILLISECONDS);
        continuation.invokeOnCancellation(new CancelHandlerWrapper(future, (byte) 0));
    }
}
