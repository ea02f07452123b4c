// Stand-in for a renamed library class that ActionHolder2 uses.
package unnamed;

public class PlayerLog {
    public static void warn(String p0) {
    }
}
