// Stand-in for the renamed library's JSON parse failure (unchecked), wrapping the parser's error.
package unnamed;

public class JsonParsingException extends RuntimeException {
    public JsonParsingException(Throwable cause) {
        super(cause);
    }
}
