package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

/**
 * The end of ActionDispatcher2.verifyAuthentication: mode 0 after the anonymous sign-in, mode 1
 * after the signed-in user was reloaded. Either way the user's id token is asked for next and
 * handed to the listener set with setListener (the purchase notification of SubscriptionManager);
 * a failed step, or no token, reaches the listener as a cancelled access.
 */
public final class AuthResultListener implements OnCompleteListener {
    public final ActionDispatcher2 owner;
    public final Context context;
    public final FirebaseAuth auth;
    public final byte mode;

    public AuthResultListener(ActionDispatcher2 owner, Context context, FirebaseAuth auth, byte mode) {
        this.owner = owner;
        this.context = context;
        this.auth = auth;
        this.mode = mode;
    }

    @Override
    public final void onComplete(Task task) {
        GenericDispatcher presenter = (GenericDispatcher) owner.target;
        if (presenter == null || presenter.target == null) {
            return;
        }
        AccessCallback listener = (AccessCallback) presenter.target;
        AuthUser user = auth.d();
        if (!task.isSuccessful() || user == null) {
            listener.onCallback(null, true);
            return;
        }
        user.getIdToken().addOnCompleteListener(tokenTask -> {
            Object result = tokenTask.isSuccessful() ? tokenTask.getResult() : null;
            if (result instanceof TokenResult && ((TokenResult) result).token != null) {
                listener.onCallback(((TokenResult) result).token, false);
            } else {
                listener.onCallback(null, true);
            }
        });
    }
}
