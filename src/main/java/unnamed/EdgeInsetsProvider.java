/*
 * Supplies start and end side specs and bounding rectangles around an anchor, choosing one of two
 * layouts by the side byte (0 or anything else). Bounds come from the anchor's rectangle when
 * present. Otherwise start bounds fall to zero and end bounds fall back to layoutManager values,
 * gated by whether the position is 0.
 */
package unnamed;

import android.graphics.Rect;

public final class EdgeInsetsProvider implements PopupAnchorRects {
    public final byte side;

    /**
     * Must be assigned before getEndBounds is called with a null anchorRect, since that path reads
     * from it.
     */
    public androidx.recyclerview.widget.e layoutManager;

    public EdgeInsetsProvider(byte side) {
        this.side = side;
    }

    @Override
    public SideSpec getStartRect() {
        switch (side) {
            case 0:
                return new SideSpec((byte) 5);
            default:
                return new SideSpec((byte) 0);
        }
    }

    /**
     * With anchor (10, 50, 30, 80), side 0 gives (10, 0, 30, 50), the strip above the anchor, and
     * any other side gives (0, 50, 10, 80), the strip to its left. A null anchor yields an
     * all-zero rectangle.
     */
    @Override
    public Rect getStartBounds(AnchorState state) {
        switch (side) {
            case 0:
                return new Rect(
                        state.anchorRect == null ? 0 : state.anchorRect.left,
                        0,
                        state.anchorRect == null ? 0 : state.anchorRect.right,
                        state.anchorRect == null ? 0 : state.anchorRect.top
                );
            default:
                return new Rect(
                        0,
                        state.anchorRect == null ? 0 : state.anchorRect.top,
                        state.anchorRect == null ? 0 : state.anchorRect.left,
                        state.anchorRect == null ? 0 : state.anchorRect.bottom
                );
        }
    }

    @Override
    public SideSpec getEndRect() {
        switch (side) {
            case 0:
                return new SideSpec((byte) 2);
            default:
                return new SideSpec((byte) 1);
        }
    }

    /**
     * With an anchor, the mirror of the start bounds: side 0 keeps the anchor's left, top and
     * right with bottom 0. Without one, layoutManager values are used, and zeroes replace some of
     * them when position is not 0.
     */
    @Override
    public Rect getEndBounds(AnchorState state) {
        switch (side) {
            case 0:
                return new Rect(
                        state.anchorRect == null ? (state.position == 0 ? this.layoutManager.K() : 0) : state.anchorRect.left,
                        state.anchorRect == null ? this.layoutManager.M() : state.anchorRect.top,
                        state.anchorRect == null ? (state.position == 0 ? this.layoutManager.L() : 0) : state.anchorRect.right,
                        0
                );
            default:
                return new Rect(
                        state.anchorRect == null ? this.layoutManager.K() : state.anchorRect.left,
                        state.anchorRect == null ? (state.position == 0 ? this.layoutManager.M() : 0) : state.anchorRect.top,
                        0,
                        state.anchorRect == null ? (state.position == 0 ? this.layoutManager.J() : 0) : state.anchorRect.bottom
                );
        }
    }
}
