/*
 * Abstract checked exception that passes its message and cause to Exception through four
 * constructors. DEFAULT_CODE is set to zero in the static initializer.
 */
package unnamed;

public abstract class BaseAppException extends Exception {
    public static final int DEFAULT_CODE;

    public BaseAppException(String message) {
        super(message);
    }

    public BaseAppException(String message, Throwable cause) {
        super(message, cause);
    }

    public BaseAppException(Throwable cause) {
        super(cause);
    }

    public BaseAppException(String code, String message) {
        // A null message stays null.
        super(message != null ? message.toString() : null);
    }

    static {
        DEFAULT_CODE = 0;
    }
}
