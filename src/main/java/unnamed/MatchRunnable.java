package unnamed;

import android.view.View;

/**
 * After a right match in the match-words game (kind 1, posted once the pair has shown as right):
 * both cards leave the board, their slots take the next words still waiting (top: the word,
 * bottom: its translation, sliding in), and when no word is left on the board the game is done.
 */
public final class MatchRunnable implements Runnable {
    public final MatchWordsFragment fragment;
    public final View topView;
    public final View bottomView;
    public final int topPosition;
    public final int bottomPosition;
    public final byte kind;

    public MatchRunnable(MatchWordsFragment fragment, View topView, View bottomView, int topPosition, int bottomPosition, byte kind) {
        this.fragment = fragment;
        this.topView = topView;
        this.bottomView = bottomView;
        this.topPosition = topPosition;
        this.bottomPosition = bottomPosition;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.activity == null || fragment.dragContainer == null) {
            return;
        }
        fragment.dragContainer.removeView(topView);
        fragment.dragContainer.removeView(bottomView);
        if (fragment.remainingTop != null && !fragment.remainingTop.isEmpty()) {
            int id = fragment.remainingTop.remove(0);
            fragment.topInUse.set(topPosition, id);
            WordItem2 word = WordMatchModel.findWord(id, fragment.allWords);
            if (word != null) {
                fragment.addTopItem(topPosition, String.valueOf(word.text), true);
            }
        }
        if (fragment.remainingBottom != null && !fragment.remainingBottom.isEmpty()) {
            int id = fragment.remainingBottom.remove(0);
            fragment.bottomInUse.set(bottomPosition, id);
            WordItem2 word = WordMatchModel.findWord(id, fragment.allWords);
            if (word != null) {
                fragment.addBottomItem(bottomPosition, String.valueOf(word.translation), true);
            }
        }
        for (Integer id : fragment.topInUse) {
            if (id > -1) {
                return;
            }
        }
        fragment.submitAnswer();
    }
}
