// Stand-in for the renamed library class ViewAnimationCallback, with the members that its callers use.
package unnamed;

public class ViewAnimationCallback {
}
