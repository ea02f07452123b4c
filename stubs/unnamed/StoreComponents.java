// Stand-in for a renamed library class that TaggedDelegate4 uses.
package unnamed;

public class StoreComponents {
    public Object indexManager;
}
