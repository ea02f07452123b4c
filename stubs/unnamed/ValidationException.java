// Stand-in for a renamed JSON-parsing failure of the serialization internals.
package unnamed;

public final class ValidationException extends RuntimeException {
    public final byte kind;

    public ValidationException(String message, Throwable cause, byte kind) {
        super(message, cause);
        this.kind = kind;
    }
}
