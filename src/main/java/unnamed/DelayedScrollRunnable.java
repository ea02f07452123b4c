package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.activities.MainActivity;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * The shrunk Runnables that capture two objects, one class with a kind switch:
 * 0 a finished future's result handed to its FutureResultCallback (the failure's cause when it failed),
 * 1 the memory game's tiles take taps once its list is shown, 7 the gift screen's slid-out animation comes back
 * with the offer's own animation file, 13 the challenge's hint button moved to its new place and popped in again,
 * 14 the dashboard's expanded card scrolled into view and 23 the dashboard's hot offer.
 */
public final class DelayedScrollRunnable implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object call;

    public DelayedScrollRunnable(byte kind, Object first, Object second, boolean unused) {
        this.kind = kind;
        this.first = first;
        this.call = second;
    }

    public DelayedScrollRunnable(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.call = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                FutureResultCallback callback = (FutureResultCallback) call;
                Object result;
                try {
                    result = ((Future) first).get();
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (InterruptedException | RuntimeException e) {
                    callback.onFailure(e);
                    return;
                }
                callback.onSuccess(result);
                return;
            }
            case 1:
                ((MemoryFragment) first).onRecyclerReady((RecyclerView) call);
                return;
            case 7: {
                LottieAnimationView animationView = (LottieAnimationView) first;
                animationView.setAnimation((String) call);
                animationView.playAnimation();
                animationView.animate().translationX(0).setDuration(250).start();
                return;
            }
            case 13: {
                View hint = (View) first;
                hint.setLayoutParams((ViewGroup.LayoutParams) call);
                hint.animate().scaleX(1.0f).scaleY(1.0f).setDuration(250).setInterpolator(new OvershootInterpolator()).start();
                return;
            }
            case 14: {
                NestedScrollView scrollView = ((DashboardController) first).scrollViewRef.get();
                if (scrollView != null) {
                    scrollView.smoothScrollTo(0, ((View) call).getTop());
                }
                return;
            }
            case 23:
                ((PromoDialogManager) first).showHotOffer((MainActivity) call);
                return;
        }
    }
}
