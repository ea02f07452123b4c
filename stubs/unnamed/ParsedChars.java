// Stand-in for a renamed library class that MultiTaskHandler2 uses.
package unnamed;

public class ParsedChars {
    public static Object fromChar(char p0) {
        return null;
    }
}
