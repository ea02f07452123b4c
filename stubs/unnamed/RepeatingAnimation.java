// Stand-in for a renamed library looping view animation: after each run the view is put back as it was and the
// animator starts again.
package unnamed;

import android.animation.Animator;
import android.view.View;

public class RepeatingAnimation {
    public final View view;
    public final Animator animator;

    public RepeatingAnimation(View view, Animator animator) {
        this.view = view;
        this.animator = animator;
    }

    /** Puts the view back to its resting state before the next run. */
    public void reset() {
        view.setAlpha(1.0f);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.setRotation(0.0f);
    }
}
