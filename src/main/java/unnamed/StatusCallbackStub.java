/*
 * A binder stub under the IStatusCallback descriptor. Transaction code 1 carries a Status, which
 * is read from the parcel, passed to ensureFullyRead and then used with a null result to complete
 * the wrapped TaskCompletionSource. Any other code returns false, reporting it unhandled.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusCallbackStub extends BinderStub {
    public final TaskCompletionSource completionSource;

    public StatusCallbackStub(TaskCompletionSource completionSource) {
        super("com.google.android.gms.common.api.internal.IStatusCallback");
        this.completionSource = completionSource;
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int flags) {
        if (i == 1) {
            Status status = (Status) ParcelReader.readTyped(parcel, Status.CREATOR);
            ParcelReader.ensureFullyRead(parcel);
            StatusTaskHelper.completeTask(status, null, this.completionSource);
            return true;
        }
        return false;
    }
}
