// Stand-in for the in-app messaging start listener (renamed): kind 0 logs the installation id the runtime starts with.
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public class TaskSuccessListener implements OnSuccessListener {
    public final byte kind;

    public TaskSuccessListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object id) {
        Log.i("FIAM.Headless", "Starting InAppMessaging runtime with Installation ID " + id);
    }
}
