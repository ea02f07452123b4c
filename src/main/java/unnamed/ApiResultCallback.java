/*
 * Adapts one ApiMethod to the StatusCallback protocol. send runs the method against the manager's
 * client, and the failure paths shown (remote errors, runtime exceptions, or a delivered Status)
 * all end in setFailedResult on that same ApiMethod. onComplete instead records the outcome in the
 * request holder's map and attaches a PendingResultHandler to the result.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class ApiResultCallback extends StatusCallback {
    public final ApiMethod client;

    public ApiResultCallback(ApiMethod signInCallbacks) {
        super(1);
        this.client = signInCallbacks;
    }

    @Override
    public final void onError(RuntimeException runtimeException) {
        String simpleName = runtimeException.getClass().getSimpleName();
        String localizedMessage = runtimeException.getLocalizedMessage();
        // Pre-sizes the builder for "Name: message". String.valueOf turns a null message into
        // "null", so its length is still counted; an IllegalStateException with message "boom"
        // gives 21 + 2 + 4.
        int length = simpleName.length() + 2 + String.valueOf(localizedMessage).length();
        String message = Analytics.appendAll(new StringBuilder(length), simpleName, ": ", localizedMessage);
        Status status = new Status(10, message, null);
        try {
            // An IllegalStateException thrown by setFailedResult is swallowed, so reporting an
            // error never throws from here.
            this.client.setFailedResult(status);
        } catch (IllegalStateException unused) {
        }
    }

    @Override
    public final void onComplete(PendingRequestHolder requestHolder, boolean value) {
        Boolean valueOf = Boolean.valueOf(value);
        BasePendingResult basePendingResult = this.client;
        ((Map) requestHolder.holder).put(basePendingResult, valueOf);
        basePendingResult.a(new PendingResultHandler(requestHolder, basePendingResult));
    }

    @Override
    public final void onResult(Status status) {
        try {
            this.client.setFailedResult(status);
        } catch (IllegalStateException unused) {
        }
    }

    @Override
    public final void send(ApiCallbackManager callbackManager) throws DeadObjectException {
        try {
            ApiMethod callbacks = this.client;
            try {
                callbacks.execute(callbackManager.client);
            } catch (DeadObjectException e) {
                callbacks.setFailedResult(new Status(8, e.getLocalizedMessage(), null));
                throw e;
            } catch (RemoteException e) {
                callbacks.setFailedResult(new Status(8, e.getLocalizedMessage(), null));
            }
        } catch (RuntimeException e) {
            onError(e);
        }
    }
}
