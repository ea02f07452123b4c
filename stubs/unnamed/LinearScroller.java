// Stand-in for the renamed library class LinearScroller, with the members that its callers use.
package unnamed;

public class LinearScroller {
}
