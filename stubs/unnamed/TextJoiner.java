// Stand-in for the shrunk string joining helpers of the libraries.
package unnamed;

public final class TextJoiner {

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    // The prefix followed by what the builder holds.
    public static String prefix(StringBuilder builder, String prefix) {
        return prefix + builder;
    }
}
