// Stand-in for TODO.
package unnamed;

public class ExtractorMissingException extends RuntimeException {
    public ExtractorMissingException(String message) {
        super(message);
    }
}
