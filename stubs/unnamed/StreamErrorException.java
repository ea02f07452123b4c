// Stand-in for a media stream's read error.
package unnamed;

public class StreamErrorException extends RuntimeException {
    public StreamErrorException(String message) {
        super(message);
    }

    public StreamErrorException(Throwable cause) {
        super(cause);
    }
}
