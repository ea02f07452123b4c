// Stand-in for Firebase Auth's request runnable (kind 23): runs one identity-service request for its task. There is
// no identity service on this machine, so the request fails with the network error status (17020).
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AuthRequestRunnable implements Runnable {
    public final byte kind;
    public final MultiTypeHolder3 client;
    public final RequestTask request;
    public final TaskCompletionSource source;

    public AuthRequestRunnable(byte kind, MultiTypeHolder3 client, RequestTask request, TaskCompletionSource source, boolean unused) {
        this.kind = kind;
        this.client = client;
        this.request = request;
        this.source = source;
    }

    @Override
    public void run() {
        request.source = source;
        request.fail(new Status(17020, "A network error has occurred."));
    }
}
