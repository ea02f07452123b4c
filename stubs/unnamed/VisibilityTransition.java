// Stand-in for the transition library's Visibility under a renamed name (FadeTransition's base): the visibility
// modes it animates (1 appearing, 2 disappearing), the visibility it captures, and the appear and disappear animators
// that its subclasses make. It has no parent transition, so it is its own root.
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public abstract class VisibilityTransition extends Transition2 {
    public byte visibilityMode = 3;

    public static void captureVisibility(TransitionRef transitionValues) {
        transitionValues.values.put("android:visibility:visibility", transitionValues.view.getVisibility());
        transitionValues.values.put("android:visibility:parent", transitionValues.view.getParent());
    }

    public void captureStartValues(TransitionRef transitionValues) {
        captureVisibility(transitionValues);
    }

    public boolean isSeekingSupported() {
        return false;
    }

    public Animator createAppearAnimator(ViewGroup sceneRoot, View view, TransitionRef startValues, TransitionRef endValues) {
        return null;
    }

    public Animator createDisappearAnimator(ViewGroup sceneRoot, View view, TransitionRef startValues, TransitionRef endValues) {
        return null;
    }

    public Transition2 getRootTransition() {
        return this;
    }
}
