package unnamed;

import android.app.Activity;

import com.norvotix.languages.R;

/**
 * A task handed to another thread or queue. Kind 0: the sign-in restart failed with a message,
 * shown to the user over the activity (run on the UI thread). Kind 9: a camera image reader has
 * a new image; its listener is told on the listener's executor. Kind 23: a queued player
 * operation is acknowledged, lowering the queue's pending count raised when it was queued.
 */
public final class ImageTask2 implements Runnable {
    public final Object target;
    public final Object argument;
    public final byte kind;

    public ImageTask2(Object target, Object argument, byte kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Activity activity = ((AppRestartTask) target).activity;
                if (!activity.isFinishing()) {
                    new ErrorDialog().show(activity, activity.getString(R.string.sign_in_error_title), (String) argument);
                }
                return;
            }
            case 9:
                ((ImageCallback) argument).onImage((ImageSource) target);
                return;
            default: {
                MutationQueue queue = (MutationQueue) target;
                if (queue.pendingCount > 0) {
                    queue.pendingCount--;
                }
            }
        }
    }
}
