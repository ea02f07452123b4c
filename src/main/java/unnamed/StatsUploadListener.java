// The app's cloud sync statistics upload listener (shrunk name): a failed upload is logged, the local values stay and
// are sent again on the next sync.
package unnamed;

import android.util.Log;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class StatsUploadListener implements OnCompleteListener<Void> {
    public final String key;
    public final BaseActivity activity;
    public final DatabaseReference reference;
    public final byte kind;
    // Kind 10: the cloud progress task whose word statistics (chunks) were uploaded.
    public ProgressLoaderTask task;
    public java.util.ArrayList chunks;

    public StatsUploadListener(String key, BaseActivity activity, DatabaseReference reference, byte kind) {
        this.key = key;
        this.activity = activity;
        this.reference = reference;
        this.kind = kind;
    }

    public StatsUploadListener(ProgressLoaderTask task, java.util.ArrayList chunks, byte kind) {
        this.key = "si";
        this.activity = null;
        this.reference = null;
        this.kind = kind;
        this.task = task;
        this.chunks = chunks;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (kind == 10) {
            // The statistics sync ends either way; rows that failed stay changed and go with the next sync.
            if (!task.isSuccessful()) {
                Log.w("CloudSync", "Upload of word statistics failed", task.getException());
            }
            this.task.finishSync();
            return;
        }
        if (!task.isSuccessful()) {
            Log.w("CloudSync", "Upload of " + key + " to " + reference.path + " failed", task.getException());
        }
    }
}
