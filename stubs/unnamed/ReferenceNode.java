// Stand-in for the cache's reference-entry type (renamed): an entry of a hashed chain whose next link is also a reference node.
package unnamed;

public interface ReferenceNode extends HashedEntry {
}
