/*
 * Reports whether a chips layout can scroll and scrolls its children along one axis, chosen by
 * direction. Direction 0 reports only forward scrolling, checks leftView and rightView, and
 * offsets children horizontally. Any other value reports only backward scrolling, checks topView
 * and bottomView, and offsets children vertically. Each check refreshes the inherited bounds
 * before reading them.
 */
package unnamed;

import android.content.Context;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

public final class ChipsScrollerHelper extends ChipsScrollingController {
    // Selects which pair of bound views and layout extents is checked.
    public final byte direction;
    /**
     * Holds the first manager argument, which the super constructor also receives.
     */
    public ChipsLayoutManager layoutManager;

    public ChipsScrollerHelper(ChipsLayoutManager layoutManager, RecyclerLayoutProvider provider, ChipsLayoutManager chipsLayoutManager, byte direction) {
        super(layoutManager, provider, chipsLayoutManager);
        this.direction = direction;
        this.layoutManager = layoutManager;
    }

    @Override
    public boolean canScrollForward() {
        switch (direction) {
            case 0: {
                BoundsHelper boundsHelper = bounds;
                // Refreshes the bound positions and views so the checks below see the current
                // layout.
                boundsHelper.update();

                ChipsLayoutManager manager = this.layoutManager;
                if (manager.y() <= 0) return false;

                int minPos = androidx.recyclerview.widget.e.D(boundsHelper.leftView);
                int maxPos = androidx.recyclerview.widget.e.G(boundsHelper.rightView);

                // True only when item 0 and item I()-1 are both bound and both edge offsets lie
                // between K() and o minus L(). For example, firstPosition 0 and lastPosition 9
                // with I() 10, minPos 16 with K() 16, and maxPos 1000 with o-L() 1064 count as
                // fully visible, so scrolling is refused.
                boolean isFullyVisible = (boundsHelper.firstPosition == 0) &&
                        (boundsHelper.lastPosition == (manager.I() - 1)) &&
                        (minPos >= manager.K()) &&
                        (maxPos <= (manager.o - manager.L()));

                return !isFullyVisible && manager.v;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean canScrollBackward() {
        switch (direction) {
            case 0:
                return false;
            default: {
                BoundsHelper boundsHelper = bounds;
                boundsHelper.update();

                ChipsLayoutManager manager = this.layoutManager;
                if (manager.y() <= 0) return false;

                int minPos = androidx.recyclerview.widget.e.H(boundsHelper.topView);
                int maxPos = androidx.recyclerview.widget.e.B(boundsHelper.bottomView);

                // The same test as canScrollForward, applied to the vertical pair and bounded by
                // M() and p minus J().
                boolean isFullyVisible = (boundsHelper.firstPosition == 0) &&
                        (boundsHelper.lastPosition == (manager.I() - 1)) &&
                        (minPos >= manager.M()) &&
                        (maxPos <= (manager.p - manager.J()));

                return !isFullyVisible && manager.v;
            }
        }
    }

    @Override
    public BaseScroller createScroller(Context context, int position, AnchorState anchorState) {
        switch (direction) {
            case 0:
                // The scroller's byte mirrors direction, and every nonzero direction maps to 1.
                return new DirectionalSmoothScroller(this, context, anchorState, position, (byte) 0);
            default:
                return new DirectionalSmoothScroller(this, context, anchorState, position, (byte) 1);
        }
    }

    @Override
    public void scrollBy(int dx) {
        switch (direction) {
            case 0:
                layoutManager.offsetChildrenHorizontal(dx);
                return;
            default:
                layoutManager.offsetChildrenVertical(dx);
        }
    }
}
