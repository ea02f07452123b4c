// Another name of the RecyclerView smooth scroller (PositionScroller).
package unnamed;

import android.content.Context;

public class ScrollTarget extends PositionScroller {
    public ScrollTarget(Context context) {
        super(context);
    }
}
