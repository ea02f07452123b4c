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
 * A delayed or posted step; kind selects it. Kind 0 tells call the result of the finished future
 * in target; the other kinds finish a screen's animation or open what it waited for.
 */
public final class DelayedScrollRunnable implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object call;

    public DelayedScrollRunnable(byte kind, Object target, Object call, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.call = call;
    }

    public DelayedScrollRunnable(Object target, Object call, byte kind) {
        this.kind = kind;
        this.target = target;
        this.call = call;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                FutureResultCallback callback = (FutureResultCallback) call;
                Object result;
                try {
                    result = ((Future) target).get();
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
                // The first prompt has played: the letter tiles take taps.
                ((MemoryFragment) target).onRecyclerReady((RecyclerView) call);
                return;
            case 7: {
                // The slid-out animation comes back with the offer's own animation file.
                LottieAnimationView animationView = (LottieAnimationView) target;
                animationView.setAnimation((String) call);
                animationView.playAnimation();
                animationView.animate().translationX(0).setDuration(250).start();
                return;
            }
            case 13: {
                // The shrunk hint takes its new margins and pops in again.
                View hint = (View) target;
                hint.setLayoutParams((ViewGroup.LayoutParams) call);
                hint.animate().scaleX(1.0f).scaleY(1.0f).setDuration(250).setInterpolator(new OvershootInterpolator()).start();
                return;
            }
            case 14: {
                // The expanded card is scrolled into view.
                NestedScrollView scrollView = ((DashboardController) target).scrollViewRef.get();
                if (scrollView != null) {
                    scrollView.smoothScrollTo(0, ((View) call).getTop());
                }
                return;
            }
            case 23:
                ((PromoDialogManager) target).showHotOffer((MainActivity) call);
                return;
            case 27:
                // The drawable listens to the frame loop again (kind 1 of RunnableTask2 removes it).
                ((ItemList) target).items.add((ListItem) call);
                return;
        }
    }
}
