/*
 * Applies each ValueAnimator frame to one of three targets, chosen by kind. Kind 0 writes a float
 * into one slot of an AnimatedDrawable's values array and redraws it. Kind 1 sets a View's layout
 * height and fades the view in. Any other kind stores an int in one of three AnimationValues
 * fields of an AnimatedHolder and hands them to its callback. Depending on kind, extent serves as
 * the slot index, the full height, or the input to Analytics.ordinal.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class AnimationUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
   public final byte kind;
   public final Object target;
   public final int extent;

   public AnimationUpdateListener2(Object target, int extent, byte kind) {
      this.kind = kind;
      this.target = target;
      this.extent = extent;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      byte kind = this.kind;
      int extent = this.extent;
      Object target = this.target;
      switch (kind) {
         case 0:
            AnimatedDrawable drawable = (AnimatedDrawable) target;
            drawable.values[extent] = (Float) animator.getAnimatedValue();
            drawable.invalidateSelf();
            break;
         case 1:
            int height = (Integer) animator.getAnimatedValue();
            View view = (View) target;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
            // Extent is the full height here: a height of 75 out of 100 gives fraction 0.75 and
            // alpha (0.75 - 0.5) * 2 = 0.5, and alpha reaches 1 at the full height.
            float fraction = (float) height / extent;
            // fade in during the second half of the expansion
            if (fraction >= 0.5F) {
               view.setAlpha((fraction - 0.5F) * 2.0F);
            }
            break;
         default:
            AnimatedHolder holder = (AnimatedHolder) target;
            AnimationValues values = holder.values;
            int value = (Integer) animator.getAnimatedValue();
            // Ordinals other than 0, 1 and 2 leave all three fields unchanged, but the callback
            // below is still called.
            int index = Analytics.ordinal(extent);
            if (index != 0) {
               if (index != 1) {
                  if (index == 2) {
                     values.third = value;
                  }
               } else {
                  values.second = value;
               }
            } else {
               values.first = value;
            }

            // The callback is optional; when it is null the values change without notice.
            ScheduledCall callback = holder.callback;
            if (callback != null) {
               callback.update(values);
            }
      }

   }
}
