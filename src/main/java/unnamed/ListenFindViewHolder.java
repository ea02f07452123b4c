package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

/**
 * A word row of the listen-and-find rules game. Like the letter rows, it hands its views to the
 * adapter for binding; a tap on the row goes to the adapter's item listener with the row's
 * position.
 */
public final class ListenFindViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AlphabetAdapter2 owner;

    public ListenFindViewHolder(AlphabetAdapter2 alphabetAdapter2, View itemView) {
        super(itemView);
        this.owner = alphabetAdapter2;
        alphabetAdapter2.letterView = (TextViewCustom) itemView.findViewById(R.id.letter_text);
        alphabetAdapter2.container = (LinearLayout) itemView.findViewById(R.id.letter_container);
        alphabetAdapter2.container.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (owner.cachedHolder instanceof OnItemListener) {
            ((OnItemListener) owner.cachedHolder).onItemBound(v, getBindingAdapterPosition());
        }
    }
}
