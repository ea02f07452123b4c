package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Told when the server answered a flower subscription change (subscribe / unsubscribe) for a
 * course. The manager's result listener (the store tab's CallbackWrapper) hears null for a
 * delivered change and the error's message for a failed one.
 */
public final class NotificationResultListener implements OnCompleteListener {
    public final SubscriptionManager manager;
    public final int courseId;
    public final byte kind;

    public NotificationResultListener(SubscriptionManager manager, int courseId, byte kind) {
        this.manager = manager;
        this.courseId = courseId;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        ListenerGroup listeners = manager.listeners;
        CallbackWrapper callback = listeners != null ? listeners.resultListener : null;
        if (callback == null) {
            return;
        }
        if (task.isSuccessful()) {
            callback.onSubscriptionResult(null);
        } else {
            Exception error = task.getException();
            callback.onSubscriptionResult(error != null && error.getMessage() != null ? error.getMessage() : "Subscription change failed for course " + courseId);
        }
    }
}
