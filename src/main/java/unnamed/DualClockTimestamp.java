/*
 * Captures both clocks at once, so durations come from the boot clock, which changes to the system
 * clock do not move, while the wall value keeps calendar time. elapsedSinceNow and elapsedBetween
 * subtract only elapsedMicros, and markNow recaptures both values in place. Parceling writes wall
 * then elapsed as two longs, and a reader must take them in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * Holds a wall-clock time and the time elapsed since boot, both in microseconds.
 */
public final class DualClockTimestamp implements Parcelable {
    public long wallClockMicros;
    public long elapsedMicros;

    public DualClockTimestamp(long wall, long elapsed) {
        wallClockMicros = wall;
        elapsedMicros = elapsed;
    }

    /** Default constructor creates a timestamp of current time. */
    public DualClockTimestamp() {
        this(currentWallClockMicros(), elapsedRealtimeMicros());
    }

    public static long elapsedRealtimeMicros() {
        // Integer division truncates: for example, 1,234,567,891 ns becomes 1,234,567 µs.
        return SystemClock.elapsedRealtimeNanos() / 1000L;
    }

    public static long currentWallClockMicros() {
        return TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    }

    public long elapsedSinceNow() {
        DualClockTimestamp nowStamp = new DualClockTimestamp();
        return (nowStamp.elapsedMicros - elapsedMicros);
    }

    public long elapsedBetween(DualClockTimestamp newerStamp) {
        // The result is negative when the argument is older; for example, 7,500,000 minus
        // 5,000,000 gives 2,500,000 µs.
        return (newerStamp.elapsedMicros - elapsedMicros);
    }

    public void markNow() {
        wallClockMicros = currentWallClockMicros();
        elapsedMicros = elapsedRealtimeMicros();
    }

    public static final Creator<DualClockTimestamp> CREATOR = new ParcelCreator((byte) 11);

    @Override
    public int describeContents() { return 0; }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(wallClockMicros);
        dest.writeLong(elapsedMicros);
    }
}
