// Stand-in for CacheMap (renamed library class).
package unnamed;

public class CacheMap {
}
