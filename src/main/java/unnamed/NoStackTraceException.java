/*
 * An exception whose stack trace is always empty, so no frames are captured.
 */
package unnamed;

public final class NoStackTraceException extends Exception {
    @Override
    public final synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
