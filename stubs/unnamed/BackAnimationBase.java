// Stand-in for material's back-gesture animation helper base under a renamed name (BackProgressAnimator): the
// animated view and the interpolator that eases the back progress.
package unnamed;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.PathInterpolator;

public abstract class BackAnimationBase {
    public final View view;
    public final TimeInterpolator backProgressInterpolator = new PathInterpolator(0.1f, 0.1f, 0f, 1f);

    public BackAnimationBase(View view) {
        this.view = view;
    }
}
