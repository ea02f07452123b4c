// Stand-in for Lottie's LottieDrawable as a frame range runnable drives it: its composition (null until loaded),
// the tasks that wait for it, and its animator.
package unnamed;

import java.util.ArrayList;

public class FrameAnimationDrawable {
    public AnimationComposition composition;
    public final ArrayList pendingTasks = new ArrayList();
    public final FrameRangeAnimator animator = new FrameRangeAnimator();
}
