/*
 * Holds a failure cause with a handled flag kept as a volatile int, 1 for handled and 0 otherwise.
 * The static block resolves the flag field's memory offset once through UnsafeHolder.UNSAFE so the
 * flag can be addressed directly; any failure there is rethrown unchecked from class
 * initialization.
 */
package unnamed;

public class ThrowableResult {
    public static final long HANDLED_OFFSET;
    private volatile int _handled$volatile;
    public final Throwable cause;

    static {
        try {
            HANDLED_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(ThrowableResult.class.getDeclaredField("_handled$volatile"));
        }
        catch(Throwable error) {
            throw ThrowableResult.rethrow(error);
        }
    }

    public ThrowableResult(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled$volatile = (handled ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Uses the runtime class name, so a subclass prints as its own name with the cause in
        // brackets.
        return this.getClass().getSimpleName() + '[' + this.cause + ']';
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
