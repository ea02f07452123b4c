// Stand-in for the renamed library's outlined string concatenations.
package unnamed;

public final class StringHelper {
    /** The prefix, then the number: concat(7, "0") gives "07". */
    public static String concat(long value, String prefix) {
        return prefix + value;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, long value, String last) {
        return first + value + last;
    }

    /** joinKey("tutorial_watched_", 3, 5, "_") gives "tutorial_watched_3_5". */
    public static String joinKey(String prefix, int first, int second, String separator) {
        return prefix + first + separator + second;
    }

    // The text without its last `dropEnd` characters, from `start` (StringFormatter's slice under this name).
    public static String sliceString(int dropEnd, int start, String text) {
        return StringFormatter.sliceString(dropEnd, start, text);
    }
}
