// Stand-in for the renamed library class ViewAnimationListener, with the members that its callers use.
package unnamed;

public class ViewAnimationListener {
}
