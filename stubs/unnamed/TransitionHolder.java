// Stand-in for the fragment library's animation info (renamed): the operation an animator effect plays, and the
// animator resource it plays (0 when the fragment has none, and then the effect is skipped).
package unnamed;

import android.animation.AnimatorInflater;
import android.content.Context;

public class TransitionHolder {
    public final Object operation;
    public final int animatorRes;

    public TransitionHolder(Fragment2 operation, int animatorRes) {
        this.operation = operation;
        this.animatorRes = animatorRes;
    }

    public boolean isSkipped() {
        return animatorRes == 0;
    }

    // The animator, wrapped in a set (TaskHolder's secondary), or null when there is none.
    public TaskHolder loadAnimator(Context context) {
        return animatorRes == 0 ? null : new TaskHolder(AnimatorInflater.loadAnimator(context, animatorRes));
    }
}
