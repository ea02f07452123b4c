// Stand-in for the recycler view's scroll state (RecyclerView.State) under its renamed name.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollState {
    public final RecyclerView.State state;

    public ScrollState(RecyclerView.State state) {
        this.state = state;
    }
}
