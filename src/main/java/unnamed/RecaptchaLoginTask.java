/*
 * Runs an email sign-in request once a reCAPTCHA token is available, building an
 * EmailPasswordOperation and executing it through the FirebaseAuth instance. The flag chooses one
 * of two request setups. When it is set, a non-null user is attached and the same SignInCallback
 * receives both result and user callbacks with operation kind 1. When it is unset, kind 2 is used
 * and only the result callback is wired.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public final class RecaptchaLoginTask extends AuthTaskBase {
    public final String email;
    public final boolean isRecaptchaRequired;
    public final FirebaseUser config;
    public final String apiKey;
    public final String requestId;
    public final FirebaseAuth auth;

    public RecaptchaLoginTask(FirebaseAuth auth, String email, boolean isRecaptchaRequired, FirebaseUser config, String apiKey, String requestId) {
        this.email = email;
        this.isRecaptchaRequired = isRecaptchaRequired;
        this.config = config;
        this.apiKey = apiKey;
        this.requestId = requestId;
        this.auth = auth;
    }

    @Override
    public final Task executeWithToken(String token) {
        // The token is passed on even when it is empty; this check does not gate the request.
        if (!TextUtils.isEmpty(token)) {
            "Got reCAPTCHA token for login with email ".concat(String.valueOf(this.email));
        }

        FirebaseAuth auth = this.auth;
        MultiTypeHolder3 parser = auth.e;
        FirebaseAppProvider appProvider = auth.a;
        String requestId = this.requestId;
        String email = this.email;
        String apiKey = this.apiKey;
        if (this.isRecaptchaRequired) {
            FirebaseUser config = this.config;
            // The user object is required in this branch and is checked before the request is
            // built.
            Preconditions3.checkNotNull(config);
            SignInCallback callback = new SignInCallback(auth);
            RequestTask requestBase = new EmailPasswordOperation(email, apiKey, requestId, token, (byte) 1);
            requestBase.setApp(appProvider);
            requestBase.user = config;
            // One callback object serves as both the result and the user callback, so both paths
            // report to the same FirebaseAuth.
            requestBase.resultCallback = callback;
            requestBase.userCallback = callback;
            return parser.execute(requestBase);
        } else {
            SignInCallback callback = new SignInCallback(auth, (byte) 0);
            RequestTask requestBase = new EmailPasswordOperation(email, apiKey, requestId, token, (byte) 2);
            requestBase.setApp(appProvider);
            requestBase.resultCallback = callback;
            return parser.execute(requestBase);
        }
    }
}
