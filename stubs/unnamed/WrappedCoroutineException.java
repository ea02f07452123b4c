// Stand-in for the coroutine runtime's exception that wraps the one a handler threw, keeping it as cause.
package unnamed;

public final class WrappedCoroutineException extends RuntimeException {
    public final Throwable cause;

    public WrappedCoroutineException(String message, Throwable cause) {
        super(message, cause);
        this.cause = cause;
    }
}
