// Stand-in for a renamed library class that DashboardController uses.
package unnamed;

public class ScrollInterpolator {
    public ScrollInterpolator(byte p0) {
    }
}
