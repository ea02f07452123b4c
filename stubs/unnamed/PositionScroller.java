// Another name of the RecyclerView smooth scroller (AndroidX LinearSmoothScroller) that scrolls to a target position.
package unnamed;

import android.content.Context;
import androidx.recyclerview.widget.LinearSmoothScroller;

public class PositionScroller extends LinearSmoothScroller {
    public PositionScroller(Context context) {
        super(context);
    }
}
