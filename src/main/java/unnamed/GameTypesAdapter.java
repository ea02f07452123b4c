package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The alphabet rules of the rules review (ReviewRulesFragment): b the rules (AlphabetItems), c the inflater, d the
 * handler told when a rule is ticked or unticked (MultiTaskHandler kind 4). A row shows the rule's title, how many
 * items it holds, and its tick; a tap flips the tick.
 */
public final class GameTypesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList b;
    public LayoutInflater c;
    public Object d;

    @Override
    public int getItemCount() {
        return b != null ? b.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionAdapter.OptionRowHolder(c.inflate(com.norvotix.languages.R.layout.option_row_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionAdapter.OptionRowHolder row = (OptionAdapter.OptionRowHolder) holder;
        AlphabetItem item = (AlphabetItem) b.get(position);
        row.title.setText(item.title);
        row.description.setText(AppUtils.formatNumber(item.itemCount, true));
        row.check.setChecked(item.selected);
        row.itemView.setOnClickListener(v -> {
            int at = row.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            AlphabetItem tapped = (AlphabetItem) b.get(at);
            tapped.selected = !tapped.selected;
            notifyItemChanged(at);
            if (d instanceof MultiTaskHandler) {
                ((MultiTaskHandler) d).onRuleToggled();
            }
        });
    }
}
