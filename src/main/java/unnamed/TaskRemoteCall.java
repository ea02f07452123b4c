/*
 * Remote API operation that runs a CommandBuilder's action against a client and routes the outcome
 * into a TaskCompletionSource. In send, a RemoteException becomes a failure Status and a
 * RuntimeException fails the task, while a DeadObjectException is passed up to the caller.
 * onComplete records the source in a holder's map and attaches a completion listener.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;

public final class TaskRemoteCall extends TaskOperation {
    public final TaskCompletionSource completionSource;
    public final CommandBuilder request;
    public final FeatureConstants feature;

    public TaskRemoteCall(int i, CommandBuilder commandBuilder, TaskCompletionSource taskCompletionSource, FeatureConstants featureConstants) {
        super(i);
        this.completionSource = taskCompletionSource;
        this.request = commandBuilder;
        this.feature = featureConstants;
        // A type 2 call with an auto-resolving request can never be constructed: if fail returns,
        // throw null raises NullPointerException.
        if (i == 2 && commandBuilder.flag) {
            ArgumentChecks.fail("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override // unnamed.TaskOperation
    public final void onResult(Status status) {
        FeatureConstants featureConstants = this.feature;
        // This null check on the feature runs before the task is failed.
        featureConstants.getClass();
        // trySetException leaves an already completed source as it is, so a late status cannot
        // overwrite a result.
        this.completionSource.trySetException(StatusExceptions.fromStatus(status));
    }

    @Override // unnamed.TaskOperation
    public final void onError(RuntimeException runtimeException) {
        this.completionSource.trySetException(runtimeException);
    }

    @Override // unnamed.TaskOperation
    public final void onComplete(PendingRequestHolder pendingRequestHolder, boolean z) {
        // The flag is boxed so it can be stored as the map value for this source.
        Boolean bool = (Boolean) z;
        Map map = (Map) pendingRequestHolder.target;
        TaskCompletionSource taskCompletionSource = this.completionSource;
        map.put(taskCompletionSource, bool);
        // The completion listener gets both the holder and this source.
        taskCompletionSource.getTask().addOnCompleteListener(new TaskCompleteCallback(pendingRequestHolder, taskCompletionSource));
    }

    @Override // unnamed.TaskOperation
    public final void send(ApiCallbackManager apiCallbackManager) {
        try {
            TaskCompletionSource taskCompletionSource = this.completionSource;
            try {
                if (false) {
                    throw (DeadObjectException) null;
                }
                ((RemoteCallAction) ((CommandBuilder) this.request.parent).parent).accept(apiCallbackManager.client, taskCompletionSource);
            } catch (DeadObjectException e) {
                // This catch must stay above the RemoteException catch, since DeadObjectException
                // is a subclass of it. Rethrowing lets the caller handle a lost connection instead
                // of the task failing.
                throw e;
            } catch (RemoteException e2) {
                // Any other remote error is turned into a Status and fails the task through
                // onResult.
                onResult(StatusCallback.fromRemoteException(e2));
            } catch (RuntimeException e3) {
                taskCompletionSource.trySetException(e3);
            }
        } catch (Throwable undeclared) {
            // passes checked exceptions such as DeadObjectException through unchanged
            throw sneakyThrow(undeclared);
        }
    }

    @Override // unnamed.TaskOperation
    public final ApiFeature[] getFeatures(ApiCallbackManager apiCallbackManager) {
        // The feature array, the auto-resolve flag and the delimiter are all read directly from
        // the request.
        return this.request.items;
    }

    @Override // unnamed.TaskOperation
    public final boolean shouldAutoResolve(ApiCallbackManager apiCallbackManager) {
        return this.request.flag;
    }

    @Override // unnamed.TaskOperation
    public final int getDelimiter(ApiCallbackManager apiCallbackManager) {
        return this.request.delimiter;
    }

    /**
     * Erasure makes the cast a no-op, so a checked throwable can leave a method that does not
     * declare it; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
