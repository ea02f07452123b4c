// Stand-in for a renamed library class that the code names ImmutableSequence.
package unnamed;

public class ImmutableSequence {
}
