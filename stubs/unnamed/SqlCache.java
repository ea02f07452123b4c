// Stand-in for the renamed library class SqlCache, with the members that its callers use.
package unnamed;

public class SqlCache {
}
