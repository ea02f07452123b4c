/*
 * Supplies a popup's start and end bounds, either as Rects computed from an AnchorState or as
 * SideSpecs.
 */
package unnamed;

import android.graphics.Rect;

public interface PopupAnchorRects {
    Rect getStartBounds(AnchorState state);
    Rect getEndBounds(AnchorState state);
    SideSpec getStartRect();
    SideSpec getEndRect();
}
