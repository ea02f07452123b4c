package unnamed;

/**
 * Shown when an account whose removal is pending signs in again: the first button keeps the
 * account and finishes the sign-in, the second goes on with the removal and signs out.
 */
public final class RemoveAccountDialogListener implements DialogActionListener {
    public BaseAuthActivity activity;
    public boolean isFirstLogin;
    public boolean isAutoSignIn;
    public SignInResult result;

    @Override
    public void onAction() {
        activity.completeLoginFlow(isFirstLogin, isAutoSignIn);
    }

    @Override
    public void onError() {
        activity.logout(isAutoSignIn);
    }
}
