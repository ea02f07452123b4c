/*
 * Pairs a tag with the SystemClock.elapsedRealtime() value, in milliseconds, read once at
 * construction.
 */
package unnamed;

import android.os.SystemClock;

public final class TimedEntry {
    public final long startTime;
    public final String tag;

    public TimedEntry(TimingService timingService, String str) {
        this.tag = str;
        ((FeatureConstants) timingService.getClock()).getClass();
        this.startTime = SystemClock.elapsedRealtime();
    }
}
