// Stand-in for a telemetry timer: the elapsed time between start and stop.
package unnamed;

import android.os.SystemClock;

public class TimedEvent {
    public long startMillis;
    public long durationMillis;

    public void start() {
        startMillis = SystemClock.elapsedRealtime();
    }

    public void stop() {
        durationMillis = SystemClock.elapsedRealtime() - startMillis;
    }
}
