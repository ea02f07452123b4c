// Stand-in for the media library's exception for an AV1 header that the parser does not follow.
package unnamed;

public class InvalidFrameException extends ItemException {
    public InvalidFrameException() {
    }
}
