/*
 * Picks FLAG_MUTABLE once, at class load, on API 31 (S) and later, and 0 on earlier versions.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentFlags {

    public static final int mutableFlag;

    static {
        mutableFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
    }
}
