// Stand-in for the renamed library class CredentialCallback. Built with a task source (kind 0), it is the binder a
// Play services credential call answers through: the answer completes the task.
package unnamed;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

public class CredentialCallback extends Binder {
    public TaskCompletionSource source;
    public byte kind;

    public CredentialCallback() {
    }

    public CredentialCallback(TaskCompletionSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (source != null) {
            source.trySetResult(null);
        }
        return true;
    }
}
