// Stand-in for the reactive library's renamed plugin hub (RxJavaPlugins): an error that no observer takes goes to
// the thread's uncaught-exception handler.
package unnamed;

public class ErrorPlugins {
    public static void onError(Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
