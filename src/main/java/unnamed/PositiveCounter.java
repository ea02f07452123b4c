/*
 * Holds a long counter in an AtomicLong that starts at the constructor's value, which is passed to
 * Preconditions4.check as needing to be greater than zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public final class PositiveCounter {
    public static final Logger logger = Logger.getLogger(PositiveCounter.class.getName());
    public final AtomicLong value;
    // The name the backoff code reads; the same counter.
    public final AtomicLong current;

    public PositiveCounter(long j) {
        this.value = new AtomicLong();
        this.current = this.value;
        Preconditions4.check("value must be positive", j > 0);
        this.value.set(j);
    }
}
