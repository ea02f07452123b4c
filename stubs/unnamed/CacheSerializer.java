// Stand-in for a renamed Play services / Firebase internal (CacheSerializer); only the members the code calls.
package unnamed;

public class CacheSerializer {
}
