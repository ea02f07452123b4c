package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;

/**
 * Kind 0: the signed-in user was reloaded before a verification email is asked for its address
 * (BaseAuthActivity.sendVerificationEmailForUser); the request then goes out as for any other
 * verification email (EmailVerificationListener, not a resend).
 */
public final class PasswordResetTokenListener implements OnCompleteListener {
    public final BaseAuthActivity activity;
    public final WeakReference activityRef;
    public final String email;
    public final String data;
    public final byte kind;

    public PasswordResetTokenListener(BaseAuthActivity activity, WeakReference activityRef, String email, String data, byte kind) {
        this.activity = activity;
        this.activityRef = activityRef;
        this.email = email;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        new EmailVerificationListener(activity, activityRef, false, data, email, false).onComplete(task);
    }
}
