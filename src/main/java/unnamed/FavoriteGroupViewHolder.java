package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of the favourite groups list: the group's name and its count of groups and units. */
public final class FavoriteGroupViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public TextView countText;

    public FavoriteGroupViewHolder(View itemView) {
        super(itemView);
    }
}
