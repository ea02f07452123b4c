// Stand-in for the messaging library's wake lock holder: one partial wake lock for delivering
// wakeful intents, made on first use under LOCK.
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public final class Wakelocks {
    public static final Object LOCK = new Object();
    public static PowerManager.WakeLock wakeLock;

    public static void initWakeLock(Context context) {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.iid.WakeLockHolder");
            wakeLock.setReferenceCounted(true);
        }
    }
}
