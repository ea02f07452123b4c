/*
 * Sets the activity's fixed sound speed to 0.5 before asking it to play the page's word, and the
 * value stays on the activity after the call. Nothing happens while the activity or the content is
 * missing, and the method always returns false.
 */
package unnamed;

import android.view.View;

/** Learn-words page: plays the word slowly (at the screen's fixed slow speed). */
public final class SlowSoundAction implements OnOptionClickListener {
    public final RulesLearnWordsFragment fragment;
    public final byte kind;

    public SlowSoundAction(RulesLearnWordsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onOptionClick(View view) {
        if (fragment.rulesActivity != null && fragment.learningContent != null) {
            fragment.rulesActivity.fixedSoundSpeed = 0.5f;
            fragment.rulesActivity.playSound(2, fragment.learningContent.wordId, 0L, null, true);
        }
        return false;
    }
}
