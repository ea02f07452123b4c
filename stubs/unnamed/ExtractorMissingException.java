// Stand-in for ExoPlayer's UnrecognizedInputFormatException: no extractor could read the stream.
package unnamed;

public class ExtractorMissingException extends RuntimeException {
    public ExtractorMissingException(String message) {
        super(message);
    }

    public ExtractorMissingException(Throwable cause) {
        super(cause);
    }
}
