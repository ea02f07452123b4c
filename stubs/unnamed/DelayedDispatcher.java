// Stand-in for kotlinx coroutines' Delay (renamed): a dispatcher that runs tasks and resumes continuations after a
// delay.
package unnamed;

public interface DelayedDispatcher {
    DelayHandle scheduleOnDelay(long delayMillis, Runnable runnable, TaskContext context);

    void scheduleResume(long delayMillis, PendingContinuation continuation);
}
