// Stand-in for the media library's renamed parser error: the media data is malformed.
package unnamed;

public class ChunkParseException extends Exception {
    public ChunkParseException(String message) {
        super(message);
    }
}
