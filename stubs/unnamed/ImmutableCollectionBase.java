// Stand-in for a renamed library class that the code names ImmutableCollectionBase.
package unnamed;

public class ImmutableCollectionBase {
}
