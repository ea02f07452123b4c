/*
 * Seek map that says every position is seekable and maps any requested time to one point at that
 * time and byte offset zero.
 */
package unnamed;

public final class ConstantSeekMap implements SeekIndex {
    @Override // unnamed.SeekIndex
    public final boolean isSeekable() {
        return true;
    }

    @Override // unnamed.SeekIndex
    public final SeekPointPair getSeekPoints(long timeUs) {
        // The same point is used as both neighbours of the pair, so no search between two points
        // is needed.
        TimePosition timePosition = new TimePosition(timeUs, 0L);
        return new SeekPointPair(timePosition, timePosition);
    }

    @Override // unnamed.SeekIndex
    public final long getDurationUs() {
        // A fixed negative constant, returned whatever was requested.
        return -9223372036854775807L;
    }
}
