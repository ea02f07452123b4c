// Stand-in for a renamed library index key; DEFAULT is the key of the index's own elements.
package unnamed;

public class ElementKey {
    public static final ElementKey DEFAULT = new ElementKey("default");

    public final String name;

    public ElementKey(String name) {
        this.name = name;
    }
}
