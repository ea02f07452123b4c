/*
 * Screen effect that flashes a ScreenFlashView. start forces the view's base alpha to 1, then runs
 * a 0-to-1 animator whose updates go to the view and whose end reaches the callback. clear cancels
 * that animator, sets the view's alpha to 0 and restores the saved base alpha.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.util.Log;

public final class ScreenFlashAnimator implements ScreenEffect {
  public final ScreenFlashView flashView;
  public ValueAnimator animator;
  public float savedAlpha;

  public ScreenFlashAnimator(ScreenFlashView view) {
    this.flashView = view;
  }

  @Override public final void start(long timestamp, CompletionCallback callback) {
    AppLog.log(Log.DEBUG, "ScreenFlashView");

    // Override alpha temporarily
    ScreenFlashView view = flashView;
    // The old base alpha is saved for clear to restore. A second start before clear saves the 1
    // set by the first call.
    savedAlpha = ScreenFlashView.getBaseAlpha(view);
    ScreenFlashView.setBaseAlpha(view, 1f);

    // Only one animation runs at a time; an earlier one is cancelled before the new one replaces
    // it.
    if (animator != null) {
      animator.cancel();
    }
    MultiActionRunnable onFinish = new MultiActionRunnable(callback, (byte) 13);
    AppLog.log(Log.DEBUG, "ScreenFlashView");
    ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
    anim.setDuration(view.getVisibilityRampUpAnimationDurationMillis());
    anim.addUpdateListener(new AnimatorUpdater(view, (byte) 5));
    anim.addListener(new AnimatorDispatcher(onFinish, (byte) 4));
    anim.start();
    animator = anim;
  }

  @Override public final void clear() {
    AppLog.log(Log.DEBUG, "ScreenFlashView");

    if (animator != null) {
      animator.cancel();
      animator = null;
    }

    ScreenFlashView view = flashView;
    view.setAlpha(0f);
    // If start never ran, savedAlpha still holds its default of 0.
    ScreenFlashView.setBaseAlpha(view, savedAlpha);
  }
}
