// Stand-in for CacheContext (renamed library class).
package unnamed;

public class CacheContext {
}
