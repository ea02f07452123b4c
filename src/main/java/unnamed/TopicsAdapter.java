package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The vocabulary group's topics list: one row per topic name of the fragment's topics, in the order the
 * user dragged them to. A row's long press goes to the click callback (the page starts dragging that row).
 */
public class TopicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<String> topics;
    public ClickCallback clickCallback;

    // The group and the page are the caller's; the rows need only the topics.
    public TopicsAdapter(Context context, Object groupData, ArrayList<String> topics, TopicsPage page, VocabularyGroupFragment fragment) {
        this.context = context;
        this.topics = topics != null ? topics : new ArrayList<String>();
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(topics.get(position));
        holder.itemView.setOnLongClickListener(view -> {
            if (clickCallback == null) return false;
            clickCallback.startDrag(holder);
            return true;
        });
    }

    // A dragged row passes over another: the topic moves to that place.
    public void moveRow(int from, int to) {
        if (from < 0 || to < 0 || from >= topics.size() || to >= topics.size() || from == to) return;
        if (from < to) {
            for (int i = from; i < to; i++) Collections.swap(topics, i, i + 1);
        } else {
            for (int i = from; i > to; i--) Collections.swap(topics, i, i - 1);
        }
        notifyItemMoved(from, to);
    }
}
