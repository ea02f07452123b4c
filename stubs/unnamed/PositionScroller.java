// Stand-in for a renamed Play services / Firebase internal (PositionScroller); only the members the code calls.
package unnamed;

public class PositionScroller {
    public void setTargetPosition(int a0) {
    }
}
