// Stand-in for the camera library's failure to encode an image (YUV to JPEG).
package unnamed;

public class CodecFailure extends RuntimeException {
    public CodecFailure(String message) {
        super(message);
    }
}
