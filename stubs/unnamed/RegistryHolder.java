// Stand-in for a renamed library registry that holds the element index.
package unnamed;

public class RegistryHolder {
    public Object index = new ElementIndex();
}
