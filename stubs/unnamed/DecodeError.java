// Stand-in for media3's ImageDecoderException: an image decoder could not decode its input.
package unnamed;

public class DecodeError extends BaseAppException {
    public DecodeError(String message, Throwable cause) {
        super(message, cause);
    }

    public DecodeError(Throwable cause) {
        super(cause);
    }
}
