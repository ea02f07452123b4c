// Stand-in for the list scroll helper's scroll listener (ProtoWriter kind 4): keeps the first visible position in the
// helper's position.
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListScrollListener extends RecyclerView.OnScrollListener {
    public final ProtoWriter helper;
    public final LinearLayoutManager layoutManager;
    public final byte kind;

    public ListScrollListener(ProtoWriter helper, LinearLayoutManager layoutManager, byte kind) {
        this.helper = helper;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        helper.position = layoutManager.findFirstVisibleItemPosition();
    }
}
