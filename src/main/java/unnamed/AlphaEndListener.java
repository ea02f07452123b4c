package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * The end of a drag game's "right answer" fade: the tile has flown into the answer and faded out,
 * so the answer shows what was placed and the round goes on (next piece) or ends.
 * Kind 0 ChooseArticleFragment (the article is in place: the round is done), 2 MakePhrasesFragment
 * and 4 TranslatePhrasesFragment (the phrase so far; done when every piece is placed). value is the
 * placed piece's index. Kind 6: an expanded section scrolls into view (value is the scroll panel).
 * Other kinds are other screens' fades.
 */
public final class AlphaEndListener extends AnimatorListenerAdapter {
    public final Object host;
    public final View origin;
    public final Object value;
    public final byte kind;

    public AlphaEndListener(Object host, View origin, Object value, byte kind) {
        this.host = host;
        this.origin = origin;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0: {
                ChooseArticleFragment fragment = (ChooseArticleFragment) host;
                if (fragment.titleView != null) {
                    fragment.titleView.setVisibility(View.VISIBLE);
                }
                fragment.completed = true;
                fragment.revealAnswer();
                return;
            }
            case 2: {
                MakePhrasesFragment fragment = (MakePhrasesFragment) host;
                String[] words = fragment.phraseWords;
                if (words == null) {
                    return;
                }
                showPlaced(fragment.hintText, words, fragment.wordIndex, Boolean.TRUE.equals(fragment.ignoreStars) ? "" : " ");
                if (fragment.wordIndex >= words.length) {
                    fragment.allPlaced = true;
                    fragment.advanceScreen();
                } else {
                    fragment.selectCurrentWord();
                }
                return;
            }
            case 4: {
                TranslatePhrasesFragment fragment = (TranslatePhrasesFragment) host;
                String[] phrases = fragment.phrases;
                if (phrases == null) {
                    return;
                }
                showPlaced(fragment.titleView, phrases, fragment.position, Boolean.TRUE.equals(fragment.hasWildcard) ? "" : " ");
                fragment.updateCounter();
                if (fragment.position >= phrases.length) {
                    fragment.playbackCurrentSound();
                } else {
                    fragment.highlightCurrent();
                }
                return;
            }
            case 6: {
                // A section opened by MultiActionHandler.expandViewSmooth: the scroll panel (value)
                // scrolls just far enough to show the opened view's bottom.
                NestedScrollView panel = (NestedScrollView) value;
                Rect bounds = new Rect();
                origin.getDrawingRect(bounds);
                panel.offsetDescendantRectToMyCoords(origin, bounds);
                int hiddenBelow = bounds.bottom - (panel.getScrollY() + panel.getHeight());
                if (hiddenBelow > 0) {
                    panel.smoothScrollBy(0, hiddenBelow);
                }
                return;
            }
        }
    }

    // The first count pieces joined as the board shows them (LayoutCallbackListener builds it so).
    private static void showPlaced(TextView view, String[] pieces, int count, String separator) {
        if (view == null) {
            return;
        }
        String text = "";
        for (int i = 0; i < count && i < pieces.length; i++) {
            text = text + separator + pieces[i];
        }
        view.setText(text);
    }
}
