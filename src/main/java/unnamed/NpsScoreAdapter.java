package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

/**
 * The NPS survey's row of scores 0 to 10. The chosen score (selectedPosition) is highlighted; while the finger
 * moves over the row (selected) the score under it is also shown above it.
 */
public final class NpsScoreAdapter extends SelectableAdapter {

    public static final int SCORES = 11;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NpsItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nps_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NpsItemViewHolder item = (NpsItemViewHolder) holder;
        Context context = item.itemView.getContext();
        boolean chosen = position == selectedPosition;

        item.text.setText(String.valueOf(position));
        item.text.setBackgroundColor(context.getColor(chosen ? R.color.nps_score_selected : R.color.nps_score_unselected));
        item.text.setTextColor(context.getColor(chosen ? R.color.nps_score_text_selected : R.color.nps_score_text));
        item.textTop.setText(chosen && selected ? String.valueOf(position) : "");
    }

    @Override
    public final int getItemCount() {
        return SCORES;
    }
}
