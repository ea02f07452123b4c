// Stand-in for a renamed library class that MultiTypeHolder4 uses.
package unnamed;

public class TextBuilders {
    public static Object appendAll(StringBuilder p0, boolean p1, String p2) {
        return null;
    }
}
