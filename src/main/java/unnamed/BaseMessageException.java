/*
 * Abstract checked-exception base whose constructors pass only a message to Exception. The
 * two-argument form turns a CharSequence into a String and keeps null as null.
 */
package unnamed;

public abstract class BaseMessageException extends Exception {
    public static final int DEFAULT_CODE;

    public BaseMessageException(CharSequence message, String stackTrace) {
        super(message != null ? message.toString() : null);
    }

    public BaseMessageException() {
    }

    public BaseMessageException(String message) {
        super(message);
    }

    static {
        DEFAULT_CODE = 0;
    }
}
