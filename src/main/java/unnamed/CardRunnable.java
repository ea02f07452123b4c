package unnamed;

import android.content.BroadcastReceiver;

import java.util.ArrayList;

/**
 * A task run later, by kind: target is the owner and payload what the task hands over.
 * Kind 8 unregisters NetworkAwareProvider's connectivity receiver (payload) from its context. The hot offer dialog's
 * popup task (PopupController.runnable) holds the dialog's PendingRequest as payload, which the dialog's closer clears.
 * Kind 26: BackgroundWorker's find-pairs deck (payload) is handed to the bonus check's listener, which opens the game.
 */
public final class CardRunnable implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object payload;

    public CardRunnable(byte kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind == 8) {
            ((NetworkAwareProvider) target).context.unregisterReceiver((BroadcastReceiver) payload);
        } else if (kind == 26) {
            ApiClient callback = (ApiClient) ((BackgroundWorker) target).secondValue;
            ((ActivityListener) ((ListenerHolder) callback.listenerHolder).listener).openFindPairs((ArrayList) payload);
        }
    }
}
