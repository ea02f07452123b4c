// Stand-in for CacheEntry (renamed library class).
package unnamed;

public class CacheEntry {
}
