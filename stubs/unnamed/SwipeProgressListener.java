// Stand-in for the renamed library class SwipeProgressListener, with the members that its callers use.
package unnamed;

public class SwipeProgressListener {
}
