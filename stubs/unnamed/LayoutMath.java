// Stand-in for a renamed Play services / Firebase internal (LayoutMath); only the members the code calls.
package unnamed;

public class LayoutMath {
    public static int freeSpace(RowLayouter a0) {
        return 0;
    }
}
