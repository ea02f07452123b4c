// Stand-in for Kotlin's string templates around one int: prefix, the number, suffix.
package unnamed;

public final class IntConcat {
    private IntConcat() {
    }

    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
