// Stand-in for the crypto library's argument check: fails the call with the given message.
package unnamed;

public final class InputChecks {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
