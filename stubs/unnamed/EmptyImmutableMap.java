// Stand-in for a renamed library internal (EmptyImmutableMap); only the members the code calls.
package unnamed;

public class EmptyImmutableMap {
}
