// Stand-in for the messaging library's completion of a wakeful intent (kind 2): once the intent is handled, the wake
// lock taken for it is released.
package unnamed;

import android.content.Intent;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class OnCompleteHandler implements OnCompleteListener {
    public final Intent intent;
    public final byte kind;

    public OnCompleteHandler(Intent intent, byte kind) {
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        synchronized (Wakelocks.LOCK) {
            if (intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false) && Wakelocks.wakeLock != null) {
                intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                if (Wakelocks.wakeLock.isHeld()) {
                    Wakelocks.wakeLock.release();
                }
            }
        }
    }
}
