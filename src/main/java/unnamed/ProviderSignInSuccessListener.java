package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/** A Microsoft (kinds 0, 1) or Yahoo (kinds 2, 3) sign-in that succeeded: the user's provider data go on. */
public final class ProviderSignInSuccessListener implements OnSuccessListener {
    public final byte kind;
    public final BaseAuthActivity activity;

    public ProviderSignInSuccessListener(BaseAuthActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.isLoginInProgress = false;
        activity.handleUserInfoByProvider((SignInResult) result, activity.loginType);
    }
}
