// Stand-in for the renamed library class AdapterObserver (RecyclerView's adapter data observer). Built with a list
// scroll helper (ProtoWriter kind 4), it keeps the item count in the helper's limit when the data changes.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterObserver extends RecyclerView.AdapterDataObserver {
    public ProtoWriter helper;
    public RecyclerView recyclerView;

    public AdapterObserver() {
    }

    public AdapterObserver(ProtoWriter helper, RecyclerView recyclerView) {
        this.helper = helper;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        if (helper != null && recyclerView.getAdapter() != null) {
            helper.limit = recyclerView.getAdapter().getItemCount();
        }
    }
}
