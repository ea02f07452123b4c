/*
 * Builds a CredentialSignInRequest for a phone number, submits it through the holder taken from
 * the FirebaseAuth instance, and returns the resulting Task. With linking set, the request also
 * carries the stored user, and one SignInCallback serves as both result and user callback;
 * otherwise the request gets only a result callback.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public final class TokenRequestTask extends AuthTaskBase {

    public final boolean linking;
    public final FirebaseUser credential;
    public final AuthCredentialData callbacks;

    public final FirebaseAuth firebaseAuth;

    public TokenRequestTask(FirebaseAuth firebaseAuth, boolean linking, FirebaseUser credential, AuthCredentialData callbacks) {
        this.linking = linking;
        this.credential = credential;
        this.callbacks = callbacks;
        this.firebaseAuth = firebaseAuth;
    }

    @Override
    public final Task sendCode(String phoneNumber) {
        TextUtils.isEmpty(phoneNumber);
        FirebaseAuth auth = this.firebaseAuth;
        MultiTypeHolder3 holder = auth.e;
        FirebaseAppProvider app = auth.a;
        AuthCredentialData callbacks = this.callbacks;
        if (this.linking) {
            FirebaseUser credential = this.credential;
            Preconditions3.checkNotNull(credential);
            SignInCallback signInCallback = new SignInCallback(auth);
            holder.getClass();
            // Uses the same callbacks and phone number as the non-linking branch; the two branches
            // differ in the byte flag, the SignInCallback constructor used, and whether user and
            // userCallback are set.
            RequestTask e = new CredentialSignInRequest(callbacks, phoneNumber, (byte) 0);
            e.setApp(app);
            e.user = credential;
            e.resultCallback = signInCallback;
            e.userCallback = signInCallback;
            return holder.submitTask(e);
        }
        SignInCallback signInCallback = new SignInCallback(auth, (byte) 0);
        holder.getClass();
        RequestTask e = new CredentialSignInRequest(callbacks, phoneNumber, (byte) 1);
        e.setApp(app);
        e.resultCallback = signInCallback;
        return holder.submitTask(e);
    }
}
