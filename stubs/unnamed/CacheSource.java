// Stand-in for the renamed library class CacheSource, with the members that its callers use.
package unnamed;

public class CacheSource {
}
