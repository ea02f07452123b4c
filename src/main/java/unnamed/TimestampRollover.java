/*
 * Maps incoming timestamps onto a base by an offset learned from the first value seen. It also
 * unwraps counters that roll over every 2^33 units before mapping them. All state is guarded by
 * the instance monitor, and -9223372036854775807 passes through every method unchanged.
 */
package unnamed;

import java.math.RoundingMode;

public final class TimestampRollover {

    /**
     * Per-thread base used when baseTimestamp is 9223372036854775806. It must be set on the
     * calling thread, or adjustTimestamp throws NullPointerException.
     */
    public final ThreadLocal lastValue = new ThreadLocal<>();
    public long baseTimestamp;
    public long timeOffset;

    public long lastTimestamp;

    public TimestampRollover(long baseTimestamp) {
        this.reset(baseTimestamp);
    }

    public final long adjustTimestamp(long timestampUs) {
        synchronized (this) {
            if (timestampUs == -9223372036854775807L) {
                return -9223372036854775807L;
            }
            boolean hasOffset;
            synchronized (this) {
                hasOffset = this.timeOffset != -9223372036854775807L;
            }
            if (!hasOffset) {
                long base = this.baseTimestamp;
                if (base == 9223372036854775806L) {
                    Long value = (Long) this.lastValue.get();
                    value.getClass();
                    base = value;
                }
                // The first call fixes the offset so that its input maps to base. After
                // reset(1000), adjustTimestamp(5000) returns 1000 and adjustTimestamp(6000)
                // returns 2000.
                this.timeOffset = base - timestampUs;
                this.notifyAll();
            }
            this.lastTimestamp = timestampUs;
            return timestampUs + this.timeOffset;
        }
    }

    public final synchronized long getCurrentTimestamp() {
        long base = this.baseTimestamp;
        return base == Long.MAX_VALUE || base == 9223372036854775806L ? -9223372036854775807L : base;
    }

    public final synchronized void reset(long baseTimestamp) {
        this.baseTimestamp = baseTimestamp;
        // With Long.MAX_VALUE the offset is 0, so values pass through unchanged. Any other base
        // leaves the offset unset until the next adjustTimestamp.
        this.timeOffset = baseTimestamp == Long.MAX_VALUE ? 0L : -9223372036854775807L;
        this.lastTimestamp = -9223372036854775807L;
    }

    public final synchronized long resolveNearestRollover(long timestampUs) {
        if (timestampUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        long last = this.lastTimestamp;
        if (last != -9223372036854775807L) {
            long lastTimestamp90 = MediaUtil.scaleValue(last, 90000L, 1000000L, RoundingMode.DOWN);
            // The last value is rescaled for comparison with the input, and the nearer of two
            // neighbouring wraps wins. With a last value of 8589934000 and an input of 100, the
            // candidates are 100 and 8589934692, and the second is chosen.
            long rolloverCount = (4294967296L + lastTimestamp90) / 8589934592L;
            long candidate0 = (rolloverCount - 1L) * 8589934592L + timestampUs;
            timestampUs = rolloverCount * 8589934592L + timestampUs;
            if (Math.abs(candidate0 - lastTimestamp90) < Math.abs(timestampUs - lastTimestamp90)) {
                timestampUs = candidate0;
            }
        }

        return this.adjustTimestamp(MediaUtil.scaleValue(timestampUs, 1000000L, 90000L, RoundingMode.DOWN));
    }

    public final synchronized long resolveRolloverForward(long timestampUs) {
        if (timestampUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        long last = this.lastTimestamp;
        if (last != -9223372036854775807L) {
            long lastTimestamp90 = MediaUtil.scaleValue(last, 90000L, 1000000L, RoundingMode.DOWN);
            // Moves only forward: it keeps the current wrap unless that falls below the last
            // value. So a last value of 8589934000 and an input of 100 give 8589934692.
            long rolloverCount = lastTimestamp90 / 8589934592L;
            long base = rolloverCount * 8589934592L + timestampUs;
            timestampUs = (rolloverCount + 1L) * 8589934592L + timestampUs;
            if (base >= lastTimestamp90) {
                timestampUs = base;
            }
        }

        return this.adjustTimestamp(MediaUtil.scaleValue(timestampUs, 1000000L, 90000L, RoundingMode.DOWN));
    }
}
