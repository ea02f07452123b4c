// Stand-in for a media parser's error for input that is no media format it knows.
package unnamed;

public class NonMediaFormatException extends RuntimeException {
    public NonMediaFormatException(String message) {
        super(message);
    }

    public NonMediaFormatException(Throwable cause) {
        super(cause);
    }
}
