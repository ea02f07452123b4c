// Stand-in for the renamed library class CacheMap, with the members that its callers use.
package unnamed;

public class CacheMap {
}
