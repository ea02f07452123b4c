// Stand-in for the renamed library's outlined IllegalArgumentException throws (barcode writers).
package unnamed;

public final class ArgumentErrors {
    public static RuntimeException raise(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail() {
        throw new IllegalArgumentException();
    }
}
