// Stand-in for the shrinker's outlined string concatenations that build the SQL of BackgroundLoadTask and StreakManager.
package unnamed;

public class QueryText {
    /** prefix + begin + middle + end + suffix. */
    public static String between(int begin, int end, String prefix, String middle, String suffix) {
        return prefix + begin + middle + end + suffix;
    }

    /** Appends value, then first, then number, then second to the builder. */
    public static void appendParts(int number, String value, String first, String second, StringBuilder builder) {
        builder.append(value).append(first).append(number).append(second);
    }

    /** first + second + third + number + last. */
    public static String concatWithInt(int number, String first, String second, String third, String last) {
        return first + second + third + number + last;
    }
}
