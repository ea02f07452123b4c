package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * After a user with an unusable id is reloaded, the sign-in completes with the id the reloaded
 * user now has.
 */
public final class UserReloadSuccessListener implements OnSuccessListener {
    public final BaseAuthActivity activity;
    public final SignInResult signInResult;
    public final boolean isAutoSignIn;

    public UserReloadSuccessListener(BaseAuthActivity activity, SignInResult signInResult, boolean isAutoSignIn) {
        this.activity = activity;
        this.signInResult = signInResult;
        this.isAutoSignIn = isAutoSignIn;
    }

    @Override
    public final void onSuccess(Object result) {
        AuthUser user = signInResult.user;
        activity.completeSignIn(signInResult, user != null && user.info != null ? user.info.uid : null, isAutoSignIn);
    }
}
