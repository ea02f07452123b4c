// Stand-in for CacheStore (renamed library class).
package unnamed;

public class CacheStore {
}
