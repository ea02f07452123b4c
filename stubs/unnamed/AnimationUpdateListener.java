// Stand-in for the height update listener of the expandable layout library.
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Follows the height animation of an ExpandableLayout: the layout takes each animated height, and each child
 * of its first child fades in once the height reaches it while expanding, or fades out once the height drops
 * above it while collapsing.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExpandableLayout layout;
    public final int childCount;
    public final boolean expand;

    public AnimationUpdateListener(ExpandableLayout layout, int childCount, boolean expand) {
        this.layout = layout;
        this.childCount = childCount;
        this.expand = expand;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int height = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        if (params != null) {
            params.height = height;
            layout.setLayoutParams(params);
        }
        LinearLayout subLayout = (LinearLayout) layout.getChildAt(0);
        if (subLayout == null) {
            return;
        }
        for (int i = 0; i < childCount && i < subLayout.getChildCount(); i++) {
            View child = subLayout.getChildAt(i);
            if (expand && height >= child.getBottom() && child.getVisibility() != View.VISIBLE) {
                layout.animateChild(i, true);
            } else if (!expand && height <= child.getTop() && child.getVisibility() == View.VISIBLE) {
                layout.animateChild(i, false);
            }
        }
    }
}
