/*
 * Runnable that, when run, reverses its TransitionDrawable over 700 milliseconds if shouldReverse
 * was set at construction, and otherwise does nothing.
 */
package unnamed;

import android.graphics.drawable.TransitionDrawable;

public final class TransitionReverser implements Runnable {
    public final byte mode;
    public final boolean shouldReverse;
    public final TransitionDrawable drawable;

    public TransitionReverser(boolean shouldReverse, TransitionDrawable transitionDrawable, byte mode) {
        this.mode = mode;
        this.shouldReverse = shouldReverse;
        this.drawable = transitionDrawable;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        TransitionDrawable transitionDrawable = this.drawable;
        boolean shouldReverse = this.shouldReverse;
        // Both mode branches do the same thing, so mode does not change the result.
        switch (mode) {
            case 0:
                if (shouldReverse) {
                    transitionDrawable.reverseTransition(700);
                    return;
                }
                return;
            default:
                if (shouldReverse) {
                    transitionDrawable.reverseTransition(700);
                    return;
                }
                return;
        }
    }
}
