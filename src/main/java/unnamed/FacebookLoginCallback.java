package unnamed;

/** The Facebook login's outcome on the sign-in screen: a cancel or error ends the login attempt. */
public final class FacebookLoginCallback {
    public final byte kind;
    public final BaseAuthActivity activity;

    public FacebookLoginCallback(BaseAuthActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onCancel() {
        activity.isLoginInProgress = false;
        activity.hideProgress();
    }

    public final void onError(FbException error) {
        activity.handleSignInErrorMessage(error.getMessage());
    }
}
