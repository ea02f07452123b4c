package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

/**
 * Manages creation and access to log session IDs.
 */
public final class LogSessionHolder {
    public final String tag;
    public final LogSessionIdHolder holder;

    public static final LogSessionHolder preload;

    static {
        // This untagged instance is built but not kept; only preload is retained.
        new LogSessionHolder("");
        preload = new LogSessionHolder("preload");
    }

    // Constructs an instance with the given tag.
    public LogSessionHolder(String str) {
        this.tag = str;
        // The holder exists only on API 31 and above, starting at LOG_SESSION_ID_NONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            LogSessionIdHolder idHolder = new LogSessionIdHolder();
            idHolder.logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
            this.holder = idHolder;
        } else {
            this.holder = null;
        }
    }

    // Returns the log session ID; only available on API 31 and above.
    public final synchronized LogSessionId getLogSessionId() {
        LogSessionIdHolder holder = this.holder;
        // Below API 31 holder is null, so this throws NullPointerException.
        holder.getClass();
        return holder.logSessionId;
    }
}
