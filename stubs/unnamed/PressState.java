// Stand-in for AppCompat's forwarding touch listener (ForwardingListener): a long press on the source view hands the
// touch stream on to a popup when the subclass agrees to start forwarding.
package unnamed;

import android.view.View;

public abstract class PressState {
    public final View sourceView;
    // True once the touch stream goes to the popup.
    public boolean forwarding;

    public PressState(View sourceView) {
        this.sourceView = sourceView;
    }

    // Drops the pending press timeouts; this stand-in posts none of its own.
    public void clearCallbacks() {
    }

    public abstract boolean onForwardingStarted();
}
