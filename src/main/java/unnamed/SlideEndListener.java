/*
 * Both the end and the cancel of the animation finish the fake drag, so the pager leaves the drag
 * however the slide stops. The isFakeDragging check is there because endFakeDrag needs a drag in
 * progress. startItem and kind are kept, but neither callback reads them.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.viewpager2.widget.ViewPager2;

/** Ends an onboarding pager's fake drag when its one-page slide animation ends or is cancelled. */
public class SlideEndListener extends AnimatorListenerAdapter {
    public final ViewPager2 pager;
    public final int startItem;
    public final byte kind;

    public SlideEndListener(ViewPager2 pager, int startItem, byte kind) {
        this.pager = pager;
        this.startItem = startItem;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (pager.isFakeDragging()) pager.endFakeDrag();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (pager.isFakeDragging()) pager.endFakeDrag();
    }
}
