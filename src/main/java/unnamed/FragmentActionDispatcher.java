package unnamed;

import android.view.View;

/**
 * Kind 5: the rules write-word game's smart hint. Paid with a hint flower (the shop opens when
 * there is none), it writes the rest of the word and ends the round as a hinted answer (2).
 */
public final class FragmentActionDispatcher implements OnOptionClickListener {
    public final Object target;
    public final byte kind;

    public FragmentActionDispatcher(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onOptionClick(View view) {
        RulesWriteWordFragment fragment = (RulesWriteWordFragment) target;
        if (fragment.clickEnabled && !fragment.timeState && fragment.ensureEnoughFlowers()) {
            fragment.completeWord(2);
        }
        return false;
    }
}
