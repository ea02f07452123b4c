// Stand-in for a renamed library class that the code names ImmutableValueSet.
package unnamed;

public class ImmutableValueSet {
}
