/*
 * Drags a sheet down by touch, and on release either dismisses it or puts it back, keeping the
 * drag state in the panel. On down it records the start point. On move it sets the translation,
 * clamped to 0 through maxTranslation, and derives progress, which drives the background colour
 * blend and the content's fade and scale. On up or cancel it animates the sheet fully down or back
 * to 0, and animates progress to match.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public final class SwipeDismissTouchListener implements View.OnTouchListener {
  public final View background;
  public final View contentView;
  public final View sheet;
  public final TaskRunner3 panel;
  public final int startColor;
  public final int endColor;
  public final ArgbEvaluator colorEvaluator;

  public SwipeDismissTouchListener(TaskRunner3 panel, View sheet, ArgbEvaluator colorEvaluator, int startColor, int endColor, View background, View contentView) {
    this.panel = panel;
    this.sheet = sheet;
    this.colorEvaluator = colorEvaluator;
    this.startColor = startColor;
    this.endColor = endColor;
    this.background = background;
    this.contentView = contentView;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    // The parent is asked not to intercept during the gesture, and this is released again on up or
    // cancel.
    view.getParent().requestDisallowInterceptTouchEvent(true);
    // A press at or below dragAreaHeight from the view's top is not taken, so only the top strip
    // can start a drag.
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN && event.getY() >= panel.dragAreaHeight) return false;

    // Raw screen Y is used because the sheet moves under the finger, which would shift view-local
    // coordinates.
    float rawY = event.getRawY();

    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN: {
        panel.downY = rawY;
        panel.startTranslation = sheet.getTranslationY();
        return true;
      }
      case MotionEvent.ACTION_MOVE: {
        float dy = rawY - panel.downY;
        float newY = panel.startTranslation + dy;
        if (newY < 0f) newY = 0f;
        if (panel.maxTranslation > 0 && newY > panel.maxTranslation) newY = panel.maxTranslation;
        sheet.setTranslationY(newY);

        // Progress is 1 when fully up and 0 when fully down. For example, newY 150 with
        // maxTranslation 300 gives 0.5; with no positive max, progress stays 1.
        panel.progress = 1f - (panel.maxTranslation > 0 ? newY / panel.maxTranslation : 0f);
        if (panel.progress < 0f) panel.progress = 0f;
        if (panel.progress > 1f) panel.progress = 1f;

        // The blend weight runs the opposite way, so progress 1 shows startColor and progress 0
        // shows endColor.
        float startWeight = 1f - panel.progress;
        int color = (int) colorEvaluator.evaluate(startWeight, startColor, endColor);
        background.setBackgroundColor(color);

        // Scale runs from 0.75 at progress 0 to 1 at progress 1. A zero duration applies the alpha
        // and scale at once.
        float s = 0.75f + 0.25f * panel.progress;
        contentView.animate().alpha(panel.progress).scaleX(s).scaleY(s).setDuration(0).start();
        return true;
      }
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL: {
        // A sheet released at least 35% of the way down slides the rest of the way in 220 ms while
        // progress animates to 0. Otherwise it returns to 0 in 180 ms while progress animates to
        // 1. For example, with maxTranslation 400 the cutoff is 140.
        if (sheet.getTranslationY() >= panel.maxTranslation * 0.35f) {
          sheet.animate().translationY(panel.maxTranslation).setInterpolator(new DecelerateInterpolator()).setDuration(220L)
            .withEndAction(new TaskDispatcher2(this, (byte) 20)).start();

          ValueAnimator animator = ValueAnimator.ofFloat(panel.progress, 0f);
          animator.addUpdateListener(new SwipeProgressListener(this, (byte) 0));
          animator.start();
        } else {
          sheet.animate().translationY(0f).setInterpolator(new DecelerateInterpolator()).setDuration(180L).start();

          ValueAnimator animator = ValueAnimator.ofFloat(panel.progress, 1f);
          animator.addUpdateListener(new SwipeProgressListener(this, (byte) 1));
          animator.start();
        }
        view.getParent().requestDisallowInterceptTouchEvent(false);
        return true;
      }
      default:
        return false;
    }
  }
}
