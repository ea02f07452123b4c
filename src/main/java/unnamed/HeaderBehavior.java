/*
 * Lets the user drag an AppBarLayout header vertically inside a CoordinatorLayout and fling it
 * when the finger lifts. onInterceptTouchEvent decides whether a gesture belongs to the header and
 * records the tracked pointer and last Y. onTouchEvent then moves the header on each move through
 * applyDragOffset and, on release, starts an OverScroller fling that an ActionRunnable drives
 * frame by frame. Both methods share the drag flag, pointer id, last Y, velocity tracker, scroller
 * and pending fling runnable, so they must see the same event stream. Subclasses supply the
 * clamped offset update and the current offset.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.Reference;

public abstract class HeaderBehavior extends ViewOffsetBehavior {
    public ActionRunnable flingRunnable;
    public OverScroller scroller;
    public boolean isBeingDragged;
    public int activePointerId;
    public int touchSlop;
    public VelocityTracker velocityTracker;
    public int lastMotionY;

    public HeaderBehavior() {
    }

    public HeaderBehavior(int kind) {
        super(kind);
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        // The slop is only read from ViewConfiguration while the field is negative; any value of
        // zero or more is kept as it is.
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        // While a drag is active, a vertical move of more than the slop
        // from the last Y takes the gesture from the children. If no pointer is tracked, the event
        // is not intercepted.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && this.isBeingDragged) {
            int activePointerId = this.activePointerId;
            if (activePointerId == -1) {
                return false;
            }

            int pointerIndex = ev.findPointerIndex(activePointerId);
            if (pointerIndex == -1) {
                return false;
            }

            int y = (int) ev.getY(pointerIndex);
            // Example: with lastMotionY 100 and a slop of 8, a move to Y 110 differs by 10, which
            // exceeds 8, so the gesture is intercepted and 110 becomes the new reference.
            if (Math.abs(y - this.lastMotionY) > this.touchSlop) {
                this.lastMotionY = y;
                return true;
            }
        }

        // Pointer tracking is reset, and a drag starts only if canDrag
        // holds and the parent check on the child and touch point passes.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.activePointerId = -1;
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            // A tracked scrolling child blocks dragging unless it is shown and already scrolled to its top
            Reference scrollingChildRef = ((AppBarLayout.BaseBehavior) this).l;
            boolean canDrag = true;
            if (scrollingChildRef != null) {
                View scrollingChild = (View) scrollingChildRef.get();
                canDrag = scrollingChild != null && scrollingChild.isShown() && !scrollingChild.canScrollVertically(-1);
            }
            this.isBeingDragged = canDrag && parent.o(child, x, y);
            if (this.isBeingDragged) {
                this.lastMotionY = y;
                // A down event carries a single pointer, so index 0 is the pointer that started
                // the drag.
                this.activePointerId = ev.getPointerId(0);
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }

                OverScroller scroller = this.scroller;
                // A touch during an unfinished fling stops it at once and claims the gesture, so
                // the header stays under the finger.
                if (scroller != null && !scroller.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }

        // Every event that gets here is added to the tracker, so the velocity read on ACTION_UP
        // covers the whole gesture.
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        return false;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        int pointerIndex;
        boolean ret = false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(ev);
                    // A units value of 1000 gives velocity in pixels per second, which is what the
                    // fling call expects.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float initialVelocity = this.velocityTracker.getYVelocity(this.activePointerId);
                    AppBarLayout appBarLayout = (AppBarLayout) child;
                    // The fling may only travel between minus the total scroll range and 0; for a
                    // range of 300 the offset stays within -300 to 0.
                    int minOffset = -appBarLayout.getTotalScrollRange();
                    // Any fling still posted is removed first, so at most one runnable drives the
                    // header.
                    if (this.flingRunnable != null) {
                        child.removeCallbacks(this.flingRunnable);
                        this.flingRunnable = null;
                    }

                    if (this.scroller == null) {
                        this.scroller = new OverScroller(child.getContext());
                    }

                    this.scroller.fling(0, this.getTopAndBottomOffset(), 0, Math.round(initialVelocity), 0, 0, minOffset, 0);
                    // computeScrollOffset returns true while the fling still has motion; in that
                    // case the runnable is posted to run on the next animation frame, and
                    // otherwise no frame is posted.
                    if (this.scroller.computeScrollOffset()) {
                        this.flingRunnable = new ActionRunnable(this, parent, child, (byte) 8);
                        child.postOnAnimation(this.flingRunnable);
                    } else {
                        ((AppBarLayout.BaseBehavior) this).l(parent, appBarLayout);
                        if (appBarLayout.U) {
                            appBarLayout.g(appBarLayout.h(AppBarLayout.BaseBehavior.i(parent)));
                        }
                    }
                    // Marks the up event as handled even after the drag flag is cleared by the
                    // fall-through below.
                    ret = true;
                }
                // Falls through: an up event ends the drag like a cancel does
            case MotionEvent.ACTION_CANCEL:
                this.isBeingDragged = false;
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // When the tracked pointer is not in this event, the move is ignored and not
                // handled.
                pointerIndex = ev.findPointerIndex(this.activePointerId);
                if (pointerIndex == -1) {
                    return false;
                }

                int y = (int) ev.getY(pointerIndex);
                // dy is the last Y minus the new Y: moving from 200 to 180 gives dy 20, so the
                // requested offset is 20 below the current one and the header moves up.
                int dy = this.lastMotionY - y;
                this.lastMotionY = y;
                AppBarLayout header = (AppBarLayout) child;
                int downNestedScrollRange = -header.getDownNestedScrollRange();
                int topInset = header.getTopInset();
                // The lower bound is minus the down nested scroll range plus the top inset, and
                // the upper bound is 0.
                this.applyDragOffset(parent, child, this.getCurrentOffset() - dy, downNestedScrollRange + topInset, 0);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Tracking moves to pointer index 1 if index 0
                // lifted, and to index 0 otherwise. Adding 0.5 rounds the Y value.
                pointerIndex = ev.getActionIndex() == 0 ? 1 : 0;
                this.activePointerId = ev.getPointerId(pointerIndex);
                this.lastMotionY = (int) (ev.getY(pointerIndex) + 0.5F);
                break;
            default:
                break;
        }

        // After an up or cancel the tracker is already recycled and null, so only events that keep
        // the gesture going are recorded here.
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(ev);
        }

        // Returns true while a drag is in progress, or when an up event was handled with a live
        // tracker.
        return this.isBeingDragged || ret;
    }

    public final void scrollToOffset(CoordinatorLayout parent, View view, int scrollOffset) {
        // Bounds of Integer.MIN_VALUE and Integer.MAX_VALUE let the requested offset through
        // unchanged by this method; any clamping is left to applyDragOffset.
        applyDragOffset(parent, view, scrollOffset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Called with a target offset and inclusive bounds; drag moves pass bounds that stop at 0.
     */
    public abstract int applyDragOffset(CoordinatorLayout layout, View header, int offset, int minOffset, int maxOffset);

    /**
     * The base that each drag move subtracts dy from.
     */
    public abstract int getCurrentOffset();
}
