// Stand-in for the emoji library's argument check: throws with the message when the condition fails.
package unnamed;

public final class MetadataChecks {
    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
