// Stand-in for the chips layout manager's scrolling controller (ChipsLayoutManager's ScrollingController): the layout
// manager, its layout state provider, the listener told of scrolls, and the visible bounds it measures against.
package unnamed;

import android.content.Context;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

public abstract class ChipsScrollingController extends ScrollerHost {
    public final ChipsLayoutManager manager;
    public final RecyclerLayoutProvider provider;
    public final Object listener;
    public final BoundsHelper bounds;

    public ChipsScrollingController(ChipsLayoutManager manager, RecyclerLayoutProvider provider, Object listener) {
        this.manager = manager;
        this.provider = provider;
        this.listener = listener;
        this.bounds = provider.getLayoutState();
    }

    public abstract boolean canScrollForward();

    public abstract boolean canScrollBackward();

    public abstract BaseScroller createScroller(Context context, int position, AnchorState anchorState);

    public abstract void scrollBy(int dx);
}
