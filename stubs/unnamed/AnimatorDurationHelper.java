// Stand-in for the fragment library's animator helper (renamed): an animator set's whole duration.
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorDurationHelper {
    public static final AnimatorDurationHelper INSTANCE = new AnimatorDurationHelper();

    public long getTotalDuration(AnimatorSet animatorSet) {
        return animatorSet.getTotalDuration();
    }
}
