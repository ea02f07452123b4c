// Stand-in for the renamed library's outlined StringBuilder call: a number, then three parts.
package unnamed;

public final class TextHelpers {
    private TextHelpers() {
    }

    public static void appendIntFirst(int value, String a, String b, String c, StringBuilder builder) {
        builder.append(value).append(a).append(b).append(c);
    }
}
