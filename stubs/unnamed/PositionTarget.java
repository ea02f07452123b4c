// Stand-in for a renamed library class that DelayedTask4 uses.
package unnamed;

public class PositionTarget {
    public void scrollTo(int p0) {
    }
}
