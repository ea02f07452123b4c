/*
 * TimeoutException whose fillInStackTrace stores an empty trace instead of walking the stack, so
 * creating one costs little.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class LightweightTimeoutException extends TimeoutException {
    public LightweightTimeoutException(String str) {
        super(str);
    }

    @Override // java.lang.Throwable
    public final synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
