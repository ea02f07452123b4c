package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 1: the onboarding's reverse-trial screen asks for the analytics app instance id; when it
 * arrives it is kept under "firebase_instance_id", the key the install upload reads. A failed task
 * or no id keeps what was stored.
 */
public final class InstanceIdListener implements OnCompleteListener {
    public final Activity activity;
    public final byte kind;

    public InstanceIdListener(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        if (activity == null || !task.isSuccessful() || task.getResult() == null) {
            return;
        }
        SharedPreferences preferences = AppPreferences.getPreferences(activity);
        if (preferences != null) {
            preferences.edit().putString("firebase_instance_id", (String) task.getResult()).apply();
        }
    }
}
