package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public final class AnimatorBuilder {
   public final byte type;
   public short durationMillis = 1000;
   public int factor = 1;

   public AnimatorBuilder(byte type) {
      this.type = type;
   }

   public Animator[] createAnimators(View target) {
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
