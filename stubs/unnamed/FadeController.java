// Stand-in for the fast-scroller's show/hide fade of the support RecyclerView: the fade animator and its state
// (0 hidden, 1 fading in, 2 shown, 3 fading out).
package unnamed;

import android.animation.ValueAnimator;

public class FadeController {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
    public byte state;
}
