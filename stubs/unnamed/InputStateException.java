// Stand-in for a media input's state error.
package unnamed;

public class InputStateException extends RuntimeException {
    public InputStateException(String message) {
        super(message);
    }
}
