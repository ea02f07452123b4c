// Stand-in for a renamed library class that DispatchTask5 uses.
package unnamed;

public class ObserverException extends RuntimeException {
    public ObserverException() {
    }

    public ObserverException(String message) {
        super(message);
    }

    // An observer threw while it was told of a change.
    public ObserverException(Throwable cause) {
        super(cause);
    }
}
