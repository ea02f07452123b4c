/*
 * Row holder for a RecyclerView whose constructor only passes the view up, so both text fields
 * stay null until they are assigned.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DashboardItemViewHolder extends RecyclerView.ViewHolder {
    public TextView primaryText;
    public TextView secondaryText;

    public DashboardItemViewHolder(View v) {
        super(v);
    }
}
