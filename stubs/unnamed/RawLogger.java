// Stand-in for a renamed library class that MultiCallbackHolder uses.
package unnamed;

public class RawLogger {
    public static void error(String p0) {
    }
}
