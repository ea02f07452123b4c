package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of the review list; the adapter looks its views up on the row when it binds. */
public final class TimeViewHolder extends RecyclerView.ViewHolder {
    public TimeViewHolder(View itemView) {
        super(itemView);
    }
}
