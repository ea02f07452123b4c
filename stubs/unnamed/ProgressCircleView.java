// Stand-in for the renamed circle image view of the swipe-refresh spinner: it tells a listener of its animations.
package unnamed;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.ImageView;

public class ProgressCircleView extends ImageView {
    public Animation.AnimationListener animationListener;

    public ProgressCircleView(Context context) {
        super(context);
    }

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }
}
