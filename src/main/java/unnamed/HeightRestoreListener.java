/*
 * When a dismiss animation ends, fires the holder item's click listener with the holder's view. It
 * then restores the view to full opacity, zero horizontal offset and its stored original height.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class HeightRestoreListener extends AnimatorListenerAdapter {
    public final int originalHeight;
    public final ViewGroup.LayoutParams layoutParams;
    public final SwipeDismissListener holder;

    public HeightRestoreListener(SwipeDismissListener holder, ViewGroup.LayoutParams layoutParams, int originalHeight) {
        super();
        this.holder = holder;
        this.layoutParams = layoutParams;
        this.originalHeight = originalHeight;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        View view = this.holder.view;
        ClickableEntry entry = (ClickableEntry) this.holder.item.target;
        if (entry.getClickListener() != null) {
            entry.getClickListener().onClick(view);
        }
        // The reset runs after the click listener, so the listener still sees the view faded and
        // shifted.
        view.setAlpha(1.0F);
        view.setTranslationX(0.0F);
        this.layoutParams.height = this.originalHeight;
        view.setLayoutParams(this.layoutParams);
    }
}
