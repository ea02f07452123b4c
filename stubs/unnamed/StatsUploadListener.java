// Stand-in for the cloud sync's statistics upload listener: a failed upload is logged, the local values stay and are
// sent again on the next sync.
package unnamed;

import android.util.Log;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class StatsUploadListener implements OnCompleteListener<Void> {
    public final String key;
    public final BaseActivity activity;
    public final so1 reference;
    public final byte kind;

    public StatsUploadListener(String key, BaseActivity activity, so1 reference, byte kind) {
        this.key = key;
        this.activity = activity;
        this.reference = reference;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
            Log.w("CloudSync", "Upload of " + key + " to " + reference.path + " failed", task.getException());
        }
    }
}
