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
 * The letters offered for the blank of the fill-the-blank alphabet game (LetterEntry items), in upper or lower case.
 * A tap on a letter goes to clickListener (a ClickHandler) with the letter's LetterEntry as the view's tag.
 */
public final class LetterChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    public final ArrayList letters;
    public final boolean upperCase;
    public Object clickListener;

    public LetterChoiceAdapter(Context context, ArrayList letters, boolean upperCase) {
        this.inflater = LayoutInflater.from(context);
        this.letters = letters;
        this.upperCase = upperCase;
    }

    @Override
    public int getItemCount() {
        return letters != null ? letters.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.alphabet_abc_item_choice_letter, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LetterEntry letter = (LetterEntry) letters.get(position);
        TextView text = holder.itemView.findViewById(R.id.letterChoiceText);
        text.setText(upperCase ? letter.letter.toUpperCase() : letter.letter.toLowerCase());
        holder.itemView.setTag(letter);
        holder.itemView.setOnClickListener(v -> {
            if (clickListener instanceof ClickHandler) {
                ((ClickHandler) clickListener).onClick(v);
            }
        });
    }
}
