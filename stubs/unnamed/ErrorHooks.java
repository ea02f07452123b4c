// Stand-in for RxJava's global error hook: an error nobody can take goes to the thread's uncaught exception handler.
package unnamed;

public final class ErrorHooks {
    public static void onError(Throwable error) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) handler.uncaughtException(thread, error);
    }
}
