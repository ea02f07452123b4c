// Stand-in for the Firebase callable functions' error: a message, its error code and details.
package unnamed;

public class FunctionsException extends Exception {
    // The code of an error with no code of its own (INTERNAL).
    public static int defaultCode = 13;
    public final ErrorCode code;
    public final Object details;

    public FunctionsException(String message, ErrorCode code, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }

    // The code is named by the message (a name of ErrorCode).
    public FunctionsException(String message, Throwable cause) {
        super(message, cause);
        this.code = ErrorCode.INTERNAL;
        this.details = null;
    }
}
