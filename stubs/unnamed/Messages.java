// Stand-in for the library's outlined message builders: a fixed text followed by the value it names.
package unnamed;

public final class Messages {
    private Messages() {
    }

    public static String withValue(Object value, String prefix) {
        return prefix + value;
    }

    public static String withPrefix(Object text, String prefix) {
        return prefix + text;
    }
}
