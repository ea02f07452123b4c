// Stand-in for the animation helper library's spec of a view animation (kind 1: fade in while rising).
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationSpec {
    public final byte kind;
    public long duration = 300;
    public int type;

    public AnimationSpec(byte kind) {
        this.kind = kind;
    }

    public Animator[] animatorsFor(View view) {
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        ObjectAnimator rise = ObjectAnimator.ofFloat(view, "translationY", view.getHeight() / 4f, 0f);
        fade.setDuration(duration);
        rise.setDuration(duration);
        return new Animator[]{fade, rise};
    }
}
