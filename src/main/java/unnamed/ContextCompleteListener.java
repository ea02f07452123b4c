package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

// Told when the in-app review flow launched from a context has ended. The review API reports
// neither whether a review was written nor whether the card was shown, so the flow's end needs
// nothing more than letting the app go on (kind 1: the review asked after a session).
public final class ContextCompleteListener implements OnCompleteListener {
    public final Context context;
    public final byte kind;

    public ContextCompleteListener(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
    }
}
