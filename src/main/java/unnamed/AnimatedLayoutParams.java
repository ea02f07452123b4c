/*
 * LinearLayout.LayoutParams that also carry an interpolator, a slot index and a transition object
 * for one child view. Each constructor only forwards to the matching superclass constructor, so
 * the three extra fields start as null, 0 and null until a caller assigns them.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

/** A {@link LinearLayout.LayoutParams} subclass that stores a {@link TaggedDelegate} instance. */
public final class AnimatedLayoutParams extends LinearLayout.LayoutParams {
  public Interpolator interpolator;
  public int slotIndex;
  public TaggedDelegate transition;

  public AnimatedLayoutParams(int i, int i2) {
    super(i, i2);
  }

  public AnimatedLayoutParams(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public AnimatedLayoutParams(ViewGroup.LayoutParams layoutParams) {
    super(layoutParams);
  }

  public AnimatedLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
    super(marginLayoutParams);
  }

  public AnimatedLayoutParams(LinearLayout.LayoutParams layoutParams) {
    super(layoutParams);
  }
}
