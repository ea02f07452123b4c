// Stand-in for a library's stepped progress control (TaggedDispatcher2.onViewClick): a click moves it one step
// forward until it is full, and a click when full completes it.
package unnamed;

import android.content.Context;
import android.view.View;

public class ProgressSheet extends View {
    public float progress;
    public float step = 0.25f;
    public boolean completed;

    public ProgressSheet(Context context) {
        super(context);
    }

    public void stepForward() {
        progress = Math.min(1f, progress + step);
        invalidate();
    }

    public void complete() {
        completed = true;
        setVisibility(View.GONE);
    }
}
