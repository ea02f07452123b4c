package unnamed;

import android.view.View;

/**
 * Release handler of a phrase game's hint button. Kind 28, translate phrases: once per round, while
 * the phrase is not yet complete and no tile is flying, the whole phrase is shown as the answer,
 * the round counts as hinted (mode 2) and the game moves on as after a solved phrase.
 */
public class HintClickHandler implements OnOptionClickListener {
    public final Object target;
    public final byte kind;

    public HintClickHandler(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onOptionClick(View view) {
        if (kind == 28) {
            TranslatePhrasesFragment fragment = (TranslatePhrasesFragment) target;
            if (!fragment.ready && !fragment.animating && fragment.currentWord != null) {
                fragment.ready = Boolean.TRUE;
                if (fragment.titleView != null) {
                    fragment.titleView.setText(fragment.currentWord.learnWord);
                }
                fragment.displayMode = 2;
                fragment.playbackCurrentSound();
            }
        }
        return false;
    }
}
