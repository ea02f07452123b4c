package unnamed;

public final class SeekTable2 implements SeekMap {

    public final MultiTypeHolder positions;
    public final MultiTypeHolder timesUs;
    public long durationUs;

    /**
     * Creates a new seek map from the provided {@code timesUs} and
     * {@code positions}, which should respectively contain positions in the stream and their
     * corresponding timestamps.
     *
     * @param durationUs The duration of the media stream, in microseconds.
     * @param positions The positions of the samples used to generate this index.
     * @param timesUs The times corresponding to each of the indices, in microseconds.
     */
    public SeekTable2(long durationUs, long[] positions, long[] timesUs) {
        Preconditions4.checkArgument(positions.length == timesUs.length);
        int length = timesUs.length;
        // If the first time is after 0, add a seek point at time 0.
        if (length > 0 && timesUs[0] > 0) {
            this.positions = new MultiTypeHolder((byte) 10, length + 1);
            this.timesUs = new MultiTypeHolder((byte) 10, length + 1);
            this.positions.appendLong(0L);
            this.timesUs.appendLong(0L);
        } else {
            this.positions = new MultiTypeHolder((byte) 10, length);
            this.timesUs = new MultiTypeHolder((byte) 10, length);
        }
        this.positions.appendLongs(positions);
        this.timesUs.appendLongs(timesUs);
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return timesUs.count > 0;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        if (timesUs.count == 0) {
            return new SeekPoints(TimePosition.ZERO, TimePosition.ZERO);
        }
        int targetIndex = Constants.binarySearchFloor(timesUs, timeUs);
        long foundTimeUs = timesUs.getLong(targetIndex);
        TimePosition seekPoint =
                new TimePosition(foundTimeUs, positions.getLong(targetIndex));
        if (foundTimeUs == timeUs || (targetIndex == timesUs.count - 1)) {
            return new SeekPoints(seekPoint, seekPoint);
        } else {
            long secondTimeUs = timesUs.getLong(targetIndex + 1);
            TimePosition secondSeekPoint =
                    new TimePosition(secondTimeUs, positions.getLong(targetIndex + 1));
            return new SeekPoints(seekPoint, secondSeekPoint);
        }
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    /**
     * Adds a seek point to the seek map including a corresponding timestamp.
     *
     * @param timeUs The timestamp in microseconds.
     * @param position The position in the stream corresponding to the timestamp.
     */
    public void addSeekPoint(long timeUs, long position) {
        if (timesUs.count == 0 && timeUs > 0) {
            // Start with a seek point at time 0
            positions.appendLong(0L);
            timesUs.appendLong(0L);
        }
        positions.appendLong(position);
        timesUs.appendLong(timeUs);
    }

}
