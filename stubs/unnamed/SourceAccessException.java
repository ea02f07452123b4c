// Stand-in for a renamed library class that MultiTypeHolder uses.
package unnamed;

public class SourceAccessException extends RuntimeException {
    public SourceAccessException() {
    }

    public SourceAccessException(String message) {
        super(message);
    }
}
