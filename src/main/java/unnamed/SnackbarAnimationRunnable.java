/*
 * Runnable whose type byte picks one of three snackbar jobs. Type 1 ends the current animation.
 * Type 0 raises the view until its bottom edge sits at the stored target distance from the screen
 * bottom. Any other type plays the enter animation, chosen by the view's animation mode: a fade
 * with a scale from 0.8, or a slide up from below. Listeners created with their own type bytes
 * receive each frame and the end of the animation.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowMetrics;

public final class SnackbarAnimationRunnable implements Runnable {

    public final ScreenInsets snackbar;
    public final byte type;

    public SnackbarAnimationRunnable(ScreenInsets snackbar, byte type) {
        this.type = type;
        this.snackbar = snackbar;
    }

    @Override
    public final void run() {
        switch (type) {
            case 1:
                snackbar.finishAnimation();
                break;
            case 0:
                View view = snackbar.view;
                if (view == null) {
                    break;
                }

                // Height comes from the current window metrics bounds on API 30 and later, else
                // from the default display's real size.
                WindowManager wm = (WindowManager) snackbar.context.getSystemService(Context.WINDOW_SERVICE);

                Rect screenSize;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    screenSize = wm.getCurrentWindowMetrics().getBounds();
                } else {
                    Display display = wm.getDefaultDisplay();
                    Point size = new Point();
                    display.getRealSize(size);
                    screenSize = new Rect();
                    screenSize.right = size.x;
                    screenSize.bottom = size.y;
                }
                int height = screenSize.height();

                int[] location = new int[2];
                view.getLocationInWindow(location);
                int offset = (int) view.getTranslationY();
                // Distance from the view's bottom edge to the screen bottom, adding back the
                // current translation. Example: height 2000, view height 150, top at 1800 and
                // translation 0 give 50.
                int currentBottom = (height - view.getHeight() - location[1]) + offset;

                if (currentBottom >= snackbar.targetBottom) {
                    // Already at correct position, don't need to translate
                    snackbar.currentBottom = snackbar.targetBottom;
                } else {
                    ViewGroup.LayoutParams childParams = view.getLayoutParams();
                    // Without margin params there is nothing to adjust, and currentBottom stays
                    // unchanged.
                    if (!(childParams instanceof ViewGroup.MarginLayoutParams)) {
                        break;
                    }

                    // The bottom margin grows by the shortfall. Example: target 120, measured 50
                    // and margin 16 give 120 + 16 − 50 = 86.
                    snackbar.currentBottom = snackbar.targetBottom;
                    ((ViewGroup.MarginLayoutParams) childParams).bottomMargin = snackbar.currentBottom + ((ViewGroup.MarginLayoutParams) childParams).bottomMargin - currentBottom;
                    view.requestLayout();
                }
                break;
            default:
                SnackbarView vieww = snackbar.view;

                if (vieww == null) {
                    return;
                }

                // The view is made visible only while it is attached to a parent.
                if (vieww.getParent() != null) {
                    vieww.setVisibility(View.VISIBLE);
                }

                // Mode 1 runs alpha 0 to 1 and scale 0.8 to 1 together over enterDuration, handing
                // the values to update listeners of types 0 and 1.
                if (vieww.getAnimationMode() == 1) {
                    ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0f, 1f);
                    fadeAnimator.setInterpolator(snackbar.enterInterpolator);
                    fadeAnimator.addUpdateListener(new SnackbarUpdateListener(snackbar, (byte) 0));

                    ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1f);
                    scaleAnimator.setInterpolator(snackbar.scaleInterpolator);
                    scaleAnimator.addUpdateListener(new SnackbarUpdateListener(snackbar, (byte) 1));

                    AnimatorSet animationSet = new AnimatorSet();
                    animationSet.playTogether(fadeAnimator, scaleAnimator);
                    animationSet.setDuration(snackbar.enterDuration);
                    animationSet.addListener(new SnackbarAnimatorListener(snackbar, (byte) 3));
                    animationSet.start();
                } else {
                    // The start offset is the view height plus its bottom margin, so the slide
                    // begins fully below the resting place. It animates to 0 with exitInterpolator
                    // and exitDuration.
                    int contentHeight = vieww.getHeight();

                    ViewGroup.LayoutParams paramsLayout = vieww.getLayoutParams();
                    if (paramsLayout instanceof ViewGroup.MarginLayoutParams) {
                        contentHeight += ((ViewGroup.MarginLayoutParams) paramsLayout).bottomMargin;
                    }

                    vieww.setTranslationY(contentHeight);

                    ValueAnimator valueAnimator = new ValueAnimator();
                    valueAnimator.setIntValues(contentHeight, 0);
                    valueAnimator.setInterpolator(snackbar.exitInterpolator);
                    valueAnimator.setDuration(snackbar.exitDuration);
                    valueAnimator.addListener(new SnackbarAnimatorListener(snackbar, (byte) 1));

                    valueAnimator.addUpdateListener(new SnackbarUpdateListener(snackbar, (byte) 2));
                    valueAnimator.start();
                }
                break;
        }
    }
}
