// Stand-in for the reply binder of the Play services identity credential service: a reply
// completes the task; this machine has no such service, so replies report it missing.
package unnamed;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CredentialResultCallback extends Binder {
    public final TaskCompletionSource taskCompletionSource;
    public final byte kind;

    public CredentialResultCallback(TaskCompletionSource taskCompletionSource, byte kind) {
        this.taskCompletionSource = taskCompletionSource;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        taskCompletionSource.trySetException(new IllegalStateException("No identity credential service on this device"));
        return true;
    }
}
