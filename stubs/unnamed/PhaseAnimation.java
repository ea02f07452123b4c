// Stand-in for a phased transition animation as its animator callback drives it: the phase (0 idle, 2 running), the
// running animator, and the listener told when it starts.
package unnamed;

import android.animation.Animator;

public class PhaseAnimation {
    public interface StateListener {
        void onStateChanged(int state, boolean cancelled);
    }

    public int phase;
    public Animator animator;
    public StateListener stateListener;
}
