// Stand-in for SqlCacheStore (renamed library class).
package unnamed;

public class SqlCacheStore {
}
