// Stand-in for the recycler view's linear smooth scroller (LinearSmoothScroller) under its renamed
// name: its target callback takes the renamed state and action.
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class BaseSmoothScroller extends LinearSmoothScroller {
    public BaseSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected final void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        onTargetFound(targetView, new ScrollState(state), new ScrollAction(action));
    }

    public void onTargetFound(View targetView, ScrollState state, ScrollAction action) {
        super.onTargetFound(targetView, state.state, action.action);
    }
}
