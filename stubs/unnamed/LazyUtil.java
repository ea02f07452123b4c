// Stand-in for a renamed library internal (LazyUtil); only the members the code calls.
package unnamed;

public class LazyUtil {
}
