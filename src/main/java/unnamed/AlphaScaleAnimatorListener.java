/*
 * Drives a view's fade or uniform scale from a running ValueAnimator. The byte fixed at
 * construction picks which property each animation frame writes on the holder's view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  /**
   * Selects the property: 0 writes alpha, and any other value writes both scale axes.
   */
  public final byte type;

  public final AnimationTarget2 holder;

  public AlphaScaleAnimatorListener(AnimationTarget2 holder, byte type) {
    this.type = type;
    this.holder = holder;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    byte type = this.type;
    AnimationTarget2 hintItemHolder = this.holder;
    switch (type) {
      case 0:
        // The animator must produce Float values, or this cast fails on the first frame.
        float floatValue = (Float) animator.getAnimatedValue();
        View view = hintItemHolder.view;
        view.setAlpha(floatValue);
        break;
      default:
        float floatValue2 = (Float) animator.getAnimatedValue();

        // Both axes get the same value, so the view scales evenly.
        hintItemHolder.view.setScaleX(floatValue2);
        hintItemHolder.view.setScaleY(floatValue2);
        break;
    }
  }
}
