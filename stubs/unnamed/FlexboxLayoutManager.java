// Stand-in for the renamed library class FlexboxLayoutManager, with the members that its callers use.
package unnamed;

public class FlexboxLayoutManager {
}
