// Stand-in for a renamed library class that MultiActionHandler uses.
package unnamed;

public class TypingConstants {
    public static Object buildKey(int p0, String p1, String p2, String p3, String p4) {
        return null;
    }
}
