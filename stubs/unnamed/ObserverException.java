// Stand-in for a renamed library class that DispatchTask5 uses.
package unnamed;

public class ObserverException extends RuntimeException {
    public ObserverException() {
    }

    public ObserverException(String message) {
        super(message);
    }
}
