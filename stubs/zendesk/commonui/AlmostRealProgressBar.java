// Stand-in for Zendesk's AlmostRealProgressBar (the support chat's progress line) under the shrunk member names that
// the code reads: e the pending step, a the running animation, b the finishing one, a(from, to, ms) one progress run.
package zendesk.commonui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import unnamed.AnimatorHolder;

public class AlmostRealProgressBar extends ProgressBar {
    public Runnable e;
    public AnimatorHolder a;
    public AnimatorHolder b;

    public AlmostRealProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public ObjectAnimator a(int from, int to, long durationMs) {
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "progress", from, to);
        animator.setDuration(durationMs);
        return animator;
    }
}
