/*
 * Completion callback for an authentication task run on a BaseAuthActivity, with classId choosing
 * the follow-up. On success both branches pass the SignInResult to handleUserInfoByProvider with
 * 5. After that, classId 0 calls handleUserReload and any other value sends a verification email.
 * On failure, the exception message goes to handleAuthErrorMessage together with the stored tag
 * and source.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

public final class TaskCompletionHandler implements OnCompleteListener {
    public final byte classId;
    public final BaseAuthActivity target;
    public final String tag;
    public final String source;

    public TaskCompletionHandler(BaseAuthActivity target, String tag, String source, byte classId) {
        this.classId = classId;
        this.target = target;
        this.tag = tag;
        this.source = source;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.classId) {
            case 0:
                BaseAuthActivity baseAuthActivity = this.target;
                String str = this.tag;
                String str2 = this.source;
                // The getClass result is discarded; the call throws if target is null, before the
                // task is examined.
                baseAuthActivity.getClass();
                if (task.isSuccessful()) {
                    baseAuthActivity.handleUserInfoByProvider(
                            (SignInResult) task.getResult(), 5);
                    baseAuthActivity.handleUserReload(
                            (SignInResult) task.getResult(), false);
                } else {
                    baseAuthActivity.handleAuthErrorMessage(
                            task.getException().getMessage(),
                            str,
                            str2);
                }
                break;
            default:
                BaseAuthActivity baseAuthActivity2 = this.target;
                String str3 = this.tag;
                String str4 = this.source;
                baseAuthActivity2.getClass();
                if (task.isSuccessful()) {
                    baseAuthActivity2.handleUserInfoByProvider(
                            (SignInResult) task.getResult(), 5);
                    baseAuthActivity2.sendVerificationEmail(false, false, str3);
                    return;
                } else if (task.isComplete()) {
                    baseAuthActivity2.handleAuthErrorMessage(
                            ((Throwable) Objects.requireNonNull(task.getException()))
                                    .getMessage(),
                            str3,
                            str4);
                    return;
                } else {
                    return;
                }
        }
    }
}
