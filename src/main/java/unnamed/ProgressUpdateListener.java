/*
 * An animator update listener built from a BottomSheetController and two ints; its constructor and
 * onAnimationUpdate are both empty.
 */
package unnamed;

import android.animation.ValueAnimator;

public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public ProgressUpdateListener(BottomSheetController p0, int p1, int p2) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
