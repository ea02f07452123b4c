package unnamed;

public final class OffsetClock implements Clock {
    public long offsetMillis;

    public OffsetClock() {
        offsetMillis = Long.MIN_VALUE;
    }

    @Override
    public final long millis() {
        return System.currentTimeMillis() + offsetMillis;
    }

    // Leaves the offset at zero.
    public OffsetClock(int ignored) {}
}
