// Stand-in for a renamed library class that MultiTypeAdapter2 uses.
package unnamed;

public class ResubscribeAction {
    public ResubscribeAction(MultiTypeAdapter2 p0, ResourceRequest p1, byte p2) {
    }
}
