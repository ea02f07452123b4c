// Stand-in for an Ultra HDR image's decoding error.
package unnamed;

public class UltraHdrException extends RuntimeException {
    public UltraHdrException(String message) {
        super(message);
    }

    public UltraHdrException(Throwable cause) {
        super(cause);
    }
}
