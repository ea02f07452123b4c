package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Small listeners by kind: 18 the referral link request's error listener, 19 the favourites share
 * dialog's dismiss listener, 20 the messaging service hand-off's continuation, 11 the player's
 * first-frame event.
 */
public final class ShareListener implements ErrorListener, InfoDialogListener, Continuation {
    public final byte kind;

    public ShareListener(byte kind) {
        this.kind = kind;
    }

    // Kind 18: the link could not be made; the referral is tried again on the next share.
    @Override
    public final void onError(ResultException error) {
        Log.w("ReferralManager", "Referral link request failed", error);
    }

    // Kind 19: nothing follows the share dialog's closing.
    @Override
    public final void onDismiss() {
    }

    // Kind 20: once the intent is handed to the messaging service, the broadcast's result is 403
    // (handled by the service), whatever the binding's own result.
    @Override
    public final Object then(Task task) {
        return Integer.valueOf(403);
    }
}
