/*
 * Runs a staged badge animation backwards through a RelativeLayout's children. When one animation
 * ends, this listener scales a child back to normal size around its centre and calls the host's
 * animateStep with the next lower step. Step 4 works on child 4 and hands over to step 3. Step 3
 * only hands over to step 2. Steps 2 and 1 work on children 3 and 2 and hand over to 1 and 0. Step
 * 0 shrinks child 1 and posts a delayed runnable through the host's view.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class BadgeScaleListener implements Animation.AnimationListener {
   public final BadgeAnimator host;
   public final byte step;
   public final float startScale;
   public final RelativeLayout container;

   public BadgeScaleListener(BadgeAnimator host, int step, float startScale, RelativeLayout container) {
      this.host = host;
      // The step is narrowed to a byte, and only 0 to 4 act; any other value ends in the default
      // branch and does nothing.
      this.step = (byte) step;
      this.startScale = startScale;
      this.container = container;
   }

   // Each step shrinks one child of the container back to its normal size and starts the next step
   @Override
   public final void onAnimationEnd(Animation animation) {
      BadgeAnimator host = this.host;
      RelativeLayout container = this.container;
      Animation scale;
      View child;
      switch (this.step) {
         case 0:
            // Pivot type 1 with 0.5 is the view's own centre. fillAfter keeps the final 1.0 scale
            // after the 100 ms run, so child 1 stays at its normal size instead of snapping back
            // to 7.5% larger.
            scale = new ScaleAnimation(1.0749999F, 1.0F, 1.0749999F, 1.0F, 1, 0.5F, 1, 0.5F);
            scale.setFillAfter(true);
            scale.setInterpolator(new LinearInterpolator());
            scale.setDuration(100L);
            // getChildAt returns null for a missing index, and casting null passes, so the null
            // check below covers a short container.
            child = (ImageView) container.getChildAt(1);
            if (child != null) {
               child.startAnimation(scale);
            }
            ActionRunnable2 runnable = new ActionRunnable2(this, (byte) 21);
            // The runnable is stored on the host before posting, so the host holds a reference to
            // what it scheduled 100 ms later, matching the shrink duration.
            host.pendingRunnable = runnable;
            host.view.postDelayed(runnable, 100L);
            return;
         case 1:
            scale = new ScaleAnimation(1.1F, 1.0F, 1.1F, 1.0F, 1, 0.5F, 1, 0.5F);
            scale.setFillAfter(true);
            scale.setInterpolator(new LinearInterpolator());
            scale.setDuration(100L);
            child = (ImageView) container.getChildAt(2);
            if (child != null) {
               child.startAnimation(scale);
            }
            host.animateStep(container, 0);
            return;
         case 2:
            scale = new ScaleAnimation(1.125F, 1.0F, 1.125F, 1.0F, 1, 0.5F, 1, 0.5F);
            scale.setFillAfter(true);
            scale.setInterpolator(new LinearInterpolator());
            scale.setDuration(100L);
            child = (ImageView) container.getChildAt(3);
            if (child != null) {
               child.startAnimation(scale);
            }
            host.animateStep(container, 1);
            return;
         case 3:
            host.animateStep(container, 2);
            return;
         case 4:
            float startScale = this.startScale;
            // Unlike the fixed factors of the other steps, this start scale comes from the
            // constructor. It also eases out over 300 ms instead of 100 ms linear.
            scale = new ScaleAnimation(startScale, 1.0F, startScale, 1.0F, 1, 0.5F, 1, 0.5F);
            scale.setFillAfter(true);
            scale.setInterpolator(new DecelerateInterpolator());
            scale.setDuration(300L);
            child = (ImageView) container.getChildAt(4);
            if (child != null) {
               child.startAnimation(scale);
            }
            host.animateStep(container, 3);
            return;
         default:
            return;
      }
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }
}
