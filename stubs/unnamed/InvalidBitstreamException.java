// Stand-in for TODO.
package unnamed;

public class InvalidBitstreamException extends RuntimeException {
    public InvalidBitstreamException(String message) {
        super(message);
    }
}
