package unnamed;

import android.view.View;

import com.norvotix.widgets.textview.TextViewCustom;

/**
 * Sound buttons of the letter-learning page (kind 2): a press plays the letter's sound (letterSound)
 * or the example word's, and the text that belongs to it pulses in colour while it plays.
 */
public final class TextViewActionHandler implements OnOptionClickListener {
    public final byte kind;
    public final Object owner;
    public final TextViewCustom text;
    public final boolean letterSound;

    public TextViewActionHandler(byte kind, Object owner, TextViewCustom text, boolean letterSound) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
        this.letterSound = letterSound;
    }

    @Override
    public final boolean onOptionClick(View view) {
        AbcLearnLetterFragment fragment = (AbcLearnLetterFragment) owner;
        if (fragment.activity == null || fragment.getContext() == null) {
            return false;
        }
        AudioPlayer player = letterSound
                ? fragment.activity.playLetterSound(fragment.letterRep.index, 0L)
                : fragment.activity.playWordSound(fragment.letterRep.index, 0L);
        if (player != null && text != null) {
            AppUtils.animateTextColorPulse(fragment.getContext(), text, player.getDurationMillis());
        }
        return false;
    }
}
