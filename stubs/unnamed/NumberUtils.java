// Stand-in for a renamed library internal (NumberUtils); only the members the code calls.
package unnamed;

public class NumberUtils {
}
