// Stand-in for RecyclerView.State under its shrunk name: the recycler's state of the current pass.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerState {
    public final RecyclerView.State state;

    public RecyclerState(RecyclerView.State state) {
        this.state = state;
    }
}
