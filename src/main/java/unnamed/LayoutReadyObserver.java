package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs a step once a view has been laid out: at once (posted) when it already is, else on its next
 * layout pass; once = true stops listening after that pass.
 */
public final class LayoutReadyObserver {
    public final View view;
    public final boolean once;

    public LayoutReadyObserver(View view, boolean once) {
        this.view = view;
        this.once = once;
    }

    public final void runWhenReady(final Runnable step) {
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            view.post(step);
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (once) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                step.run();
            }
        });
    }
}
