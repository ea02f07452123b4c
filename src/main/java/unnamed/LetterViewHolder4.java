/*
 * Binds one tile of a letter-picking grid and turns taps on it into answers for the current word
 * or phrase game. The constructor stores the tile's text view in the adapter's letterView field,
 * applies the adapter's typeface, and sets touch and click listeners on the tile container. On a
 * click, the type of the adapter's item listener picks the game: type 10 feeds the ScreenState of
 * a ScreenStateHolder, and any other type feeds a ListenAndWritePhrasesFragment. In both games the
 * first character of the tapped letter is compared, ignoring case, with the next character of the
 * target. A match moves the write position on and resets wrongTry, and a miss counts a mistake and
 * reports a wrong answer to the hosting activity.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

public final class LetterViewHolder4 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final LetterTileAdapter adapter;

    public LetterViewHolder4(LetterTileAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // letterView is one field on the adapter, so each new holder overwrites it with its own
        // text view.
        adapter.letterView = view.findViewById(R.id.letter_text);
        adapter.letterView.setTypeface(adapter.typeface);

        LinearLayout container = view.findViewById(R.id.letter_container);

        container.setOnTouchListener(new TouchDispatcher(this));
        container.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        FamilyOfferPresenter callback = adapter.itemListener;

        if (callback == null) {
            return;
        }

        // getBindingAdapterPosition returns -1 when the holder has no bound position; the type-10
        // game then ignores the tap, while the other game counts it as a miss.
        int index = getBindingAdapterPosition();

        switch (callback.type) {
            case 10 -> {
                ScreenStateHolder helper = (ScreenStateHolder) callback.target;
                ScreenState state = helper.state;

                if (state.clickable && (state.mistakeCount + 1) > -1 && index > -1) {
                    state.onLetterPicked();

                    ArrayList<String> letters = state.listLetters;

                    // An empty or out-of-range letter skips the comparison and counts as a miss.
                    if (letters != null && letters.size() > index && !letters.get(index).isEmpty()) {

                        String mask = state.targetText;

                        // The character compared sits one past writeIndex: with writeIndex 2 the
                        // tap must match mask.charAt(3), and a match moves writeIndex to 3.
                        if (mask != null && mask.length() > (state.writeIndex + 1)) {
                            char maskChar = Character.toLowerCase(mask.charAt(state.writeIndex + 1));
                            char letterChar = Character.toLowerCase(((String) state.listLetters.get(index)).charAt(0));

                            if (maskChar == letterChar) {
                                state.writeIndex++;
                                state.addPoints(1);
                                state.updateWriteText();
                                state.wrongTry = 0;
                                state.updateLetters();
                                return;
                            }
                        }
                    }

                    state.wrongTry++;

                    // A second miss in a row shows the hint, because wrongTry is reset to 0 only
                    // by a correct tap.
                    if (state.wrongTry >= 2) {
                        state.highlightNextLetter(false);
                    }

                    state.mistakeCount++;

                    // answerGame drops to 0 from the second mistake on, or at the first mistake
                    // when the phrase is a single character.
                    if (state.mistakeCount > 1 || state.currentPhrase.text.length() == 1) {
                        state.answerGame = 0;
                    }

                    ((wpActivity) state.activityRef.get()).onWrongAnswer(0);
                    state.updateLetters();
                }
            }
            default -> {
                ListenAndWritePhrasesFragment fragment = (ListenAndWritePhrasesFragment) ((LayoutCallbackListener) callback.target).target;

                if (!fragment.clickable) {
                    return;
                }

                fragment.stopHintAnimation();
                // Unlike the type-10 game, this game looks up the target position again on every
                // tap as the next empty slot, and -1 means no slot is left.
                fragment.writeIndex = fragment.findNextEmptyIndex();

                if (fragment.writeIndex <= -1 || index <= -1) {
                    fragment.wrongTry++;

                    if (fragment.wrongTry >= 2) {
                        fragment.showHint(false);
                    }

                    fragment.wrongAttempts++;

                    if (fragment.wrongAttempts > 1 || fragment.currentWord.learnWord.length() == 1) {
                        fragment.answerGame = 0;
                    }

                    ((wpActivity) fragment.activityRef.get()).onWrongAnswer(0);
                    return;
                }

                // Here writeIndex itself is the slot to fill, not writeIndex + 1.
                char next = Character.toLowerCase(fragment.currentWord.learnWord.charAt(fragment.writeIndex));
                char selected = Character.toLowerCase(((String) fragment.listLetters.get(index)).charAt(0));

                if (next != selected) {
                    fragment.wrongTry++;

                    if (fragment.wrongTry >= 2) {
                        fragment.showHint(false);
                    }

                    fragment.wrongAttempts++;

                    if (fragment.wrongAttempts > 1 || fragment.currentWord.learnWord.length() == 1) {
                        fragment.answerGame = 0;
                    }

                    ((wpActivity) fragment.activityRef.get()).onWrongAnswer(0);
                    return;
                }

                fragment.notifyProgress(1);
                fragment.updateWriteText();
                fragment.wrongTry = 0;
            }
        }
    }
}
