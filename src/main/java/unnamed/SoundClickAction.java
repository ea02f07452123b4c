package unnamed;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

/**
 * A vocabulary page's sound button (kind 21, landscape phones): the pager (VocabularyFragmentBase) plays the shown
 * word at its normal speed.
 */
public final class SoundClickAction implements OnOptionClickListener {
    public final byte kind;

    public SoundClickAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean onOptionClick(View view) {
        EventBus.getDefault().post(new ValueBox(kind, 0));
        return false;
    }
}
