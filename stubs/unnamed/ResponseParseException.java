// Stand-in for the auth library's error for a response body that is not the expected JSON.
package unnamed;

public class ResponseParseException extends Exception {
    public ResponseParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
