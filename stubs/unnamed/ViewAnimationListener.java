// Stand-in for the listener of appcompat's ViewPropertyAnimatorCompatSet: when every item's animation has ended,
// the group counts as stopped.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.List;

public class ViewAnimationListener extends AnimatorListenerAdapter {
    public final ViewAnimationGroup group;
    private int ended;

    public ViewAnimationListener(ViewAnimationGroup group) {
        this.group = group;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ended++;
        if (group.items instanceof List && ended >= ((List) group.items).size()) {
            ended = 0;
            group.started = false;
        }
    }
}
