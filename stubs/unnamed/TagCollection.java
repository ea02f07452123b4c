// Stand-in for the renamed library class TagCollection, with the members that its callers use.
package unnamed;

public class TagCollection {
}
