/*
 * Holds a request code, flags and one PendingIntent, plus a mutable consumed flag that starts
 * false.
 */
package unnamed;

import android.app.PendingIntent;

public final class PendingAction {

    public final int requestCode;
    public final int flags;
    public final PendingIntent action;

    public boolean consumed = false;

    /**
     * Keeps only requestCode, flags and action; the timestamp, the index and the other three
     * intents are dropped.
     */
    public PendingAction(
            int requestCode,
            int flags,
            long timestampMs,
            long actionIndex,
            PendingIntent openIntent,
            PendingIntent action,
            PendingIntent retryIntent,
            PendingIntent dismissIntent)
    {
        this.requestCode = requestCode;
        this.flags = flags;
        this.action = action;
    }
}
