// Stand-in for a renamed library internal (ImmutableMap); only the members the code calls.
package unnamed;

public class ImmutableMap {
}
