// Stand-in for the messaging library's service starter as far as its wake lock permission check goes: whether the
// app holds WAKE_LOCK, looked up once.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class Permissions {
    private static final Permissions INSTANCE = new Permissions();
    private Boolean hasWakeLock;

    public static Permissions getInstance() {
        return INSTANCE;
    }

    public synchronized boolean hasWakeLockPermission(Context context) {
        if (hasWakeLock == null) {
            hasWakeLock = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED;
        }
        return hasWakeLock;
    }
}
