// Stand-in for the renamed view animation helper that the letter check game uses: a fade in of a view over a
// duration, built as an animator.
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public final class FadeAnimations {
    public Builder fadeIn(View view, long duration, boolean fromCurrentAlpha) {
        return new Builder(view, duration, fromCurrentAlpha);
    }

    public static final class Builder {
        public final View view;
        public final long duration;
        public final boolean fromCurrentAlpha;

        public Builder(View view, long duration, boolean fromCurrentAlpha) {
            this.view = view;
            this.duration = duration;
            this.fromCurrentAlpha = fromCurrentAlpha;
        }

        public Animator build() {
            float start = fromCurrentAlpha ? view.getAlpha() : 0f;
            return ObjectAnimator.ofFloat(view, "alpha", start, 1f).setDuration(duration);
        }
    }
}
