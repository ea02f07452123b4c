// Stand-in for the renamed library class ViewAnimationItem, with the members that its callers use.
package unnamed;

public class ViewAnimationItem {
}
