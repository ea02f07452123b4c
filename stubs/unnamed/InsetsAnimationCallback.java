// Stand-in for the support library's insets animation callback of a window insets holder (ViewGroupOverlay): the
// holder follows insets through ViewGroupOverlay's insets listener, so an animation frame passes the insets on.
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import java.util.List;

public class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    public final ViewGroupOverlay overlay;

    public InsetsAnimationCallback(ViewGroupOverlay overlay) {
        super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
        this.overlay = overlay;
    }

    @Override
    public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> runningAnimations) {
        return insets;
    }
}
