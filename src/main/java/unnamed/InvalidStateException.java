package unnamed;

/**
 * IllegalStateException subtype with no-argument, message and message-plus-cause constructors.
 */
public final class InvalidStateException extends IllegalStateException {
    public InvalidStateException() {
    }

    public InvalidStateException(String str) {
        super(str);
    }

    public InvalidStateException(String str, Throwable th) {
        super(str, th);
    }
}
