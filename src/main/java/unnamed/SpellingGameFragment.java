package unnamed;

import android.view.View;

/**
 * The spelling game's screen state that MultiActionHandler's long press (kind 7: give up on the
 * word) reads. The screen that fills it is not in the sources, so the game's steps stay abstract.
 */
public abstract class SpellingGameFragment extends BaseFragment3 {
    /** Plays a word's sound; the returned player tells how long it lasts. */
    public interface ItemPlayer {
        AudioPlayer playItem(Object item, long delay, boolean fixedSpeed);
    }

    public boolean inputEnabled;
    // 1: the answer is shown in the first option view, otherwise in the second.
    public int layoutMode;
    public View firstOptionView;
    public View secondOptionView;
    public Object currentItem;
    public ItemPlayer audioHelper;

    /** Whether the current word can still be answered. */
    public abstract boolean canAnswer();

    public abstract void animateBackground(int backgroundRes, int answerRes, View cell, boolean animate);

    /** Records the word's result (1 right first time, 2 given up). */
    public abstract void saveResult(Object item, int result);

    /** Ends the round with the result code once delayMs have passed. */
    public abstract void finishWithResult(int resultCode, long delayMs);
}
