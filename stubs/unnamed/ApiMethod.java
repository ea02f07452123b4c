// Stand-in for Play services' API method (BaseImplementation.ApiMethodImpl; its shrunk name in ApiResultCallback,
// SignInCallbacks, is the sign-out status callback here): a pending result that runs one call against the connected
// client.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiMethod extends BasePendingResult {
    public abstract void execute(Object client) throws RemoteException;

    // A failed call: its result is the one that the failed status gives.
    public final void setFailedResult(Status status) {
        if (status.isSuccess()) {
            throw new IllegalArgumentException("Failed result must not be success");
        }
        setResult(b(status));
    }
}
