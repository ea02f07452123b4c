// Stand-in for TODO.
package unnamed;

public class InputException extends RuntimeException {
    public InputException(String message) {
        super(message);
    }
}
