/*
 * Builds one or three property animators for a view, then adjusts them from fields the caller set.
 * createAnimators first copies a positive duration into durationMillis, then build picks by type.
 * Type 0 yields a single animator in mode 1, and any other type yields three, in modes 1, 2 and 3.
 * Every factory gets the same durationMillis and factor, and the loop afterwards overrides each
 * animator's values and interpolator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public final class AnimatorBuilder {
   public final byte type;
   /**
    * The duration handed to every factory, used unless duration is positive.
    */
   public short durationMillis = 1000;
   public int factor = 1;
   // Set by some callers: a duration in ms (over durationMillis), the degrees of the turn (0: one full
   // turn per factor) and the interpolator (1: accelerate then decelerate).
   public int duration;
   public int rotationDegrees;
   public int interpolatorType;

   public AnimatorBuilder(byte type) {
      this.type = type;
   }

   public Animator[] createAnimations(View target) {
      return createAnimators(target);
   }

   public Animator[] createAnimators(View target) {
      // This must run before build because each factory takes durationMillis when it is
      // constructed; the cast to short leaves values up to 32767 unchanged.
      if (this.duration > 0) {
         this.durationMillis = (short) this.duration;
      }
      Animator[] animators = build(target);
      for (Animator animator : animators) {
         // This applies to every animator, so with a nonzero type all three get the same range
         // from 0 to rotationDegrees.
         if (this.rotationDegrees != 0) {
            ((ObjectAnimator) animator).setFloatValues(0f, this.rotationDegrees);
         }
         if (this.interpolatorType == 1) {
            animator.setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator());
         }
      }
      return animators;
   }

   private Animator[] build(View target) {
      switch(this.type) {
      case 0:
         ObjectAnimatorFactory faderBuilder = new ObjectAnimatorFactory(target, this.durationMillis, this.factor);
         faderBuilder.setMode(1);
         return new Animator[]{faderBuilder.build()};
      default:
         ObjectAnimatorFactory verticalBuilder = new ObjectAnimatorFactory(target, this.durationMillis, this.factor);
         verticalBuilder.setMode(1);
         ObjectAnimator firstAnim = verticalBuilder.build();

         ObjectAnimatorFactory horizontalBuilder = new ObjectAnimatorFactory(target, this.durationMillis, this.factor);
         horizontalBuilder.setMode(2);
         ObjectAnimator secondAnim = horizontalBuilder.build();

         ObjectAnimatorFactory diagonalBuilder = new ObjectAnimatorFactory(target, this.durationMillis, this.factor);
         diagonalBuilder.setMode(3);
         ObjectAnimator thirdAnim = diagonalBuilder.build();

         return new Animator[]{firstAnim, secondAnim, thirdAnim};
      }
   }
}
