package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A letter button of the letters game's list. A long press goes to ChallengeWords kind 5, which
 * finds the game through the adapter's task holder.
 */
public final class LetterViewHolder3 extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter2 container;

    public LetterViewHolder3(MultiTypeAdapter2 container, View view) {
        super(view);
        this.container = container;
        view.setOnLongClickListener(new ChallengeWords(this, (byte) 5)::onLongClick);
    }
}
