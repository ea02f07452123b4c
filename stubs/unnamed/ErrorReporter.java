// Stand-in for the libraries' precondition helpers: report a bad argument, fail a bad state,
// error a missing value, raise a throwable as it is, and add a suppressed cause.
package unnamed;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        throw new NullPointerException(message);
    }

    public static void raise(Throwable throwable) {
        IoErrors.<RuntimeException>sneakyThrow(throwable);
    }

    public static void addSuppressed(Throwable throwable, Throwable suppressed) {
        if (throwable != suppressed) {
            throwable.addSuppressed(suppressed);
        }
    }

    // An error nobody can handle goes to the thread's uncaught exception handler.
    public static void report(Throwable throwable) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        }
    }

    public static void report(Throwable throwable, Throwable suppressed) {
        addSuppressed(throwable, suppressed);
    }

    // A transport's input/output failure (the asynchronous sink's flush and close): reported as its message.
    public void reportError(Throwable error) {
        report(String.valueOf(error));
    }

    // A transport's error status (RunnableTask2 kind 8): reported like any other message.
    public void reportError(OperationStatus status) {
        report(String.valueOf(status));
    }
}
