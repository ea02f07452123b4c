// Stand-in for the coroutine HTTP adapter's error when a non-null body came back null.
package unnamed;

public class NullBodyException extends NullPointerException {
    public NullBodyException(String message) {
        super(message);
    }
}
