// Stand-in for the renamed library class IndexedEntry, with the members that its callers use.
package unnamed;

public class IndexedEntry {
}
