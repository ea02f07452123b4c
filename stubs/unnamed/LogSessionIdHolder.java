// Stand-in for the media player library's holder of a platform log session id (API 31 and up).
package unnamed;

import android.media.metrics.LogSessionId;

public class LogSessionIdHolder {
    public LogSessionId logSessionId;
}
