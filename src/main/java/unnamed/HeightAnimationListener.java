package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

/**
 * Ends an ExpandableLayout2 height animation: kind 0 (opening) leaves the layout at its full
 * height, kind 1 (closing) at 0. A cancelled animation keeps the height it reached.
 */
public final class HeightAnimationListener extends AnimatorListenerAdapter {
    public final ExpandableLayout2 layout;
    public final byte kind;
    private boolean cancelled;

    public HeightAnimationListener(ExpandableLayout2 layout, byte kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (cancelled) {
            return;
        }
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = kind == 0 ? layout.targetHeight : 0;
        layout.setLayoutParams(params);
    }
}
