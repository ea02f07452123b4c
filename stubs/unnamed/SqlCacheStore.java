// Stand-in for the renamed library class SqlCacheStore, with the members that its callers use.
package unnamed;

public class SqlCacheStore {
}
