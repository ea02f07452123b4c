// Stand-in for the immutable list of the immutable collections library, under a second name.
package unnamed;

public abstract class ImmutableList extends ImmutableList3 {
}
