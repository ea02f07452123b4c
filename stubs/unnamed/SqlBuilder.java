// Stand-in for a renamed library class that BackgroundLoadTask uses.
package unnamed;

public class SqlBuilder {
    public static StringBuilder newBuilder(String p0, String p1, String p2, String p3, String p4) {
        return null;
    }
}
