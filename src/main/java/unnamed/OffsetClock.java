package unnamed;

public final class OffsetClock implements Clock {
    public long offsetMillis;

    public OffsetClock() {
        offsetMillis = Long.MIN_VALUE;
    }

    @Override
    public final long millis() {
        // Long.MIN_VALUE, the no-argument constructor's value, is an offset not set: no offset.
        return System.currentTimeMillis() + (offsetMillis == Long.MIN_VALUE ? 0 : offsetMillis);
    }

    // Leaves the offset at zero.
    public OffsetClock(int ignored) {}
}
