/*
 * Reads rows straight from the host fragment's resultItems on every bind and count, so the list
 * follows that collection and notifications must come from whoever changes it. Each bind fills the
 * word text, its translation and the check box from the HiddenWordResult, then attaches a
 * TaggedClickListener holding this adapter and the holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

/**
 * The end-game hidden-words list (kind 0): one row per played word with its translation, checked
 * when the word counts as known. A tap flips the word (TaggedClickListener kind 0).
 */
public final class HiddenWordsAdapter extends RecyclerView.Adapter<HiddenWordViewHolder> {
    /**
     * Held as Object although the constructor accepts only EndGameHiddenWordsFragment, so each use
     * casts it back.
     */
    public final Object host;
    public final byte kind;

    public HiddenWordsAdapter(EndGameHiddenWordsFragment host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final HiddenWordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HiddenWordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hidden_word, parent, false));
    }

    @Override
    public final void onBindViewHolder(HiddenWordViewHolder holder, int position) {
        HiddenWordResult item = ((EndGameHiddenWordsFragment) host).resultItems.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.hidden_word_text)).setText(item.word.text);
        ((TextView) row.findViewById(R.id.hidden_word_translation)).setText(item.word.translation);
        ((CheckBox) row.findViewById(R.id.hidden_word_check)).setChecked(item.correct);
        // A new listener is set at every bind, so a recycled row never keeps the previous word's
        // handler.
        row.setOnClickListener(new TaggedClickListener(this, holder, (byte) 0));
    }

    @Override
    public final int getItemCount() {
        return ((EndGameHiddenWordsFragment) host).resultItems.size();
    }
}
