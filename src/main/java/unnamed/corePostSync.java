package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Kind 0: the course's achievements document could not be read before a sync; nothing is merged and the local
 * achievements stay as they are (the next upload sends them).
 */
public final class corePostSync implements OnFailureListener {
    public final byte kind;

    public corePostSync(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Logger7.getInstance().log("SyncController-> achievements not read: " + e.getMessage());
    }
}
