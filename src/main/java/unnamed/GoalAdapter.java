package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.norvotix.languages.R;
import java.util.List;

// The streak goals on offer (GoalItem), one of which can be chosen: a tap selects a goal, a second
// tap on it clears the choice; the listener hears each change with the chosen day count (0 when
// cleared) and the position.
public class GoalAdapter extends RecyclerView.Adapter<GoalViewHolder> {
    public interface Listener {
        void onGoalSelected(boolean itemSelected, int totalSum, int itemPos);
    }

    public final List items;
    public final Listener listener;
    public int selected = -1;
    // Set when the screen has already stored the first goal itself: no row starts chosen, and
    // the first goal counts until a row is tapped.
    public boolean ignoreFirst;

    public GoalAdapter(List items, Listener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public GoalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.streak_goal_item_layout, parent, false);
        return new GoalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoalViewHolder holder, int position) {
        GoalItem item = (GoalItem) items.get(position);
        ((TextView) holder.root.findViewById(R.id.goalDaysTxt)).setText(item.label);
        ((TextView) holder.root.findViewById(R.id.goalRewardTxt)).setText(item.reward);
        holder.root.setSelected(position == selected);
        holder.root.setAlpha(selected == -1 || position == selected ? 1f : 0.6f);
        holder.root.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            selected = pos == selected ? -1 : pos;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onGoalSelected(selected != -1, selected != -1 ? ((GoalItem) items.get(selected)).days : 0, pos);
            }
        });
    }
}
