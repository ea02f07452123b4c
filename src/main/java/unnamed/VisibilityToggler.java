/*
 * An animator listener that makes host.view visible when the animation shows it and, at the end,
 * applies the requested visibility, unless the animation was cancelled first.
 */
package unnamed;

import android.view.View;

public final class VisibilityToggler extends AnimatorVisibilityListener {
    public final byte targetVisibility;
    public boolean cancelled;
    public final VisibilityHost host;

    public VisibilityToggler(VisibilityHost headSwipeVi, int visibility) {
        this.host = headSwipeVi;
        // Narrowed to a byte; VISIBLE 0, INVISIBLE 4 and GONE 8 all fit, and onEnd widens it back
        // to an int.
        this.targetVisibility = (byte) visibility;
        this.cancelled = false;
    }

    @Override
    public final void onCancel() {
        this.cancelled = true;
    }

    @Override
    public final void onShow() {
        this.host.view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onEnd() {
        if (!this.cancelled) {
            this.host.view.setVisibility(this.targetVisibility);
        }
    }
}
