package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * The shrunk Runnables that capture two objects, one class with a kind switch:
 * 0 a finished future's result handed to its FutureResultCallback (the failure's cause when it failed),
 * 1 the memory game's tiles take taps once its list is shown, 13 the challenge's hint button moved to its new
 * place and popped in again.
 * Kinds of other screens (7, 14, 22, 23, 27) have their case added by the screens' owners.
 */
public final class DelayedScrollRunnable implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;

    public DelayedScrollRunnable(byte kind, Object first, Object second, boolean unused) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public DelayedScrollRunnable(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                FutureResultCallback callback = (FutureResultCallback) second;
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
                ((MemoryFragment) first).onRecyclerReady((RecyclerView) second);
                return;
            case 13: {
                View hint = (View) first;
                hint.setLayoutParams((ViewGroup.LayoutParams) second);
                hint.animate().scaleX(1.0f).scaleY(1.0f).setDuration(250).setInterpolator(new OvershootInterpolator()).start();
                return;
            }
            default:
        }
    }
}
