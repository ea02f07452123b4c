package unnamed;

import com.norvotix.activities.SplashActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 0: the splash's sign-in with a custom token has finished. The launch goes on either way;
 * a failed sign-in leaves the user as before.
 */
public final class SplashSignInListener implements OnCompleteListener {
    public final SplashActivity activity;
    public final byte kind;

    public SplashSignInListener(SplashActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        if (kind == 0 && !activity.isFinishing()) {
            if (!task.isSuccessful()) {
                CrashLogger.getInstance().logInfo("SplashSignIn", "custom token sign-in failed");
            }
            activity.customToken = null;
            activity.navigateNext(false);
        }
    }
}
