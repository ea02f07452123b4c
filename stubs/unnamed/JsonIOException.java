// Stand-in for Gson's JsonIOException (renamed): an IO failure while reading or writing JSON.
package unnamed;

public final class JsonIOException extends RuntimeException {
    public final byte kind;

    public JsonIOException(Throwable cause, byte kind) {
        super(cause);
        this.kind = kind;
    }
}
