// Stand-in for the renamed library class CacheStore, with the members that its callers use.
package unnamed;

public class CacheStore {
}
