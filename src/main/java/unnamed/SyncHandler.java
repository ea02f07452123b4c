package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Main-thread handler that a course's duration upload (CourseSyncThread kind 1) is started with. */
public final class SyncHandler extends Handler {
    public SyncHandler() {
        super(Looper.getMainLooper());
    }
}
