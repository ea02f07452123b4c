/*
 * A task operation that either registers or unregisters a listener and reports the outcome through
 * a TaskCompletionSource. The RegistrationHolder constructor sets type 0 and the ApiKey
 * constructor sets type 1. Every switch uses type to read target either as the holder itself or as
 * a key into the manager's registrations map. run calls execute and turns thrown failures into
 * task exceptions. getFeatures, hasResult and getStatus answer from the same holder, which type 1
 * looks up by key.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCallbackRequest extends TaskOperation {
    public final TaskCompletionSource completionSource;
    /**
     * Holds a RegistrationHolder for type 0 or an ApiKey for type 1; the casts in every switch
     * rely on the pairing the constructors set.
     */
    public Object target;
    public byte type;

    /**
     * The int goes to TaskOperation; the public constructors pass 3 for register and 4 for
     * unregister.
     */
    public TaskCallbackRequest(int i, TaskCompletionSource taskCompletionSource) {
        super(i);
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void fail(Status status) {
        // trySetException leaves an already completed task unchanged, so a failure that arrives
        // after a result is dropped.
        this.completionSource.trySetException(new StatusException(status));
    }

    @Override
    public final void failWith(RuntimeException runtimeException) {
        this.completionSource.trySetException(runtimeException);
    }

    @Override
    public final void onComplete(TaskCallback taskCallback, boolean z) {
        byte b = this.type;
    }

    @Override
    public final void run(ApiCallbackManager apiCallbackManager) throws DeadObjectException {
        // DeadObjectException fails the task and is rethrown so the caller also sees it. Other
        // RemoteExceptions only fail the task, and RuntimeExceptions reach the task unchanged. The
        // DeadObjectException catch must come before the one for its superclass RemoteException.
        try {
            execute(apiCallbackManager);
        } catch (DeadObjectException e) {
            fail(StatusCallback.fromRemoteException(e));
            throw e;
        } catch (RemoteException e2) {
            fail(StatusCallback.fromRemoteException(e2));
        } catch (RuntimeException e3) {
            this.completionSource.trySetException(e3);
        }
    }

    @Override
    public final ApiFeature[] getFeatures(ApiCallbackManager apiCallbackManager) {
        // Type 0 reads the features straight from the held registration. Type 1 looks the key up
        // and returns null when nothing is registered under it.
        switch (this.type) {
            case 0:
                return (ApiFeature[]) ((RegistrationHolder) this.target).registerMethod.features;
            default:
                RegistrationHolder registrationHolder = (RegistrationHolder) apiCallbackManager.registrations.get((ApiKey) this.target);
                if (registrationHolder == null) {
                    return null;
                }
                return (ApiFeature[]) registrationHolder.registerMethod.features;
        }
    }

    @Override
    public final boolean hasResult(ApiCallbackManager apiCallbackManager) {
        switch (this.type) {
            case 0:
                return ((RegistrationHolder) this.target).registerMethod.autoResolve;
            default:
                RegistrationHolder registrationHolder = (RegistrationHolder) apiCallbackManager.registrations.get((ApiKey) this.target);
                // A key with no entry yields false instead of throwing.
                return registrationHolder != null && registrationHolder.registerMethod.autoResolve;
        }
    }

    @Override
    public final int getStatus(ApiCallbackManager apiCallbackManager) {
        switch (this.type) {
            case 0:
                return 0;
            default:
                // Type 1 gives 0 when a registration exists and -1 when the key has no entry.
                return apiCallbackManager.registrations.get((ApiKey) this.target) == null ? -1 : 0;
        }
    }

    /**
     * Type 0 runs the registration call with the client and the completion source, then stores the
     * holder under its listener key. Type 1 removes the entry and, if one was found, runs its
     * unregister call with the same source.
     */
    public final void execute(ApiCallbackManager apiCallbackManager) {
        switch (this.type) {
            case 0:
                RegistrationHolder registrationHolder = (RegistrationHolder) this.target;
                ((RemoteCall) ((ParamBuilder) registrationHolder.registerMethod.call).first).accept(apiCallbackManager.client, this.completionSource);
                ApiKey apiKey = (ApiKey) ((ListenerHolder) registrationHolder.registerMethod.listener).key;
                // With a null listener key the holder is not stored, so a later type 1 request
                // cannot find it by key.
                if (apiKey != null) {
                    apiCallbackManager.registrations.put(apiKey, registrationHolder);
                    return;
                }
                return;
            default:
                // The entry is removed before unregistering, so a repeated request for the same
                // key finds nothing and completes the task with false.
                RegistrationHolder registrationHolder2 = (RegistrationHolder) apiCallbackManager.registrations.remove((ApiKey) this.target);
                if (registrationHolder2 == null) {
                    this.completionSource.trySetResult(Boolean.FALSE);
                    return;
                }
                ApiClient client = apiCallbackManager.client;
                ((UnregisterCall) ((ParamBuilder) registrationHolder2.unregisterMethod.params).second).accept(client, this.completionSource);
                ApiClientImpl clientImpl = (ApiClientImpl) client;
                int flags = ClientDefaults.flags;
                ((ListenerHolder) registrationHolder2.registerMethod.listener).key = null;
                return;
        }
    }

    /**
     * Builds a register request; the holder supplies both the call to run and the listener key it
     * is stored under.
     */
    public TaskCallbackRequest(RegistrationHolder registrationHolder, TaskCompletionSource taskCompletionSource) {
        this(3, taskCompletionSource);
        this.type = 0;
        this.target = registrationHolder;
    }

    /**
     * Builds an unregister request for whatever registration is stored under this key when execute
     * runs.
     */
    public TaskCallbackRequest(ApiKey apiKey, TaskCompletionSource taskCompletionSource) {
        this(4, taskCompletionSource);
        this.type = 1;
        this.target = apiKey;
    }
}
