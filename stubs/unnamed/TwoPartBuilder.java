// Stand-in for a renamed library class that ActionHolder2 uses.
package unnamed;

public class TwoPartBuilder {
    public static String build(StringBuilder p0, String p1, String p2) {
        return null;
    }
}
