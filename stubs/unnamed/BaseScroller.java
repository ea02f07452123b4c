// Stand-in for the chips layout manager's smooth scroller base: RecyclerView's LinearSmoothScroller, which the
// scrolling controllers hand to the layout manager's smoothScrollToPosition.
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class BaseScroller extends LinearSmoothScroller {
    public BaseScroller(Context context) {
        super(context);
    }
}
