// Stand-in for the renamed library's outlined IllegalArgumentException throws.
package unnamed;

public final class ArgumentFailures {
    public static RuntimeException fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
