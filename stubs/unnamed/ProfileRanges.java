// Stand-in for the renamed library class ProfileRanges, with the members that its callers use.
package unnamed;

public class ProfileRanges {
}
