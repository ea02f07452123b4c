// Stand-in for TODO.
package unnamed;

public class NonMediaFormatException extends RuntimeException {
    public NonMediaFormatException(String message) {
        super(message);
    }
}
