/*
 * Click handler that asks the fragment's rules activity to play the recording of the current rule,
 * and does nothing until both the activity and the learning content are set.
 */
package unnamed;

import android.view.View;

/** Learn-words page: plays the rule's sound (its recording) beside the phonetic text. */
public final class PlaySoundAction implements OnOptionClickListener {
    public final RulesLearnWordsFragment fragment;
    public final byte kind;

    public PlaySoundAction(RulesLearnWordsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onOptionClick(View view) {
        if (fragment.rulesActivity != null && fragment.learningContent != null) {
            fragment.rulesActivity.playRecordingSound(fragment.learningContent.ruleId, 0L, false);
        }
        // Reports false to the caller, where PlaybackClickListener reports true.
        return false;
    }
}
