// Stand-in for a renamed library internal (NumberFormats); only the members the code calls.
package unnamed;

public class NumberFormats {
    public static Object format(long a0) {
        return null;
    }
}
