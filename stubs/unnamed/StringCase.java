// Stand-in for a renamed library class that ActionTask2 uses.
package unnamed;

public class StringCase {
    public static Object toUpperInvariant(String p0) {
        return null;
    }
}
