package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of the review list; the adapter looks its views up on the row when it binds. */
public final class BatteryViewHolder extends RecyclerView.ViewHolder {
    public BatteryViewHolder(View itemView) {
        super(itemView);
    }
}
