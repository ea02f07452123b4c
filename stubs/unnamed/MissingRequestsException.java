// Stand-in for the reactive library's error for an item that no request made room for (renamed
// MissingRequestsException).
package unnamed;

public class MissingRequestsException extends RuntimeException {
    public MissingRequestsException(String message) {
        super(message);
    }
}
