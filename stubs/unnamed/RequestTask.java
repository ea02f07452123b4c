// Stand-in for Firebase Auth's API request base: one call to the identity service, its response type (kind), the app
// and user it runs for, the callbacks told of its outcome, the reply fields the service callback fills in, and the
// task that completes with its result or failure status.
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class RequestTask {
    public final byte kind;
    public FirebaseAppProvider appProvider;
    public FirebaseAppProvider app;
    public AuthUser user;
    public SignInCallback callback;
    public SignInCallback secondaryCallback;
    public SignInCallback resultCallback;
    public SignInCallback userCallback;
    public Object taskCallback;
    public TaskCompletionSource source;
    // Filled in by the service callback before deliverResult.
    public Object credential;
    public TokenResponse token;
    public TokenResponse tokenResponse;
    public Object details;
    public Object accountInfo;
    public Object listResult;
    public Object mfaCredential;
    // The credential a failed link or sign-in collides with, when the service sends one.
    public Object fallback;
    public boolean completed;
    public Object result;
    public Status failure;

    public RequestTask(int kind) {
        this.kind = (byte) kind;
    }

    public void setApp(FirebaseAppProvider app) {
        this.app = app;
        this.appProvider = app;
    }

    public abstract String getOperationName();

    // Turns the reply fields into the result; must end in succeed or fail.
    public abstract void completeSignIn();

    public void deliverResult() {
        if (tokenResponse == null) {
            tokenResponse = token;
        }
        if (accountInfo == null) {
            accountInfo = details;
        }
        completeSignIn();
    }

    public void succeed(Object result) {
        completed = true;
        this.result = result;
        if (source != null) {
            source.trySetResult(result);
        }
    }

    public void fail(Status status) {
        completed = true;
        failure = status;
        if (source != null) {
            source.trySetException(new ApiException(status));
        }
    }
}
