// Stand-in for a renamed library class that ProtoWriter uses.
package unnamed;

public class WriteOverflowException extends RuntimeException {
    public WriteOverflowException() {
    }

    public WriteOverflowException(String message) {
        super(message);
    }
}
