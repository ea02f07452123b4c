/*
 * Takes the outcome of an image load for a challenge screen and starts or stops that screen's
 * timers. A successful load, through onLoaded or onBitmapLoaded, shows the image and calls
 * setupTimers. setupTimers starts a 5-second timer, adds a 20-second one when autoHint is on, and
 * then posts a task to the UI thread. A failed load shows the error drawable, detaches the layout
 * listener, cancels both timers and clears the challenge's two images. The timers are stored in
 * the shared ChallengeState, so a failure cancels timers that a success started.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public final class ImageTarget extends ResourceTarget {

    /**
     * Every callback null-checks this field. When it is null nothing is displayed, but the timers
     * are still started or cancelled.
     */
    public ImageView imageView;
    public final ChallengeState challenge;
    public final ScreenHost host;
    public final Activity activity;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public ImageTarget(ChallengeState challenge, ScreenHost host, Activity activity, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.challenge = challenge;
        this.host = host;
        this.activity = activity;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void onLoaded(Drawable result) {
        Logger6.trace();
        if (imageView != null) {
            imageView.setImageDrawable(result);
        }

        setupTimers();
    }

    @Override
    public final void onError(Drawable errorDrawable) {
        Logger6.trace();
        if (imageView != null) {
            imageView.setImageDrawable(errorDrawable);
        }

        Exception e = new Exception("Image loading failed!");

        Logger6.log("Image download failure ");

        // The listener is removed only when one was supplied to the constructor.
        if (layoutListener != null) {
            ViewTreeObserver observer = host.getView().getViewTreeObserver();
            observer.removeGlobalOnLayoutListener(layoutListener);
        }

        // Each running timer is cancelled and its slot set to null, so that slot no longer refers
        // to a stopped timer.
        RenewableTimer shortTimer = challenge.shortTimer;
        CountDownTimer shortCountDown = (CountDownTimer) shortTimer.timer;
        if (shortCountDown != null) {
            shortCountDown.cancel();
            shortTimer.timer = null;
        }
        RenewableTimer longTimer = challenge.longTimer;
        CountDownTimer longCountDown = (CountDownTimer) longTimer.timer;
        if (longCountDown != null) {
            longCountDown.cancel();
            longTimer.timer = null;
        }
        challenge.primaryImage = null;
        challenge.secondaryImage = null;
    }

    @Override
    public final void onBitmapLoaded(Object bitmapObj) {
        Drawable drawable = (Drawable) bitmapObj;

        Logger6.trace();
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }

        setupTimers();
    }

    public final void setupTimers() {

        // When the overlay setting is off, a TouchCanceller is attached as the touch target's
        // listener.
        if (!host.getSettings().showOverlay) {
            View touchTarget = host.getTouchTarget();
            touchTarget.setOnTouchListener(new TouchCanceller(this, (byte) 0));
        }

        // 5 second timer, plus a 20 second one when enabled in the settings
        RenewableTimer shortTimer = challenge.shortTimer;
        shortTimer.timer = new CallbackTimer(5000L, new ActionHandler(this, (byte) 10)).start();

        if (host.getSettings().autoHint) {
            RenewableTimer longTimer = challenge.longTimer;
            longTimer.timer = new CallbackTimer(20000L, new ActionDispatcher4(this, (byte) 10)).start();
        }

        // This runs only after the timers have started, and runOnUiThread puts it on the main
        // thread.
        activity.runOnUiThread(new TaskRunnable6(this, (byte) 13));
    }



}
