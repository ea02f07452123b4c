// Stand-in for TODO.
package unnamed;

public class StreamErrorException extends RuntimeException {
    public StreamErrorException(String message) {
        super(message);
    }
}
