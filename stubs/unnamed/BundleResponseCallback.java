// Stand-in for the Play Core service callback base (renamed): the task that a service's Bundle answer completes.
// No Play Store service is bound here, so no answer arrives.
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public class BundleResponseCallback {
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
