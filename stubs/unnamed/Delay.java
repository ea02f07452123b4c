// Stand-in for the coroutine runtime's delay support of a dispatcher: running a block after a timeout,
// and resuming a continuation after a delay.
package unnamed;

public interface Delay {
    DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, TaskContext context);

    void scheduleResumeAfterDelay(long timeMillis, CancellableContinuationImpl continuation);
}
