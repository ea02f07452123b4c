// Stand-in for a renamed library class that AppHelper uses.
package unnamed;

public class PrefKeys {
    public static Object forId(int p0, String p1) {
        return null;
    }
}
