// Stand-in for the renamed library's outlined IllegalArgumentException throws (barcode writers).
package unnamed;

public final class ArgumentErrors {
    public static RuntimeException raise(String message) {
        throw new IllegalArgumentException(message);
    }

    // okio's segment write: a write that doesn't fit in the sink segment (require(false)).
    public static void fail() {
        throw new IllegalArgumentException("Failed requirement.");
    }
}
