// Stand-in for the renamed library class ScrollBarState, with the members that its callers use.
package unnamed;

public class ScrollBarState {
}
