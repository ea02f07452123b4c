// Stand-in for a renamed library class that MultiTypeHolder uses.
package unnamed;

public class PrefixMatcher {
    public static boolean startsWith(byte[] p0, byte[] p1) {
        return false;
    }
}
