package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/** Failure of the streak calendar's day download (kind 5): the listener hears that nothing changed. */
public final class SyncFailureListener implements OnFailureListener {
    public final BooleanStateListener listener;
    public final byte kind;

    public SyncFailureListener(BooleanStateListener listener, byte kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        if (listener != null) {
            listener.onStateChanged(false);
        }
    }
}
