// Stand-in for the renamed library class TaggedDelegate5, with the members that its callers use.
package unnamed;

public class TaggedDelegate5 {
}
