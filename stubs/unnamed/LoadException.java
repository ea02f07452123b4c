// Stand-in for TODO.
package unnamed;

public class LoadException extends RuntimeException {
    public LoadException(String message) {
        super(message);
    }
}
