package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.norvotix.widgets.circleProgress.CircleProgressView;

/**
 * The part of the statistics progress card that a page change animates: the details view under the pages
 * (shown for pages 0 and 1) and the circle selector that marks the current page. ProgressViewHolder is one.
 */
public class SelectorHolder extends RecyclerView.ViewHolder {
    public View detailsView;
    public CircleProgressView selector;

    public SelectorHolder(View itemView) {
        super(itemView);
    }
}
