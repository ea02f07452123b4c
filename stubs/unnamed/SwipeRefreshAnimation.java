// Stand-in for the renamed animations of the swipe-refresh spinner, chosen by kind (1 scales it down).
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshAnimation extends Animation {
    public final SwipeRefreshLayout layout;
    public final int kind;

    public SwipeRefreshAnimation(SwipeRefreshLayout layout, byte kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (kind == 1) {
            float scale = 1f - interpolatedTime;
            layout.setScaleX(scale);
            layout.setScaleY(scale);
        }
    }
}
