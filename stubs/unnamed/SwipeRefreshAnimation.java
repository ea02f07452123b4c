// Stand-in for a renamed library class that the code names SwipeRefreshAnimation.
package unnamed;

public class SwipeRefreshAnimation {
}
