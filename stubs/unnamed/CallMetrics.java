// Stand-in for ML Kit's RPC call metrics: the call's start and stop times, its error, and where errors are reported.
package unnamed;

import android.os.SystemClock;

public class CallMetrics {
    public AddressCursor errorSink;
    public long startedAt;
    public long stoppedAt;
    public RpcErrorCode error;

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        stoppedAt = SystemClock.elapsedRealtime();
    }

    public void setError(RpcErrorCode error) {
        this.error = error;
    }
}
