// Stand-in for the Play services callback binders that complete a task when the service answers
// (kind 0: phone sign-in, kind 1: restore credential). The answer's status comes first in the
// reply; status 0 is success.
package unnamed;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultCallback extends Binder {
    public final TaskCompletionSource source;
    public final byte kind;

    public TaskResultCallback(TaskCompletionSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        int status = data.dataAvail() >= 4 ? data.readInt() : 0;
        if (status == 0) {
            source.trySetResult(null);
        } else {
            source.trySetException(new IllegalStateException("service answered with status " + status));
        }
        return true;
    }
}
