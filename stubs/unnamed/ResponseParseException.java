// Stand-in for the auth library's error for a response body that is not the expected JSON (a builder error).
package unnamed;

public class ResponseParseException extends BuilderException {
    public ResponseParseException(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }
}
