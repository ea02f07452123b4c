/*
 * For kind 0, these gesture callbacks drive a TouchImageView: a double tap toggles zoom, a fling
 * starts a scroll animation, and taps and long presses go to the view's listener or click
 * handlers. Other kinds keep the GestureDetector defaults, except that a double tap is always
 * consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.OverScroller;

import com.norvotix.widgets.linearLayout.imageView.TouchImageView;

public final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final byte kind;
    public final Object target;

    public TouchGestureListener(Object owner, byte kind) {
        this.kind = kind;
        this.target = owner;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        switch (this.kind) {
            case 0 -> {
                TouchImageView owner = (TouchImageView) this.target;
                // The view's listener always runs first. Its result is returned only while a
                // gesture is under way; otherwise zooming starts and the tap counts as handled.
                boolean handled = owner.doubleTapListener != null ? owner.doubleTapListener.onDoubleTap(event) : false;
                if (owner.state == GestureState.NONE) {
                    float currentZoom = owner.currentZoom;
                    float targetZoom = owner.minZoom;
                    // toggle between the minimum and the double-tap zoom
                    if (currentZoom == targetZoom) {
                        targetZoom = owner.doubleTapZoom;
                    }
                    // With minZoom 1 and doubleTapZoom 3, a tap at zoom 1 animates to 3, and a tap
                    // at 3 or 2 goes back to 1. The animation centres on the tap point.
                    owner.postOnAnimation(new ZoomAnimation(owner, targetZoom, event.getX(), event.getY(), false));
                    return true;
                }
                return handled;
            }
            default -> {
                event.getX();
                event.getY();
                return true;
            }
        }
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
        switch (this.kind) {
            case 0 -> {
                TouchImageView owner = (TouchImageView) this.target;
                return owner.doubleTapListener != null ? owner.doubleTapListener.onDoubleTapEvent(event) : false;
            }
            default -> {
                return super.onDoubleTapEvent(event);
            }
        }
    }

    @Override
    public final boolean onFling(MotionEvent event, MotionEvent event2, float velocityX, float velocityY) {
        switch (this.kind) {
            case 0 -> {
                TouchImageView owner = (TouchImageView) this.target;
                TaskRunnable fling = owner.fling;
                // A running fling is stopped first: its view goes back to state NONE and its
                // OverScroller is force-finished, so the old scroll ends before the new one
                // starts.
                if (fling != null && fling.state != null) {
                    TouchImageView.setState((TouchImageView) fling.payload, GestureState.NONE);
                    ((OverScroller) ((ActionHandler4) fling.state).target).forceFinished(true);
                }
                // Velocities in pixels per second are truncated, so -1234.7 becomes -1234. The
                // runnable is stored on the view so the next fling can cancel it.
                fling = new TaskRunnable(owner, (int) velocityX, (int) velocityY);
                owner.fling = fling;
                owner.postOnAnimation(fling);
                return super.onFling(event, event2, velocityX, velocityY);
            }
            default -> {
                return super.onFling(event, event2, velocityX, velocityY);
            }
        }
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        switch (this.kind) {
            case 0 -> ((TouchImageView) this.target).performLongClick();
            default -> super.onLongPress(event);
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        switch (this.kind) {
            case 0 -> {
                TouchImageView owner = (TouchImageView) this.target;
                // Without a listener, the tap becomes a regular click through performClick, so
                // ordinary click listeners still fire.
                return owner.doubleTapListener != null ? owner.doubleTapListener.onSingleTapConfirmed(event) : owner.performClick();
            }
            default -> {
                return super.onSingleTapConfirmed(event);
            }
        }
    }
}
