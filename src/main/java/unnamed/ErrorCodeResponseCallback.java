/*
 * Completes the task from a response bundle, with a null result when error.code is 0 and otherwise
 * an ErrorCodeException carrying that code.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ErrorCodeResponseCallback extends BundleResponseCallback
{
    @Override
    public final void onResponse(final Bundle bundle) {
        super.onResponse(bundle);
        // A missing code reads as -2, so a bundle without one fails rather than succeeds; the
        // trySet calls leave an already completed task unchanged.
        final int int1 = bundle.getInt("error.code", -2);
        final TaskCompletionSource c = this.completionSource;
        if (int1 != 0) {
            c.trySetException(new ErrorCodeException(bundle.getInt("error.code", -2)));
            return;
        }
        c.trySetResult((Object)null);
    }
    
    public ErrorCodeResponseCallback(final RemoteServiceClient service, final RequestContext requestContext, final TaskCompletionSource taskCompletionSource) {
        super(service, requestContext, taskCompletionSource);
    }
}
