// Stand-in for recyclerview's LinearSmoothScroller as the search lists use it (a ScrollTarget, as the posted scroll reads it): scrolls a row to the top of the list;
// kind 2 (phrases) and 3 (words) tell the two lists apart.
package unnamed;

import android.content.Context;

public class ScrollRequest extends ScrollTarget {
    public final byte kind;

    public ScrollRequest(Context context, byte kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
