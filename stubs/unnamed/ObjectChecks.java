// Stand-in for a renamed Play services / Firebase internal (ObjectChecks); only the members the code calls.
package unnamed;

public class ObjectChecks {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }
}
