// Stand-in for recyclerview's fast scroller state: the thumb and track drawables of both axes, their sizes
// and offsets, the visibility state (0 hidden, 1 visible, 2 dragging) and the fade animator.
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollBarState {
    public RecyclerView recyclerView;
    public View view;
    public View hostView;
    public Drawable thumbDrawable;
    public Drawable trackDrawable;
    public int threshold;
    public int verticalExtent;
    public int horizontalExtent;
    public boolean verticalScrollable;
    public boolean horizontalScrollable;
    public int verticalThumbOffset;
    public int verticalThumbSize;
    public int horizontalThumbOffset;
    public int horizontalThumbSize;
    public int state;
    // 0 none, 1 fading in, 2 shown, 3 fading out
    public int fadeState;
    public final ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);

    public void setState(int newState) {
        if (newState == 0 && state != 0 && view != null) view.invalidate();
        if (newState != 0 && fadeState != 1 && fadeState != 2) {
            fadeAnimator.cancel();
            fadeState = 1;
            fadeAnimator.setFloatValues(((Float) fadeAnimator.getAnimatedValue()).floatValue(), 1.0f);
            fadeAnimator.setDuration(500L);
            fadeAnimator.start();
        }
        state = newState;
        if (view != null) view.invalidate();
    }

    public void setAlpha(int alpha) {
        if (thumbDrawable != null) thumbDrawable.setAlpha(alpha);
        if (trackDrawable != null) trackDrawable.setAlpha(alpha);
        if (view != null) view.invalidate();
    }
}
