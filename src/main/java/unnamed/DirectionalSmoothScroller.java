/*
 * A smooth scroller that moves along one axis toward a fixed adapter position. It picks the
 * direction by comparing that position with the anchor's current position. Once the target view is
 * found, it replaces the scroll with an exact offset on the same axis.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class DirectionalSmoothScroller extends LinearScroller {
    // 0 scrolls horizontally, any other value vertically
    public final byte orientation;
    /**
     * This must be a ChipsScrollerHelper, because onTargetFound casts it to read its layout
     * manager.
     */
    public final ScrollerHost chipsScrollerHelper;
    public final AnchorState layoutInfo;
    public final int position;

    public DirectionalSmoothScroller(ScrollerHost scrollerHost, Context context, AnchorState scrollAnchor, int i, byte b) {
        super(context);
        this.orientation = b;
        this.chipsScrollerHelper = scrollerHost;
        this.layoutInfo = scrollAnchor;
        this.position = i;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int i) {
        switch (this.orientation) {
            case 0:
                int current = this.layoutInfo.position;
                return new PointF(this.position > current ? 1.0f : -1.0f, 0.0f);
            default:
                int currentVertical = this.layoutInfo.position;
                return new PointF(0.0f, this.position > currentVertical ? 1.0f : -1.0f);
        }
    }

    @Override
    public final void onTargetFound(View view, ScrollState state, ScrollAction action) {
        switch (this.orientation) {
            case 0:
                // The superclass handling runs first. The action is then updated with the view's
                // offset from the layout manager's reference coordinate, a duration of 150 and a
                // linear interpolator; the vertical branch does the same on the other axis.
                super.onTargetFound(view, state, action);
                androidx.recyclerview.widget.e layoutManager = ((ChipsScrollerHelper) this.chipsScrollerHelper).layoutManager;
                int start = layoutManager.K();
                action.update(androidx.recyclerview.widget.e.D(view) - start, 0, 150, new LinearInterpolator());
                return;
            default:
                super.onTargetFound(view, state, action);
                androidx.recyclerview.widget.e verticalLayoutManager = ((ChipsScrollerHelper) this.chipsScrollerHelper).layoutManager;
                int top = verticalLayoutManager.M();
                action.update(0, androidx.recyclerview.widget.e.H(view) - top, 150, new LinearInterpolator());
                return;
        }
    }
}
