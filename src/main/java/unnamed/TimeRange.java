/*
 * Immutable holder for a start and end time in milliseconds, an inclusive flag and a related
 * capture configuration, with no check on their order.
 */
package unnamed;

public final class TimeRange {
    public final long startMillis;
    public final long endMillis;
    public final boolean inclusive;
    public final CaptureConfig bounds;

    public TimeRange(long startMillis, long endMillis, boolean inclusive, CaptureConfig bounds) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.inclusive = inclusive;
        this.bounds = bounds;
    }
}
