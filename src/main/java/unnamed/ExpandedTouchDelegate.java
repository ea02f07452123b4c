package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A {@link TouchDelegate} that forwards touches starting inside a bounds rect to a delegate view,
 * keeping the gesture while it stays within the touch slop around those bounds.
 */
public final class ExpandedTouchDelegate extends TouchDelegate {

    /**
     * Set when ACTION_DOWN lands inside the original bounds; cleared on ACTION_CANCEL.
     */
    public boolean pressed;
    /**
     * The system's scaled touch slop, used to grow the original bounds.
     */
    public final int touchSlop;
    /**
     * Bounds that must contain the ACTION_DOWN event.
     */
    public final Rect originalBounds;
    /**
     * Original bounds grown by the touch slop, checked on ACTION_MOVE and ACTION_UP.
     */
    public final Rect expandedBounds;
    /**
     * Rect whose origin is subtracted from forwarded event coordinates.
     */
    public final Rect delegateBounds;
    public final View delegateView;

    /**
     * Sets the original bounds and expands them uniformly by the system's scaled touch slop.
     *
     * @param delegateView    the view that should receive motion events
     * @param bounds          the area that accepts touches
     * @param touchSlopBounds the delegate's area, used to translate event coordinates
     */
    public ExpandedTouchDelegate(View delegateView, Rect bounds, Rect touchSlopBounds) {
        super(bounds, delegateView);

        this.touchSlop = ViewConfiguration.get(delegateView.getContext()).getScaledTouchSlop();
        this.originalBounds = new Rect();
        this.expandedBounds = new Rect();
        this.delegateBounds = new Rect();

        this.originalBounds.set(bounds);
        this.expandedBounds.set(bounds);
        // Negative insets grow the rect. A slop of 8 turns (10,10,50,50) into (2,2,58,58).
        this.expandedBounds.inset(-this.touchSlop, -this.touchSlop);
        this.delegateBounds.set(touchSlopBounds);

        this.delegateView = delegateView;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        boolean sendToDelegate = false;
        // Stays true for down and cancel events, so those are centered on the delegate when they
        // fall outside delegateBounds.
        boolean enforceBounds = true;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                sendToDelegate = this.originalBounds.contains(x, y);
                this.pressed = sendToDelegate;
                break;

            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                sendToDelegate = this.pressed;
                if (sendToDelegate) {
                    // Inside the slop area, a point outside delegateBounds is moved to the view's
                    // center, so the delegate keeps the press. Beyond the slop, translated
                    // coordinates land outside the view, letting it drop the press.
                    enforceBounds = this.expandedBounds.contains(x, y);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                sendToDelegate = this.pressed;
                this.pressed = false;
                break;

        }

        if (sendToDelegate) {

            Rect hitRect = this.delegateBounds;
            View delegateView = this.delegateView;

            if (enforceBounds && !hitRect.contains(x, y)) {

                // Center in the delegate's own coordinates.
                event.setLocation(delegateView.getWidth() / 2, delegateView.getHeight() / 2);

            } else {
                // For example, with delegateBounds at left 100 and top 40, a touch at (130,55)
                // becomes (30,15).
                x -= hitRect.left;
                y -= hitRect.top;

                // This mutates the event passed in, so callers see the changed location.
                event.setLocation(x, y);
            }

            return delegateView.dispatchTouchEvent(event);
        }

        // otherwise, not a touch event managed by this delegate
        return false;
    }
}
