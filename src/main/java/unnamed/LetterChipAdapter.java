/*
 * Inflates one chip view per letter and forces it square at chipSize when it is created. On bind
 * it sets the chip's text in the chosen case and a click handler that looks up the chip's position
 * at tap time.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;

/**
 * The letter chips of the word-writing games: one square chip of chipSize per letter, in upper or
 * lower case. A tap on a chip goes to clickListener (an OnItemListener) with the chip's position.
 */
public final class LetterChipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    public ArrayList letters;
    public final int chipSize;
    public boolean upperCase;
    public Object clickListener;

    public LetterChipAdapter(Context context, ArrayList letters, int chipSize, boolean upperCase) {
        this.inflater = LayoutInflater.from(context);
        this.letters = letters;
        this.chipSize = chipSize;
        this.upperCase = upperCase;
    }

    @Override
    public int getItemCount() {
        // A null list shows no chips instead of failing.
        return letters != null ? letters.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_write_phrases, parent, false);
        // A chipSize of 0 or less keeps the layout's own size.
        if (chipSize > 0) {
            view.getLayoutParams().width = chipSize;
            view.getLayoutParams().height = chipSize;
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // String.valueOf accepts characters as well as strings in the list.
        String letter = String.valueOf(letters.get(position));
        TextView text = holder.itemView.findViewById(R.id.letter_text);
        // Case changes only the text shown; the list keeps its letters, and a change to upperCase
        // shows only after a rebind.
        text.setText(upperCase ? letter.toUpperCase() : letter.toLowerCase());
        holder.itemView.setOnClickListener(v -> {
            // The position is read on tap, not on bind, so a chip moved by later changes reports
            // where it is now; a removed chip gives NO_POSITION and its tap is ignored.
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION && clickListener instanceof OnItemListener) {
                ((OnItemListener) clickListener).onItemBound(v, at);
            }
        });
    }
}
