/*
 * Finishes a credential sign-in task by handing its outcome to the auth activity.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Ends a sign-in with a provider's credential: the user goes on, a failure shows its message. */
public final class CredentialAuthListener implements OnCompleteListener {
    public final byte kind;
    public final BaseAuthActivity activity;
    public final Credential2 credential;

    public CredentialAuthListener(BaseAuthActivity activity, Credential2 credential, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.credential = credential;
    }

    @Override
    public void onComplete(Task task) {
        // A successful task must yield a SignInResult, or the cast throws. A failed task with no
        // exception still reports, with a null message.
        if (task.isSuccessful()) {
            activity.handleUserReload((SignInResult) task.getResult(), false);
        } else {
            Exception e = task.getException();
            activity.handleSignInErrorMessage(e == null ? null : e.getMessage());
        }
    }
}
