/*
 * Registers itself as a view's touch listener. It dims the view to pressedAlpha on down and brings
 * it back to full alpha on a move outside the view, on up and on cancel. Callbacks fire only for a
 * release inside the view's measured size. The view's alpha also serves as the pressed state: move
 * and up compare the current alpha with pressedAlpha. Click and release handlers live in a
 * CallbackHolder created on first use, while ReleaseListener is held separately.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class PressFeedbackListener implements View.OnTouchListener {

    public final boolean animateAlpha;
    /**
     * Measured size captured on ACTION_DOWN; later moves and ups are checked against it.
     */
    public int touchWidth;
    public int touchHeight;
    public float pressedAlpha = 0.666F;

    public CallbackHolder callbacks;

    /** A release handler that also gets where the finger was lifted, in the view's coordinates. */
    public interface ReleaseListener {
        void onRelease(View view, float x, float y);
    }

    public ReleaseListener releaseListener;

    public PressFeedbackListener(View view) {
        this(view, true);
    }

    public PressFeedbackListener(View view, boolean animateAlpha) {
        this.animateAlpha = animateAlpha;
        // With a null view nothing is registered, so the listener acts only if it is attached
        // elsewhere.
        if (view != null) {
            view.setOnTouchListener(this);
        }
    }

    // Animated variant with a slightly stronger pressed alpha.
    public PressFeedbackListener(View view, int variant) {
        // The variant value is ignored; it only selects this constructor, which sets a different
        // pressedAlpha.
        this(view, true);
        pressedAlpha = 0.65F;
    }

    public final void setClickHandler(ClickHandler clickHandler) {
        CallbackHolder callbackHolder = this.callbacks;
        if (callbackHolder == null) {
            callbackHolder = new CallbackHolder((byte) 14, false);
            this.callbacks = callbackHolder;
        }
        callbackHolder.clickHandler = clickHandler;
    }

    public final void setReleaseHandler(OnOptionClickListener releaseHandler) {
        CallbackHolder callbackHolder = this.callbacks;
        if (callbackHolder == null) {
            callbackHolder = new CallbackHolder((byte) 14, false);
            this.callbacks = callbackHolder;

        }
        callbackHolder.releaseHandler = releaseHandler;
    }

    public final void setListener(ReleaseListener listener) {
        this.releaseListener = listener;
    }

    public final void restoreAlpha(View view) {
        // Uses exact float equality, so if anything else changed the alpha, nothing is restored;
        // the fade back takes 400 ms, against 150 ms for the press.
        if (view != null && view.getAlpha() == this.pressedAlpha) {
            view.setAlpha(1.0f);
            if (this.animateAlpha) {
                Animation anim = new AlphaAnimation(this.pressedAlpha, 1.0f);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                anim.setDuration(400);
                anim.setFillAfter(true);
                view.startAnimation(anim);
            }
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Dims only a view at exactly 1.0 alpha; a view already at 0.5 is not dimmed, and
                // a later up then fails the alpha check and fires nothing.
                if (view != null && view.getAlpha() == 1.0f) {
                    view.setAlpha(this.pressedAlpha);
                    if (this.animateAlpha) {
                        Animation anim = new AlphaAnimation(1.0f, this.pressedAlpha);
                        anim.setInterpolator(new AccelerateDecelerateInterpolator());
                        anim.setDuration(150);
                        anim.setFillAfter(true);
                        view.startAnimation(anim);
                    }
                }
                this.touchWidth = view.getMeasuredWidth();
                this.touchHeight = view.getMeasuredHeight();
                return true;
            default:
                break;
            case MotionEvent.ACTION_MOVE:
                // The gesture stays pressed while the finger is strictly inside the view; with
                // width 100, x = 100 counts as outside. Leaving restores alpha, so coming back in
                // and lifting fires no callbacks.
                if ((event.getX() > 0.0F && event.getX() < this.touchWidth && event.getY() > 0.0F &&
                        event.getY() < this.touchHeight) || view.getAlpha() != this.pressedAlpha) {
                    break;
                }
                restoreAlpha(view);
                return false;
            case MotionEvent.ACTION_UP:
                if (event.getX() > 0.0F && event.getX() < this.touchWidth && event.getY() > 0.0F &&
                        event.getY() < this.touchHeight && (this.callbacks != null || this.releaseListener != null) && view.getAlpha() == this.pressedAlpha) {
                    restoreAlpha(view);
                    // Order: release listener first, then the release handler, then the click
                    // handler.
                    if (this.releaseListener != null)
                        this.releaseListener.onRelease(view, event.getX(), event.getY());
                    if (this.callbacks != null && this.callbacks.releaseHandler != null)
                        ((OnOptionClickListener) this.callbacks.releaseHandler).onOptionClick(view);
                    if (this.callbacks != null && this.callbacks.clickHandler != null)
                        ((ClickHandler) this.callbacks.clickHandler).onClick(view);

                    return true;
                }
            // An up that fails the checks above falls through to here, so it only restores alpha
            // and returns true.
            case MotionEvent.ACTION_CANCEL:
                restoreAlpha(view);
                return true;
        }
        return true;
    }
}
