/*
 * Forwards a back-button tap on the learn-words page to the rules activity's onBackRequested.
 */
package unnamed;

import android.view.View;

/** Learn-words page's back button: the rules screen goes back. */
public final class LearnWordsBackAction implements OnOptionClickListener {
    public final RulesLearnWordsFragment fragment;
    public final byte kind;

    public LearnWordsBackAction(RulesLearnWordsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onOptionClick(View view) {
        // Without a rules activity the tap does nothing.
        if (fragment.rulesActivity != null) {
            fragment.rulesActivity.onBackRequested();
        }
        // Returns false whether or not the back step ran.
        return false;
    }
}
