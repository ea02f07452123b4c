// Stand-in for the renamed argument checks of the libraries (checkArgument with a message and value), and the
// arguments holder of a session info.
package unnamed;

public class Arguments {
    public final String first;
    public final String second;
    public final boolean flag;
    public final Object extra;

    public Arguments(String first, String second, boolean flag, Object extra) {
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.extra = extra;
    }

    public static void check(boolean expression, String message, String value) {
        if (!expression) {
            throw new IllegalArgumentException(message + value);
        }
    }

    public static void reportSizeMismatch(int size, String message) {
        throw new IllegalArgumentException(message + size);
    }
}
