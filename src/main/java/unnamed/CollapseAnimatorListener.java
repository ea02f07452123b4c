package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Ends the height animation of the progress card's details view: a collapsed view is hidden, an expanded one
 * goes back to wrapping its content.
 */
public class CollapseAnimatorListener extends AnimatorListenerAdapter {
    public final SelectorHolder holder;
    public final boolean selected;

    public CollapseAnimatorListener(SelectorHolder holder, boolean selected) {
        this.holder = holder;
        this.selected = selected;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View details = holder.detailsView;
        if (details == null) return;
        if (selected) {
            ViewGroup.LayoutParams lp = details.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            details.setLayoutParams(lp);
        } else {
            details.setVisibility(View.GONE);
        }
    }
}
