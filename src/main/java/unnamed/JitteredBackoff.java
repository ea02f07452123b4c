/*
 * Produces retry delays that grow geometrically up to maxDelay, each spread randomly around the
 * delay before growth.
 */
package unnamed;

import java.util.Random;

public final class JitteredBackoff {
    public Random random;
    public long maxDelay;
    public double multiplier;
    public double jitter;
    public long currentDelay;

    /** Returns the delay in milliseconds before the next execution attempt. */
    public final long nextDelay() {
        long delayMs = this.currentDelay;
        double delay = delayMs;
        // With currentDelay 1000, multiplier 2 and maxDelay 5000, the next call starts from 2000,
        // and this call returns a value in the range 1000 ± jitter·1000.
        this.currentDelay = Math.min((long) (multiplier * delay), this.maxDelay);
        double negJitter = -jitter;
        double min = delay * negJitter;
        double max = jitter * delay;
        Checks2.checkState(max >= min);
        return delayMs + ((long) ((random.nextDouble() * (max - min)) + min));
    }
}
