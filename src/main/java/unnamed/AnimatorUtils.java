/*
 * Helpers for raw UTF-8 bytes and for stretching an AnimatorSet to the length of its longest
 * child.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public abstract class AnimatorUtils {

  /**
   * As a signed byte, -65 is 0xBF, so this is true for every byte outside 0x80–0xBF, the UTF-8
   * continuation range.
   */
  public static boolean isNotContinuationByte(byte v) {
    return v > -65;
  }

  public static void playTogetherWithPadding(AnimatorSet animatorSet, ArrayList<Animator> animators) {
    long totalDuration = 0;
    int numAnimators = animators.size();
    for (int i = 0; i < numAnimators; i++) {
      Animator animation = animators.get(i);
      long duration = animation.getStartDelay() + animation.getDuration();
      totalDuration = Math.max(totalDuration, duration);
    }
    // A no-op animator lasting the longest start delay plus duration is inserted first, so the set
    // lasts at least that long. For example, 100 + 300 and 0 + 250 give 400. The caller's list is
    // changed in place.
    Animator fakeAnimation = ValueAnimator.ofInt(0, 0);
    fakeAnimation.setDuration(totalDuration);
    animators.add(0, fakeAnimation);
    animatorSet.playTogether(animators);
  }
}
