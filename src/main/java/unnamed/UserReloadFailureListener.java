/*
 * The exception goes to CrashReporter first; then completeSignIn receives the same SignInResult
 * and auto-sign-in flag it would otherwise get, plus the uid read from the result's user.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * A failed reload is reported, and the sign-in completes with the id the user already had.
 */
public final class UserReloadFailureListener implements OnFailureListener {
    public final BaseAuthActivity activity;
    public final SignInResult signInResult;
    public final boolean isAutoSignIn;

    public UserReloadFailureListener(BaseAuthActivity activity, SignInResult signInResult, boolean isAutoSignIn) {
        this.activity = activity;
        this.signInResult = signInResult;
        this.isAutoSignIn = isAutoSignIn;
    }

    @Override
    public final void onFailure(Exception e) {
        CrashReporter.getInstance().recordException(e);
        // A null user or null user info gives a null id, which is passed on to completeSignIn
        // instead of throwing.
        AuthUser user = signInResult.user;
        activity.completeSignIn(signInResult, user != null && user.info != null ? user.info.uid : null, isAutoSignIn);
    }
}
