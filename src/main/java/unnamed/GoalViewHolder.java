package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

// A daily goal row; root is its whole view.
public class GoalViewHolder extends RecyclerView.ViewHolder {
    public View root;

    public GoalViewHolder(View itemView) {
        super(itemView);
        root = itemView;
    }
}
