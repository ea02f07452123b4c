/*
 * Each column becomes a TimeGraphItemView built in code, itemWidth wide and as tall as the list,
 * whose curve is set from its GraphItem's bounds. Selection is one index held for the whole
 * adapter, so at most one column shows selected. Binding either animates the curve from what the
 * view last drew or draws it at once, and a tap moves the index and rebinds the two columns
 * involved.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.norvotix.widgets.graph.TimeGraphItemView;
import java.util.ArrayList;

// The columns of the performance graph: one curve view per GraphItem, itemWidth wide, moving to its
// new heights with the shared animator; a tap selects the column and tells clickDelegate.
public class GraphAdapter extends androidx.recyclerview.widget.c {
    /**
     * A null list gives zero columns rather than an error.
     */
    public ArrayList items;
    /**
     * -1 means no column is selected.
     */
    public int selectedPosition = -1;
    public Context context;
    public int graphType;
    public int timeUnit;
    /**
     * Read both when a view is made and on every bind.
     */
    public int itemWidth;
    public LayoutInflater inflater;
    public CallbackDelegate3 clickDelegate;
    /**
     * When null, columns draw their final curve with no animation.
     */
    public ValueAnimator animator;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public androidx.recyclerview.widget.g onCreateViewHolder(ViewGroup parent, int viewType) {
        TimeGraphItemView view = new TimeGraphItemView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        return new androidx.recyclerview.widget.g(view) {};
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.g holder, int position) {
        TimeGraphItemView view = (TimeGraphItemView) holder.itemView;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Reapplied on bind so a recycled view takes the current itemWidth even if it changed
        // after the view was made.
        lp.width = itemWidth;
        view.setLayoutParams(lp);
        GraphItem item = (GraphItem) items.get(position);
        // A view with nothing drawn yet reports null here and takes the no-animation branch.
        int[] old = view.getCurrentCoordinates();
        if (animator != null && old != null) {
            // Runs for 500 ms from the curve the recycled view last showed to this column's
            // bounds.
            view.startAnimation(old, item.bounds, 500, animator);
        } else {
            // The same bounds as start and end with duration 0 draws the final shape at once.
            view.animateCoordinates(item.bounds, item.bounds, 0);
        }
        view.setSelected(position == selectedPosition);
        view.setOnClickListener(v -> {
            // Both the old and the new position are rebound so the old column drops its selected
            // look and the new one gains it.
            int previous = selectedPosition;
            selectedPosition = holder.getBindingAdapterPosition();
            notifyItemChanged(previous);
            notifyItemChanged(selectedPosition);
            if (clickDelegate != null) {
                // The item captured when this position was bound is what the delegate receives.
                clickDelegate.target = item;
            }
        });
    }
}
