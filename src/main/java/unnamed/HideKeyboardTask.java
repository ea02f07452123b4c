package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The shrunk lambdas that capture nothing, one class with a kind switch. As a failure listener (kinds 1 to 5, the
 * streak's cloud writes) it logs the failure; the cloud copy is written again on the next sync. Posted as a Runnable
 * (game screens' resume kinds 0, 1 and 3, the dashboard's offer kinds 12 and 13, the video player 21, the NPS text
 * field 14, the finished game 2, the ML Kit cleaner 25) it has no state to act on and ends at once.
 */
public final class HideKeyboardTask implements Runnable, OnFailureListener {
    public final byte kind;

    public HideKeyboardTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }

    @Override
    public final void onFailure(Exception e) {
        Log.w("StreakManager", "Cloud write failed (" + kind + ")", e);
    }
}
