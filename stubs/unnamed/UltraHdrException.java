// Stand-in for TODO.
package unnamed;

public class UltraHdrException extends RuntimeException {
    public UltraHdrException(String message) {
        super(message);
    }
}
