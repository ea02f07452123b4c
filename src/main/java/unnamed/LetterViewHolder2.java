/*
 * A list item holder for a letter tile whose click is checked against a memory game's expected
 * answer. The constructor stores the item's text and container views on the adapter and registers
 * itself as the container's click listener. On click it reaches the game through the adapter's
 * cached holder and compares the current voice id with the tapped tile's length. A match advances
 * the game: it disables the tile, lowers the counter, scores, fades, then plays the next voice or
 * ends. A miss marks the tile wrong and replays the current voice.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.Objects;

public final class LetterViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AlphabetAdapter2 owner;

    public LetterViewHolder2(AlphabetAdapter2 alphabetAdapter2, View itemView) {
        super(itemView);
        this.owner = alphabetAdapter2;
        // These adapter fields are overwritten by each new holder, so they refer to the views of
        // the most recently created one.
        alphabetAdapter2.letterView = (TextViewCustom) itemView.findViewById(R.id.letter_text);
        alphabetAdapter2.container = (LinearLayout) itemView.findViewById(R.id.letter_container);
        alphabetAdapter2.container.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        MultiRoleHolder multiRoleHolder = (MultiRoleHolder) this.owner.cachedHolder;
        if (multiRoleHolder != null) {
            // The adapter position is also used as a child index of the recycler view and as the
            // index into letterTiles.
            int bindingAdapterPosition = getBindingAdapterPosition();
            MemoryFragment memoryFragment = (MemoryFragment) multiRoleHolder.secondary;
            // Clicks are ignored while the game disables clicking, and also once index has passed
            // the last voice id.
            if (memoryFragment.clickEnabled) {
                RecyclerView recyclerView = (RecyclerView) multiRoleHolder.primary;
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(bindingAdapterPosition));
                LinearLayout container = holder.itemView.findViewById(R.id.letter_container);
                TextViewCustom letterView = holder.itemView.findViewById(R.id.letter_text);
                int index = memoryFragment.index;
                long delay = 0;
                if (index < memoryFragment.voiceIds.size()) {
                    Objects.toString(memoryFragment.voiceIds.get(memoryFragment.index));
                    int tileLength = ((LabelSeparator) memoryFragment.letterTiles.get(bindingAdapterPosition)).length;
                    int intValue = ((Integer) memoryFragment.voiceIds.get(memoryFragment.index)).intValue();
                    int expectedLength = ((LabelSeparator) memoryFragment.letterTiles.get(bindingAdapterPosition)).length;
                    // A tap is correct when the voice id at the current index equals the tile's
                    // length value; for example, voice id 4 matches a tile of length 4.
                    if (intValue == expectedLength) {
                        ((LabelSeparator) memoryFragment.letterTiles.get(bindingAdapterPosition)).enabled = false;
                        int remaining = memoryFragment.indexSize - 1;
                        memoryFragment.indexSize = remaining;
                        memoryFragment.indexText.setText(String.valueOf(remaining));
                        memoryFragment.index++;
                        // Making the container unclickable stops further clicks on a tile that has
                        // already matched.
                        container.setClickable(false);
                        memoryFragment.onCorrectAnswer(((LabelSeparator) memoryFragment.letterTiles.get(bindingAdapterPosition)).length, 1);
                        memoryFragment.fadeOut(container, letterView, 1);
                        if (memoryFragment.index < memoryFragment.voiceIds.size()) {
                            // The delay before ending is the next clip's duration, and it stays 0
                            // when the matched tile was the last one.
                            delay = memoryFragment.soundPlayer.play(((Integer) memoryFragment.voiceIds.get(memoryFragment.index)).intValue(), 500L).getDuration();
                        }
                        if (memoryFragment.index == memoryFragment.voiceIds.size()) {
                            memoryFragment.endGameWithDelay(memoryFragment.answerGameEnd, delay);
                            return;
                        }
                        return;
                    }
                    memoryFragment.transitionBackground(2131230928, 2131230930, container, true);
                    memoryFragment.onWrongAnswer(((Integer) memoryFragment.voiceIds.get(memoryFragment.index)).intValue());
                    memoryFragment.soundPlayer.play(((Integer) memoryFragment.voiceIds.get(memoryFragment.index)).intValue(), 0L);
                    return;
                }
                return;
            }
            return;
        }
    }
}
