package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row of the favourites search tags list; rowView shows whether the tag is chosen. */
public class TagViewHolder extends RecyclerView.ViewHolder {
    public final View rowView;

    public TagViewHolder(View itemView) {
        super(itemView);
        this.rowView = itemView;
    }
}
