/*
 * Tracks retry timing for repeated failures. recordError keeps the first exception and, once a
 * deadline 200 ms after a failure has passed, throws it with the later exceptions suppressed;
 * until then it sets pendingSeekUs 50 ms ahead, which read hands out once as a negative code. The
 * same fields also serve seeking: startSeek picks an entry of the long[] held in owner, and
 * createSeekMap passes lastError and retryDeadlineMs to SeekTableSeekMap. Each constructor fills
 * the fields for one of these uses, and -9223372036854775807L, one more than Long.MIN_VALUE, marks
 * a value as unset.
 */
package unnamed;

import android.os.SystemClock;

public final class RetryingSeekMap implements StreamSeeker {
    public long retryDeadlineMs;
    public long pendingSeekUs;
    public Object owner;
    public Object lastError;

    public RetryingSeekMap(ErrorSource owner) {
        this.owner = owner;
        retryDeadlineMs = -9223372036854775807L;
        pendingSeekUs = -9223372036854775807L;
    }

    public RetryingSeekMap(String text, byte[] bytes, long first, long second) {
        this.lastError = text;
        this.owner = bytes;
        this.retryDeadlineMs = first;
        this.pendingSeekUs = second;
    }

    public RetryingSeekMap(int size, long start) {
        Checks.checkState((TrackedEntry) lastError == null);
        this.retryDeadlineMs = start;
        pendingSeekUs = start + size;
    }

    public final void recordError(Exception error) {
        try {
            long nowMs = SystemClock.elapsedRealtime();
            if (lastError == null) {
                lastError = error;
            }
            if (retryDeadlineMs == -9223372036854775807L) {
                int active;
                // The deadline is set only while ActiveCounter.count is not positive; with a
                // positive count the error is kept but not thrown by this call.
                synchronized (ActiveCounter.lock) {
                    active = ActiveCounter.count > 0 ? 1 : 0;
                }
                if (active == 0) {
                    retryDeadlineMs = 200L + nowMs;
                }
            }
            long deadline = retryDeadlineMs;
            // Example: a first failure at 1000 ms sets the deadline to 1200 and pendingSeekUs to
            // 1050. A failure at 1250 then throws the first exception with this one suppressed and
            // resets all three fields.
            if (deadline != -9223372036854775807L && nowMs >= deadline) {
                Throwable firstError = (Exception) lastError;
                if (firstError != error) {
                    firstError.addSuppressed(error);
                }
                Exception pending = (Exception) lastError;
                lastError = null;
                retryDeadlineMs = -9223372036854775807L;
                pendingSeekUs = -9223372036854775807L;
                throw pending;
            }
            pendingSeekUs = nowMs + 50L;
        } catch (Throwable thrown) {
            // A checked exception thrown above leaves through sneakyThrow without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final long read(StreamInput input) {
        long nextSampleOffset = pendingSeekUs;
        if (nextSampleOffset >= 0L) {
            pendingSeekUs = -1L;
            // A pending 1050 is returned as -1052 and then consumed; a negative pending value
            // yields -1.
            return -(nextSampleOffset + 2L);
        }
        return -1L;
    }

    @Override
    public final StreamSeekMap createSeekMap() {
        Checks.checkState(retryDeadlineMs != -1L);
        return new SeekTableSeekMap((StreamMetadata) lastError, retryDeadlineMs, (byte) 1);
    }

    @Override
    public final void startSeek(long timeUs) {
        long[] points = (long[]) ((MultiTypeHolder2) owner).second;
        pendingSeekUs = points[Constants.binarySearchFloor(points, timeUs, true)];
    }

    public RetryingSeekMap() {}

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
