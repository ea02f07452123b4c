// The app's cloud sync hint upload listener (shrunk name): a failed upload leaves the hints pending, to be sent again
// on the next sync.
package unnamed;

import android.content.Context;
import android.util.Log;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class HintListener implements OnCompleteListener<Void> {
    public final int finalType;
    public final Context context;
    public final int finalHintNumber;

    public HintListener(int finalType, Context context, int finalHintNumber) {
        this.finalType = finalType;
        this.context = context;
        this.finalHintNumber = finalHintNumber;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
            Log.w("CloudSync", "Upload of " + finalHintNumber + " hints of type " + finalType + " failed; they stay pending", task.getException());
        }
    }
}
