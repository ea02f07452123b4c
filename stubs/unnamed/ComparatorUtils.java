// Stand-in for a renamed library internal (ComparatorUtils); only the members the code calls.
package unnamed;

public class ComparatorUtils {
}
