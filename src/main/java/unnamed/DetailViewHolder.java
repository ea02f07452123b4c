/*
 * RecyclerView holder for a detail row with a container, a details layout, and title, subtitle,
 * value and action text views.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public View container;
    public LinearLayout detailsLayout;
    public TextView subtitleView;
    public TextView titleView;
    public TextView valueView;
    public TextView actionView;

    /**
     * Child fields start null until whatever binds this holder fills them.
     */
    public DetailViewHolder(View view) {
        super(view);
    }
}
