// Stand-in for the renamed in-order visitor of the persistent red-black tree: told each key and value.
package unnamed;

public abstract class EntryVisitor extends loa {
    public abstract void accept(Object key, Object value);
}
