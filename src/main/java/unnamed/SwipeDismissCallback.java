/*
 * Drives horizontal swipe-to-dismiss for a view under the material SwipeDismissBehavior. Capturing
 * a view records the pointer and the view's starting left edge. Drags are then clamped to the
 * allowed side and fade the view's alpha with distance, and release chooses between dismissing and
 * settling back. The starting left edge initialX is the shared origin for clamping, fading and the
 * release target, and activePointerId returns to -1 on release so a new pointer can capture the
 * view.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissCallback extends DragCallback {
    public final SwipeDismissBehavior behavior;

    public int initialX;
    public int activePointerId;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {

        super();

        this.behavior = behavior;
        activePointerId = -1;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // Another pointer cannot take over a view that is already being dragged; the final check
        // is behavior.e(child).
        return (activePointerId == -1 || activePointerId == pointerId) && behavior.e(child);
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        initialX = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            // behavior.d is true only for the duration of the requestDisallowInterceptTouchEvent
            // call, and only when the view has a parent.
            behavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.d = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        ListenerHolder listenerHolder = behavior.b;
        if (listenerHolder != null) {
            ScreenInsets screenInsets = (ScreenInsets) listenerHolder.owner;

            Listener2 listener = screenInsets.listener;

            // State 0 resumes the listener's request in SyncCoordinator, states 1 and 2 pause it,
            // and any other state changes nothing; without a listener holder nothing happens.
            if (state != 0) {
                if (state == 1 || state == 2) {
                    SyncCoordinator.getInstance().pauseRequest(listener);
                }
            } else {
                SyncCoordinator.getInstance().resumeRequest(listener);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top) {
        float startAlphaSwipeDistance = child.getWidth() * behavior.f;
        float endAlphaSwipeDistance = child.getWidth() * behavior.g;
        float distance = Math.abs(left - initialX);
        // Example: if behavior.f times the width is 20 and behavior.g times the width is 100, a
        // distance of 60 gives (60 - 20) / 80 = 0.5 and alpha 0.5; 20 or less gives 1, and 100 or
        // more gives 0.
        if (distance <= startAlphaSwipeDistance) {
            child.setAlpha(1.0f);
        } else if (distance >= endAlphaSwipeDistance) {
            child.setAlpha(0.0f);
        } else {
            float fractionCovered = (distance - startAlphaSwipeDistance) / (endAlphaSwipeDistance - startAlphaSwipeDistance);
            float alpha = Math.min(Math.max(0.0f, 1.0f - fractionCovered), 1.0f);
            child.setAlpha(alpha);
        }
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        int targetLeft;
        boolean dismissing;
        activePointerId = -1;
        int childWidth = child.getWidth();
        if (xvel != 0.0f) {

            boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            byte direction = behavior.e;

            // With nonzero velocity, direction 2 always dismisses, direction 0 dismisses on a
            // fling toward the right (toward the left in RTL), and direction 1 dismisses on the
            // opposite fling.
            if (direction == 2 || (direction == 0 && (isRtl ? xvel < 0.0f : xvel > 0.0f)) || (direction == 1 && (isRtl ? xvel > 0.0f : xvel < 0.0f))) {

                dismissing = true;
            } else {
                dismissing = false;
            }
        } else {
            int currentLeft = child.getLeft();
            // With zero velocity, drag distance decides: for width 200 the threshold is round(100)
            // = 100, so a move of 99 settles back and a move of 100 dismisses.
            if (Math.abs(currentLeft - initialX) < Math.round(child.getWidth() * 0.5f)) {

                dismissing = false;

            } else {
                dismissing = true;
            }
        }
        if (dismissing) {
            // A leftward fling, or a drag that ended left of initialX, targets initialX - width;
            // any other dismiss targets initialX + width.
            if (xvel < 0.0f) {
                targetLeft = initialX - childWidth;
            } else {
                targetLeft = child.getLeft() >= initialX ? initialX + childWidth : initialX - childWidth;
            }
        } else {
            targetLeft = initialX;
            dismissing = false;
        }
        // When behavior.a.n(...) returns true, a ViewTask carrying the dismiss decision is posted
        // for the next animation frame; otherwise a dismiss is reported at once through onDismiss.
        if (behavior.a.n(targetLeft, child.getTop())) {
            child.postOnAnimation(new ViewTask((byte) 3, behavior, child, dismissing));
        } else if (dismissing) {
            ListenerHolder listenerHolder = behavior.b;
            if (listenerHolder != null) {
                listenerHolder.onDismiss(child);
            }
        }
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        // Gets views horizontal drag range. (x-axis)

        return child.getWidth();
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        int max;
        int min;

        boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        byte direction = behavior.e;

        // Example: with initialX 0 and width 200, direction 0 in LTR allows only 0 to 200, so a
        // left of -30 clamps to 0 and 250 clamps to 200. RTL mirrors this, direction 1 is the
        // reverse, and any other direction allows -200 to 200.
        if (direction == 0) {
            if (isRtl) {
                min = initialX - child.getWidth();
                max = initialX;
            } else {
                min = initialX;
                max = child.getWidth() + initialX;
            }
        } else {
            if (direction == 1) {
                if (isRtl) {
                    min = initialX;
                    max = child.getWidth() + initialX;
                } else {
                    min = initialX - child.getWidth();
                    max = initialX;
                }
            } else {
                min = initialX - child.getWidth();
                max = initialX + child.getWidth();
            }
        }
        return Math.min(Math.max(min, left), max);
    }
}
