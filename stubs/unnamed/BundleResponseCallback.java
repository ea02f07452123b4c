// Stand-in for Play in-app updates' renamed response callback: the binder that the update service answers on,
// holding the client, its request and the task that the answer completes.
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class BundleResponseCallback extends android.os.Binder {
    public final RemoteServiceClient service;
    public final RequestContext requestContext;
    public final TaskCompletionSource completionSource;

    public BundleResponseCallback(RemoteServiceClient service, RequestContext requestContext, TaskCompletionSource completionSource) {
        this.service = service;
        this.requestContext = requestContext;
        this.completionSource = completionSource;
    }

    public void onResponse(Bundle bundle) {
    }
}
