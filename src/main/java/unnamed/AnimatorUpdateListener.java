package unnamed;

import android.animation.ValueAnimator;
import android.widget.SeekBar;

/**
 * Moves a seek bar along an int animation (kind 1: the units section's reset, ProgressAnimatorLongClick).
 */
public final class AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SeekBar seekBar;
    public final byte kind;

    public AnimatorUpdateListener(SeekBar seekBar, byte kind) {
        this.seekBar = seekBar;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        seekBar.setProgress((Integer) animation.getAnimatedValue());
    }
}
