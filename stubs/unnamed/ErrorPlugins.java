// Stand-in for RxJava's plugins (renamed ErrorPlugins): the global hook for errors that no subscriber can take.
package unnamed;

public class ErrorPlugins {
    // RxJava's global error hook: an error that no subscriber can take goes to the thread's uncaught handler.
    public static void onError(Throwable error) {
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}
