package unnamed;

import android.widget.LinearLayout;

/** Fades a layout in (show) or out, then runs the given action. */
public final class ViewStateAnimator {
    public final LinearLayout layout;
    public final boolean show;

    public ViewStateAnimator(LinearLayout layout, boolean show) {
        this.layout = layout;
        this.show = show;
    }

    public final void animate(Object then) {
        layout.animate().alpha(show ? 1f : 0f).setDuration(200L).withEndAction(() -> {
            if (then instanceof Runnable) ((Runnable) then).run();
        }).start();
    }
}
