package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.norvotix.languages.R;

// One day of a week row of streak days: its icon and its label.
public class StreakViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView label;
    // The row itself, whose background marks a chosen option (MultiModeAdapter's onboarding options).
    public View container;

    public StreakViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.streakDayIcon);
        label = itemView.findViewById(R.id.streakDayLabel);
        container = itemView;
    }
}
