// Stand-in for a media parser's error for a malformed bitstream.
package unnamed;

public class InvalidBitstreamException extends RuntimeException {
    public InvalidBitstreamException(String message) {
        super(message);
    }

    public InvalidBitstreamException(Throwable cause) {
        super(cause);
    }
}
