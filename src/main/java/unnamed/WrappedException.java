/*
 * Final RegexException subclass passing a message or a cause, plus flags, to its parent.
 */
package unnamed;

public final class WrappedException extends RegexException {
    public WrappedException(String message, byte flags) {
        super(message, flags);
    }

    public WrappedException(Throwable cause, byte flags) {
        super(cause, flags);
    }
}
