// Stand-in for ML Kit's RPC call metrics: the call's start and stop times (the session stats it uploads as), its
// error, and where errors are reported.
package unnamed;

import android.os.SystemClock;

public class CallMetrics extends SessionStats {
    public AddressCursor errorSink;
    public RpcErrorCode error;

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void stop() {
        endTime = SystemClock.elapsedRealtime();
    }

    public void setError(RpcErrorCode error) {
        this.error = error;
    }
}
