// Stand-in for kotlinx-coroutines' last-resort exception handling: hands the exception to the thread's
// uncaught exception handler.
package unnamed;

public final class UncaughtExceptionDispatcher {
    public static void dispatch(Object context, Throwable exception) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) handler.uncaughtException(thread, exception);
    }
}
