package unnamed;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

/**
 * A vocabulary page's sound button (kind 21, landscape phones): the pager (VocabularyFragmentBase) plays the shown
 * word slowly (the user's speech rate).
 */
public final class SlowSoundClickAction implements OnOptionClickListener {
    public final byte kind;

    public SlowSoundClickAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean onOptionClick(View view) {
        EventBus.getDefault().post(new ValueBox(kind, 1));
        return false;
    }
}
