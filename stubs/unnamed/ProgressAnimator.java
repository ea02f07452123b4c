// Stand-in for the renamed progress animator (a looping value animator): start runs it until finished.
package unnamed;

import android.animation.ValueAnimator;

public class ProgressAnimator {
    public final int kind;
    public boolean finished;
    public boolean running;
    public ValueAnimator animator;

    public ProgressAnimator(byte kind) {
        this.kind = kind;
    }

    public void start() {
        if (finished) {
            return;
        }
        running = true;
        if (animator != null) {
            animator.start();
        }
    }
}
