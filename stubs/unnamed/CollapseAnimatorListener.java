// Stand-in for the renamed library class CollapseAnimatorListener, with the members that its callers use.
package unnamed;

public class CollapseAnimatorListener {
}
