/*
 * Relative layout that animates its own height between 0 and a height derived from how many items
 * its first child, a LinearLayout, holds. computeTargetHeight fills targetHeight and childCount.
 * expand and collapse each cancel any running animator and start a new ValueAnimator whose height
 * is capped at 7 items, or 12 when the tablete integer resource is 1. expandImmediately applies
 * the full target height at once, without a cap.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvotix.languages.R;

public final class ExpandableLayout2 extends RelativeLayout {
    public ValueAnimator animator;
    public int childCount;
    public boolean expanded;
    public int itemHeight;
    public boolean moreLevelsExist;
    public int targetHeight;

    public ExpandableLayout2(Context context) {
        super(context);
        this.moreLevelsExist = false;
        this.expanded = false;
        this.targetHeight = 0;
        this.childCount = 0;
        this.itemHeight = AppUtils.dpToPx(106.0f);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = 0;
            setLayoutParams(layoutParams);
        }
    }

    public final void collapse() {
        this.expanded = false;
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null && valueAnimator.isRunning()) {
            this.animator.cancel();
        }
        int itemsLimited = getResources().getInteger(R.integer.tablete) == 1 ? 12 : 7;
        // Collapse starts from the capped target, not from the current height, and does not
        // recompute it, so it relies on an earlier expand or computeTargetHeight.
        this.animator = ValueAnimator.ofInt(Math.min(this.itemHeight * itemsLimited, this.targetHeight), 0);
        // Duration is 70 ms per item up to the cap: 5 children take 350 ms, and 20 children on a
        // phone take 7 × 70 = 490 ms.
        this.animator.setDuration(Math.min(this.childCount, itemsLimited) * 70L);
        this.animator.addUpdateListener(new HeightUpdateListener(this, (byte) 1));
        this.animator.addListener(new HeightAnimationListener(this, (byte) 1));
        this.animator.start();
    }

    public final void expandImmediately() {
        computeTargetHeight();
        this.expanded = true;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = this.targetHeight;
        setLayoutParams(layoutParams);
    }

    public final void expand() {
        // Recomputed before the expanded check, so the target stays current even when the call
        // does nothing else.
        computeTargetHeight();
        if (!this.expanded) {
            this.expanded = true;
            ValueAnimator valueAnimator = this.animator;
            if (valueAnimator != null && valueAnimator.isRunning()) {
                this.animator.cancel();
            }
            int itemsLimited = getResources().getInteger(R.integer.tablete) == 1 ? 12 : 7;
            this.animator = ValueAnimator.ofInt(0, Math.min(this.itemHeight * itemsLimited, this.targetHeight));
            this.animator.setDuration(Math.min(this.childCount, itemsLimited) * 70L);
            this.animator.addUpdateListener(new HeightUpdateListener(this, (byte) 0));
            this.animator.addListener(new HeightAnimationListener(this, (byte) 0));
            this.animator.start();
        }
    }

    public final void computeTargetHeight() {
        if (getChildAt(0) != null) {
            // Throws ClassCastException if the first child is not a LinearLayout; with no first
            // child, the previous counts and height are kept.
            this.childCount = ((LinearLayout) getChildAt(0)).getChildCount();
            this.targetHeight = this.childCount * this.itemHeight;
            if (this.moreLevelsExist) {
                // With more levels, one item slot is swapped for a 76 dp row: 3 items of 106 dp
                // give 318 + 76 − 106 = 288 dp, and the 5 dp added below makes about 293 dp in
                // pixels.
                this.targetHeight += AppUtils.dpToPx(76.0f) - this.itemHeight;
            }
            this.targetHeight += AppUtils.dpToPx(5.0f);
        }
    }

    public void setItemHeight(int i) {
        this.itemHeight = AppUtils.dpToPx(i);
    }

    public void setMoreLevelsExist(boolean z) {
        this.moreLevelsExist = z;
    }
}
