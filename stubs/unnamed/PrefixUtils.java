// Stand-in for a renamed library internal (PrefixUtils); only the members the code calls.
package unnamed;

public class PrefixUtils {
}
