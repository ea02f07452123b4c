/*
 * Abstract Runnable that holds a mutable timestamp and an isDelayBased flag set at construction;
 * subclasses supply run().
 */
package unnamed;

public abstract class TimestampedRunnable implements Runnable {
    public boolean isDelayBased;
    public long timestamp;

    public TimestampedRunnable(long timestamp, boolean isDelayBased) {
        this.timestamp = timestamp;
        this.isDelayBased = isDelayBased;
    }
}
