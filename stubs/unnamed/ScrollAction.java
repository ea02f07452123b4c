// Stand-in for the smooth scroller's action (RecyclerView.SmoothScroller.Action) under its renamed
// name: the next scroll step to run.
package unnamed;

import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollAction {
    public final RecyclerView.SmoothScroller.Action action;

    public ScrollAction(RecyclerView.SmoothScroller.Action action) {
        this.action = action;
    }

    public void update(int dx, int dy, int duration, Interpolator interpolator) {
        action.update(dx, dy, duration, interpolator);
    }

    public void schedule(int dx, int dy, int duration, Interpolator interpolator) {
        action.update(dx, dy, duration, interpolator);
    }
}
