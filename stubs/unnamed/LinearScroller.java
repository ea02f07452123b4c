// Stand-in for the chips layout manager's linear smooth scroller: LinearSmoothScroller whose target callback
// the subclasses take with the wrapped state and action (ScrollState, ScrollAction).
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LinearScroller extends BaseScroller {
    public LinearScroller(Context context) {
        super(context);
    }

    @Override
    protected void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        onTargetFound(view, new ScrollState(state), new ScrollAction(action));
    }

    // What LinearSmoothScroller does when the target shows: the action scrolls it into view.
    public void onTargetFound(View view, ScrollState state, ScrollAction action) {
        super.onTargetFound(view, state.state, action.action);
    }
}
