package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One row of the end-game hidden-words list; tapping it marks or unmarks the word (TaggedClickListener kind 0). */
public final class HiddenWordViewHolder extends RecyclerView.ViewHolder {
    public HiddenWordViewHolder(View itemView) {
        super(itemView);
    }
}
