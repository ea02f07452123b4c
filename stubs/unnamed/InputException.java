// Stand-in for a media input's read error.
package unnamed;

public class InputException extends RuntimeException {
    public InputException(String message) {
        super(message);
    }

    public InputException(Throwable cause) {
        super(cause);
    }
}
