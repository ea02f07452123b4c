// Stand-in for a renamed Play services / Firebase internal (DebugStrings); only the members the code calls.
package unnamed;

public class DebugStrings {
    // The object's identity hash in hex, as in its default toString.
    public static String hexAddress(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
}
