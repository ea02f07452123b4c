// Stand-in for the shrunk string concatenation helpers (Kotlin string templates): of(a, b, c) is
// a + b + c.
package unnamed;

public final class StringConcat {

    public static String of(String a, Object b, String c) {
        return a + b + c;
    }

    /** a + b + sep + c, as the preference keys made of two ids are written. */
    public static String concat(String a, int b, int c, String sep) {
        return a + b + sep + c;
    }
}
