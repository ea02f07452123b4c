/*
 * Timed touch step for a PressState, chosen by mode. Mode 0 stops the source view's parent from
 * intercepting touches. Any other mode treats the press as long enough to start forwarding, and
 * first cancels the view's own touch handling.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchInterceptRunnable
            implements Runnable {

    public final byte mode;
    public final PressState owner;

    public TouchInterceptRunnable(final PressState pressstate, final byte byte0) {

        mode = byte0;
        owner = pressstate;
    }

    @Override
    public final void run() {

        byte byte0 = mode;
        final PressState pressstate = owner;
        switch (byte0) {
            case 0: {
                // Keep the parent from taking over the touch stream.
                final ViewParent p = pressstate.sourceView.getParent();
                if (p != null) {
                    p.requestDisallowInterceptTouchEvent(true);
                }
                return;
            }
            default: {
                // Long press: cancel the source view's touch and start forwarding.
                pressstate.clearCallbacks();
                final View view = pressstate.sourceView;
                // Forwarding begins only for an enabled view that is not long-clickable, and only
                // if onForwardingStarted returns true; otherwise the view keeps its own touch
                // stream.
                if (view.isEnabled() && !view.isLongClickable() && pressstate.onForwardingStarted()) {
                    // The parent is used without a null check here, so the view must still be
                    // attached when this runs.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    long l = SystemClock.uptimeMillis();
                    // The synthetic cancel ends the view's own press
                    // handling before forwarding takes over.
                    MotionEvent motionevent = MotionEvent.obtain(l, l, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                    view.onTouchEvent(motionevent);
                    motionevent.recycle();
                    // Set last, after the cancel, so forwarding is only flagged once the view's
                    // own press has ended.
                    pressstate.forwarding = true;
                }
                return;
            }
        }
    }
}
