// Stand-in for a renamed library class that AppHelper uses.
package unnamed;

public class TextExtractor {
    public static String extract(boolean p0) {
        return null;
    }
}
