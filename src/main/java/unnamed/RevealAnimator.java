/*
 * Runnable that plays one reveal step of a tutorial. It animates the tutorial's icon using targets
 * derived from the stored margins and sizes, starts a circular reveal on the overlay, and
 * schedules the tutorial's hide task 1600 ms later on the tutorial's handler. When the tutorial
 * has no handler, it creates and stores one. The constructor only stores values, and run itself
 * reads none of centerX, centerY, extraOffset, hintIndex, hintFlag or hintMode.
 */
package unnamed;

import android.os.Handler;

import com.norvotix.languages.R;

public final class RevealAnimator implements Runnable {
    public final TutorialOverlay tutorial;
    public final int hintIndex;
    public final boolean hintFlag;
    public final int centerX, centerY;
    public final int extraOffset;
    public final int marginBottom;
    public final int fontPadding;
    public final int marginTop;
    public final int hintMode;
    public final int textSize;
    public RevealAnimator(TutorialOverlay overlay,
                    int marginTop,
                    int fontPadding,
                    int marginBottom,
                    int textSize,
                    int centerX,
                    int centerY,
                    int extraOffset,
                    int hintIndex,
                    boolean hintFlag,
                    int hintMode){
        this.tutorial = overlay;
        this.marginTop = marginTop;
        this.fontPadding = fontPadding;
        this.marginBottom = marginBottom;
        this.textSize = textSize;
        this.centerX = centerX;
        this.centerY = centerY;
        this.extraOffset = extraOffset;
        this.hintIndex = hintIndex;
        this.hintFlag = hintFlag;
        this.hintMode = hintMode;
    }

    @Override
    public final void run() {
            // The reveal radius is half the larger of fontPadding and textSize; for example 40 and
            // 60 give 30.
            int radius = Math.max(fontPadding / 2, textSize / 2);
            // Targets are marginTop + fontPadding/2 and marginBottom + textSize/2.
            int radiusArrow = marginTop + fontPadding / 2;
            int radiusTranslation = marginBottom + textSize / 2;

            // Each target is pulled back by 20% of fontPadding, truncated; with marginTop 100 and
            // fontPadding 40 the first target is 100 + 20 - 8 = 112.
            radiusArrow -= (int)((float)fontPadding * 0.2f);
            radiusTranslation -= (int)((float)fontPadding * 0.2f);

        // The animation is built from the icon's current x and y and the two computed targets, and
        // runs for 1000 ms.
        CollapseRotateAnimation translateAnimation = new CollapseRotateAnimation(tutorial, tutorial.iconView.getX(), radiusArrow, tutorial.iconView.getY(), radiusTranslation, 0.0f);
            translateAnimation.setDuration(1000);
            translateAnimation.setInterpolator(new TutorialInterpolator((byte) 1));

        tutorial.iconView.startAnimation(translateAnimation);

            // The flag is 1 when the dim layer's overlay color equals the transparent color
            // resource and 0 otherwise; it is passed on to the reveal animation.
            int transparentFlag = (tutorial.dimLayer.getBackgroundOverlayColor()) == tutorial.activity.getColor(R.color.transparent)?1:0;

        CircularRevealAnimation revealAnimation = new CircularRevealAnimation(tutorial, tutorial.dimLayer, marginTop, marginBottom, radius, transparentFlag, 1);
        revealAnimation.setDuration(700);

                tutorial.overlay.startAnimation(revealAnimation);

            tutorial.hideRunnable = new TaskRunnable6(RevealAnimator.this, (byte) 20);
            Handler handler = tutorial.handler;
            if (handler == null) {
                handler = new Handler();
                tutorial.handler = handler;
            }
            // With a 1600 ms delay, the hide task runs after the 1000 ms move and the 700 ms
            // reveal, both started just above, have had time to finish.
            handler.postDelayed(tutorial.hideRunnable, 1600);

    }
}
