/*
 * Elapsed-time ticker on Android's boot-based clock; clockType 0 reads nanoseconds directly, and
 * any other type scales milliseconds.
 */
package unnamed;

import android.os.SystemClock;

public final class SystemClockSource extends ElapsedTicker {
    public final byte clockType;

    public SystemClockSource(byte clockType) {
        this.clockType = clockType;
    }

    @Override
    public final long elapsedNanos() {
        switch (clockType) {
            case 0:
                return SystemClock.elapsedRealtimeNanos();
            default:
                // Millisecond precision only: 1500 ms becomes 1,500,000,000 ns.
                return SystemClock.elapsedRealtime() * 1000000;
        }
    }
}
