// Stand-in for the list scroll helper's layout listener (ProtoWriter kind 4): keeps the adapter's item count in the
// helper's limit whenever the list is laid out again.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final ProtoWriter helper;
    public final RecyclerView.Adapter adapter;
    public final byte kind;

    public LayoutChangeListener(ProtoWriter helper, RecyclerView.Adapter adapter, byte kind) {
        this.helper = helper;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        helper.limit = adapter.getItemCount();
    }
}
