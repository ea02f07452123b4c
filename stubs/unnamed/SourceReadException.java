// Stand-in for a media source's read error.
package unnamed;

public class SourceReadException extends RuntimeException {
    public SourceReadException(String message) {
        super(message);
    }

    public SourceReadException(Throwable cause) {
        super(cause);
    }
}
