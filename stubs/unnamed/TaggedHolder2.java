// Stand-in for the renamed library class TaggedHolder2, with the members that its callers use.
package unnamed;

public class TaggedHolder2 {
}
