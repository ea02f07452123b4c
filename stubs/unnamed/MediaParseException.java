// Stand-in for the media library's parser exception: a container or stream could not be parsed.
package unnamed;

public final class MediaParseException extends ParserExceptionBase {
    public MediaParseException(String message, Exception cause, int errorCode) {
        super(message, cause, errorCode);
    }

    /** A malformed container (error code 3001). */
    public static MediaParseException create(Exception cause, String message) {
        return new MediaParseException(message, cause, 3001);
    }
}
