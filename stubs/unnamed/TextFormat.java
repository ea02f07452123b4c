// Stand-in for the Kotlin string-concatenation helpers: (value, prefix) gives prefix + value.
package unnamed;

public final class TextFormat {

    public static String withNumber(int value, String prefix) {
        return prefix + value;
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }
}
