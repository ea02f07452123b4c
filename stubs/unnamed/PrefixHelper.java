// Stand-in for a renamed library internal (PrefixHelper); only the members the code calls.
package unnamed;

public class PrefixHelper {
}
