// Stand-in for the renamed library's static helper DebugLog: the same outlined helpers as Logger2.
package unnamed;

public class DebugLog extends Logger2 {
    // An optional method the object lacks: the HTTP client fails with the joined message.
    public static void write(String a, String b, String c, Object d) {
        throw new AssertionError(a + b + c + d);
    }
}
