// Stand-in for the protobuf writer's out-of-space exception (a renamed library class).
package unnamed;

public class WriteOverflowException extends RuntimeException {
    public WriteOverflowException(Throwable cause) {
        super("The writer ran out of space in its flat byte array.", cause);
    }
}
