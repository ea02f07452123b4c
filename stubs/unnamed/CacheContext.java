// Stand-in for the renamed library class CacheContext, with the members that its callers use.
package unnamed;

public class CacheContext {
}
