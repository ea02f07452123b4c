package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * Opens (mode 1) the transfer screen's button to its full height, or closes it (mode 0) to
 * nothing, by changing its layout height as the animation runs.
 */
public class TransferButtonAnimation extends Animation {
    public final LinearLayout button;
    public final int fullHeight;
    public final int mode;

    public TransferButtonAnimation(LinearLayout button, int fullHeight, int mode) {
        this.button = button;
        this.fullHeight = fullHeight;
        this.mode = mode;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float shown = mode == 1 ? interpolatedTime : 1.0f - interpolatedTime;
        button.getLayoutParams().height = (int) (fullHeight * shown);
        button.setVisibility(mode == 0 && interpolatedTime >= 1.0f ? View.GONE : View.VISIBLE);
        button.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
