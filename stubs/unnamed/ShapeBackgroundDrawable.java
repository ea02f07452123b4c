// Stand-in for a renamed library class that AnimatorUpdateHandler uses.
package unnamed;

public class ShapeBackgroundDrawable {
    public ShapeState state;

    public boolean pathDirty;

    public boolean strokePathDirty;

    public void invalidateSelf() {
    }
}
