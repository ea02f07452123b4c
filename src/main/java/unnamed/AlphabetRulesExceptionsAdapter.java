/*
 * Recycler adapter that lists the exception text of each alphabet rule, plus one blank row at the
 * end.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;

public final class AlphabetRulesExceptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    /**
     * A raw list whose elements are cast to AlphabetRuleItem when bound.
     */
    public final ArrayList rules;

    public AlphabetRulesExceptionsAdapter(@NonNull BaseActivity activity, @NonNull ArrayList rules) {
        this.rules = rules;
        this.inflater = LayoutInflater.from(activity);
    }

    // One extra trailing row that is shown empty
    @Override
    public final int getItemCount() {
        return this.rules.size() + 1;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ArrayList arrayList = this.rules;
        // Positions past the list, which means only the extra last row, get empty text so that no
        // recycled text shows through.
        if (position < arrayList.size()) {
            ((AlphabetRulesViewHolder) viewHolder).text.setText(((AlphabetRuleItem) arrayList.get(position)).exceptionText);
        } else {
            ((AlphabetRulesViewHolder) viewHolder).text.setText("");
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is ignored; every row uses the same layout.
        return new AlphabetRulesViewHolder(this.inflater.inflate(R.layout.alphabet_rules_item_excetions_game, viewGroup, false));
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position reports its own view type, so a holder is never reused at a different
        // position.
        return position;
    }
}
