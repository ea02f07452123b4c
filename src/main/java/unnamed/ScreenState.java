package unnamed;

import android.widget.TextView;

import com.norvotix.activities.baseGames.wpActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The state of a phrase-writing game screen (the phrase is written letter by letter from letter tiles): the game
 * activity, the item on screen and its topic (its sound button plays the item, ActionDispatcher4 kind 9), the phrase to
 * write and how far it is written, the tiles offered, the mistakes and the hint. The letter tiles (LetterViewHolder4
 * kind 10, TouchDispatcher kind 9) and the hint button (ActionHandler kind 9) act on it.
 */
public final class ScreenState {
    public static final class Topic {
        public int topicId;
    }

    public WeakReference activityRef;
    public int itemId;
    public final Topic topic = new Topic();

    // The phrase on screen (currentItem.text is what the answer shows; currentPhrase is the same item) and the text to
    // write, also read as currentWord.
    public Translation currentItem;
    public Translation currentPhrase;
    public String targetText = "";
    public String currentWord = "";
    // The last written position of targetText (-1: nothing yet), also read as currentIndex.
    public int writeIndex = -1;
    public int currentIndex = -1;
    // The letters on the tiles, also read as wordList.
    public ArrayList<String> listLetters = new ArrayList<>();
    public ArrayList wordList = listLetters;
    public LetterTileAdapter tileAdapter;
    public TextView answerText;
    public Object hintsHelper;
    // Whether the tiles take letters (clickable, active), and the answer's outcome (1 right at once, 0 with mistakes).
    public boolean clickable = true;
    public boolean active = true;
    public int answerGame = 1;
    public int mistakeCount;
    public int wrongTry;
    // 0 no hint, 1 the next letter is shown, 2 the answer was revealed.
    public int hintState;
    // The step of the round (2: the answer is shown) and the input state its answer field posts (InputState).
    public int step;
    public int screenState;

    // The two names the tiles read stay in step with the phrase and position.
    public void prepare() {
        currentWord = targetText;
        currentIndex = writeIndex;
        wordList = listLetters;
    }

    // A tile was picked: a shown hint goes away.
    public void onLetterPicked() {
        if (hintState == 1) {
            hintState = 0;
        }
    }

    public void addPoints(int points) {
        if (activityRef != null && activityRef.get() != null) {
            ((wpActivity) activityRef.get()).addBees(points);
        }
    }

    public void updateWriteText() {
        if (answerText != null && targetText != null) {
            answerText.setText(targetText.substring(0, Math.min(writeIndex + 1, targetText.length())));
        }
        prepare();
    }

    public void updateLetters() {
        if (tileAdapter != null) {
            tileAdapter.notifyDataSetChanged();
        }
    }

    // After wrong tries the next letter is shown on its tile; answered: the hint was asked for.
    public void highlightNextLetter(boolean answered) {
        hintState = 1;
        if (answered) {
            answerGame = 0;
        }
        updateLetters();
    }

    // The answer can still be revealed while letters are left to write.
    public boolean canAnswer() {
        return targetText != null && writeIndex + 1 < targetText.length();
    }

    // The whole phrase counts as written; the round no longer counts as right at once.
    public void revealAnswer() {
        writeIndex = targetText.length() - 1;
        answerGame = 0;
        prepare();
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void refresh() {
        updateWriteText();
        updateLetters();
    }
}
