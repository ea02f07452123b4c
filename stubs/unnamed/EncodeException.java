// Stand-in for the QR code library's writer exception (thrown when data cannot be encoded).
package unnamed;

public class EncodeException extends RuntimeException {
    public EncodeException() {
    }

    public EncodeException(String message) {
        super(message);
    }

    public EncodeException(Throwable cause) {
        super(cause);
    }
}
