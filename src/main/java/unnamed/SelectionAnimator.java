/*
 * Page-change listener that points a selector at the selected page's item. When both animation
 * flags are set, it also grows or collapses a details view. Pages whose item is 0 or 1 show the
 * details at a height remembered on the owner adapter. Other pages shrink the view to zero height
 * while it fades out over 500 ms.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.Objects;

public final class SelectionAnimator extends PageChangeListener2 {
    public final PerformanceAdapter owner;
    public final ArrayList items;
    public final SelectorHolder holder;
    public final boolean animate;
    public final boolean animateHeight;

    public SelectionAnimator(final PerformanceAdapter owner, final ArrayList list, final SelectorHolder holder, final boolean animate, final boolean animateHeight) {
        this.owner = owner;
        this.items = list;
        this.holder = holder;
        this.animate = animate;
        this.animateHeight = animateHeight;
    }

    @Override
    public final void onPageSelected(final int n) {
        final ArrayList items = this.items;
        Objects.toString(items.get(n));
        final SelectorHolder holder = this.holder;

        final View f = holder.detailsView;
        holder.selector.setCurrentSelected((Integer) items.get(n));

        if (this.animate & animateHeight) {
            // A details view that is hidden and not needed stays untouched. Otherwise it is made
            // visible so the resize can be seen.
            final boolean selected = (Integer) items.get(n) == 0 || (Integer) items.get(n) == 1;
            if (f != null && (selected || f.getVisibility() == View.VISIBLE)) {
                f.setVisibility(View.VISIBLE);

                // pageIndex holds the full height. It is measured the first time it is not
                // positive and reused after that. Example: a measured 240 is stored, so later
                // selected pages expand to 240 and others collapse to 0.
                if (owner.pageIndex <= 0) {
                    owner.pageIndex = Math.max(0, f.getMeasuredHeight());
                }

                final int actualHeight = f.getMeasuredHeight();
                final int targetHeight = selected ? owner.pageIndex : 0;

                // Nothing is animated when the view is already at its target height.
                if (actualHeight != targetHeight) {
                    f.animate().alpha(selected ? 1.0f : 0.0f).setDuration(500L).start();

                    ValueAnimator animator = ValueAnimator.ofInt(actualHeight, targetHeight);

                    animator.setDuration(500L);
                    animator.addUpdateListener(new AnimatorUpdateHandler(holder, (byte)20));
                    animator.addListener(new CollapseAnimatorListener(holder, selected));
                    animator.start();
                }
            }
        }
    }
}
