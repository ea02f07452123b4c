// Stand-in for a renamed library class that PrefixType uses.
package unnamed;

public class ParseFailedException extends RuntimeException {
    public ParseFailedException() {
    }

    public ParseFailedException(String message) {
        super(message);
    }

    public ParseFailedException(String p0, Exception p1) {
    }
}
