package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Ends an email sign-in (kind 0) or registration (kind 1): the signed-in user's name and e-mail are kept and the
 * user goes on; a failure shows its message.
 */
public final class EmailAuthListener implements OnCompleteListener {
    public final byte kind;
    public final BaseAuthActivity activity;
    public final String email;
    public final String password;

    public EmailAuthListener(BaseAuthActivity activity, String email, String password, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.email = email;
        this.password = password;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            if (kind == 1) {
                activity.logRegisteredNewAccount();
            }
            // The account's name and e-mail are kept for the profile, as a provider's sign-in keeps them.
            activity.handleUserInfoByProvider((SignInResult) task.getResult(), activity.loginType);
            AppPreferences.setUserMail(activity, email);
            activity.handleUserReload((SignInResult) task.getResult(), false);
        } else {
            Exception e = task.getException();
            activity.handleAuthErrorMessage(e == null ? null : e.getMessage(), email, password);
        }
    }
}
