// Stand-in for the Kotlin text library's split argument check: a split limit may not be negative.
package unnamed;

public final class SplitChecks {
    public static void requireNonNegativeLimit(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }
}
