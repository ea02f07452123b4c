/*
 * Plays the current learn-words entry's word sound on a press, and does nothing until the rules
 * activity and learning content are both set.
 */
package unnamed;

import android.view.View;

/** Learn-words page: plays the word at the normal speed. */
public final class TopSoundAction implements OnOptionClickListener {
    public final RulesLearnWordsFragment fragment;
    public final byte kind;

    public TopSoundAction(RulesLearnWordsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onOptionClick(View view) {
        if (fragment.rulesActivity != null && fragment.learningContent != null) {
            fragment.rulesActivity.playWordSound(fragment.learningContent.wordId, 0L);
        }
        // The press is never reported as handled.
        return false;
    }
}
