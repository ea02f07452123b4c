// Stand-in for the internals of appcompat's ActionBarOverlayLayout (the library's own code, inlined by the shrinker
// into AnimationListener2 kind 0): J0 the running top action bar animation, I whether it animates after a fling.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewPropertyAnimator;

public class ActionBarOverlayLayout extends androidx.appcompat.widget.ActionBarOverlayLayout {
    public ViewPropertyAnimator J0;
    public boolean I;

    public ActionBarOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
