// Stand-in for the shrunk string-concatenation helpers that the compiler's string templates call.
package unnamed;

public final class StringJoin {

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** prefix, first number, middle, second number: ("a = ", 1, 2, " and b = ") gives "a = 1 and b = 2". */
    public static String concatNumbers(String prefix, int first, int second, String middle) {
        return prefix + first + middle + second;
    }
}
