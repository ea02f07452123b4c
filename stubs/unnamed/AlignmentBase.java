// Stand-in for the renamed library class AlignmentBase, with the members that its callers use.
package unnamed;

public class AlignmentBase {
}
