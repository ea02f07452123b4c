package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

// The map card of the statistics list.
public class PerformanceMapViewHolder extends RecyclerView.ViewHolder {
    public PerformanceMapViewHolder(View itemView) {
        super(itemView);
    }
}
