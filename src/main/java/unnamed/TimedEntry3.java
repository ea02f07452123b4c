/*
 * Immutable record of a mode, a timestamp and a reversed flag.
 */
package unnamed;

public final class TimedEntry3 {
    public final long timestamp;
    public final boolean reversed;
    public final int mode;

    public TimedEntry3(int mode, long timestamp, boolean reversed) {
        this.timestamp = timestamp;
        this.reversed = reversed;
        this.mode = mode;
    }
}
