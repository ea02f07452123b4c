/*
 * Fades views in and out by animating their transition alpha as a visibility transition.
 * captureStartValues records a starting alpha under the "android:fade:transitionAlpha" key; the
 * appear and disappear hooks read it back, with 0 or 1 as fallbacks, and hand start and end alphas
 * to createFadeAnimator. That method primes the view with the start alpha and registers one
 * TransitionAlphaListener on both the animator and the root transition.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

public final class FadeTransition
  extends VisibilityTransition
{
  /**
   * The int is narrowed to a byte, so only its low 8 bits reach visibilityMode.
   */
  public FadeTransition(int paramInt)
  {
    visibilityMode = ((byte)paramInt);
  }
  
  /**
   * Returns the alpha stored by captureStartValues, or fallback when the values object is null or
   * holds no alpha under that key.
   */
  public static float getTransitionAlpha(TransitionRef transitionValues, float fallback)
  {
    if (transitionValues != null)
    {
      Float alpha = (Float)transitionValues.values.get("android:fade:transitionAlpha");
      if (alpha != null) {
        return alpha.floatValue();
      }
    }
    return fallback;
  }
  
  @Override
  public final ObjectAnimator createAppearAnimator(ViewGroup viewGroup, View view, TransitionRef startValues, TransitionRef endValues)
  {
    // Appearing views fade up to 1 from the captured alpha, or from 0 if none was captured.
    return createFadeAnimator(view, getTransitionAlpha(startValues, 0.0F), 1.0F);
  }
  
  @Override
  public final ObjectAnimator createDisappearAnimator(ViewGroup viewGroup, View view, TransitionRef startValues, TransitionRef endValues)
  {
    // Disappearing views fade to 0 from the captured alpha, or from 1 if none was captured.
    ObjectAnimator animator = createFadeAnimator(view, getTransitionAlpha(startValues, 1.0F), 0.0F);
    if (animator == null) {
      // No animator means the start alpha was already 0; the view's alpha is then set straight to
      // the end values' alpha, or 1 by default.
      view.setTransitionAlpha(getTransitionAlpha(endValues, 1.0F));
    }
    return animator;
  }
  
  public final ObjectAnimator createFadeAnimator(View view, float paramFloat1, float paramFloat2)
  {
    // Equal start and end alphas produce no animation and leave the view untouched.
    if (paramFloat1 == paramFloat2) {
      return null;
    }
    // The animator below gets only the end value, so it takes its start from the property's
    // current value; setting it here makes that start equal paramFloat1.
    view.setTransitionAlpha(paramFloat1);
    ObjectAnimator localObjectAnimator = ObjectAnimator.ofFloat(view, AnimProperties.TRANSITION_ALPHA, new float[] { paramFloat2 });
    TransitionAlphaListener localTransitionAlphaListener = new TransitionAlphaListener(view);
    localObjectAnimator.addListener(localTransitionAlphaListener);
    // The same listener also receives the root transition's events, not only this animator's.
    getRootTransition().addListener(localTransitionAlphaListener);
    return localObjectAnimator;
  }
  
  @Override
  public final void captureStartValues(TransitionRef transitionValues)
  {
    VisibilityTransition.captureVisibility(transitionValues);
    View view = transitionValues.view;
    // An alpha stored under the transition_pause_alpha tag takes precedence over the view's
    // current state.
    Float alpha = (Float)view.getTag(R.id.transition_pause_alpha);
    if (alpha == null) {
      // Without that tag, a visible view starts from its current transition alpha and any other
      // visibility starts from 0.
      if (view.getVisibility() == View.VISIBLE) {
        alpha = Float.valueOf(view.getTransitionAlpha());
      } else {
        alpha = Float.valueOf(0.0F);
      }
    }
    transitionValues.values.put("android:fade:transitionAlpha", alpha);
  }
  
  @Override
  public final boolean isSeekingSupported()
  {
    return true;
  }
  
  public FadeTransition() {}
}
