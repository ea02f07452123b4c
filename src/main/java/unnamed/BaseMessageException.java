package unnamed;

public abstract class BaseMessageException extends Exception {
    public static final int DEFAULT_CODE;

    /**
     * The message is converted with toString, and a null message stays null.
     */
    public BaseMessageException(CharSequence message, String stackTrace) {
        super(message != null ? message.toString() : null);
    }

    static {
        DEFAULT_CODE = 0;
    }
}
