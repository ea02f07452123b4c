// Stand-in for the holder of a running animator set (the progress bar's current animation).
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorHolder {
    public final Object animatorSet;

    public AnimatorHolder(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }
}
