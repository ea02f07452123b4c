// Stand-in for media3's DecoderException: a decoder's failure, with the error that caused it.
package unnamed;

public class DecodeFailure extends BaseAppException {
    public DecodeFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
