// Stand-in for the renamed library class CacheEntry, with the members that its callers use.
package unnamed;

public class CacheEntry {
}
