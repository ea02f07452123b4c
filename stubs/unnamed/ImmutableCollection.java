// Stand-in for a renamed library class that the code names ImmutableCollection.
package unnamed;

public class ImmutableCollection {
}
