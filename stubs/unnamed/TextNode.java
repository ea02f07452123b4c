// Stand-in for a renamed library class that AppHelper uses.
package unnamed;

public class TextNode {
    public Object getText() {
        return null;
    }
}
