// Stand-in for a renamed library class that MultiTypeAdapter2 uses.
package unnamed;

public class SubitemClickAction {
    public SubitemClickAction(MultiTypeAdapter2 p0, int p1, int p2, byte p3) {
    }
}
