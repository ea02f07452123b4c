// Stand-in for Media3's ChunkIndex (a seek index of a media file's chunks), as the chunk index merger
// (MultiTypeHandler kind 20) builds it: each chunk's size, byte offset, duration and start time.
package unnamed;

public final class ChunkIndex {
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durations;
    public final long[] times;

    public ChunkIndex(int[] sizes, long[] offsets, long[] durations, long[] times) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durations = durations;
        this.times = times;
    }

    /** The chunk that starts at or before timeUs (the first when none does), and the one after it. */
    public SeekPoints getSeekPoints(long timeUs) {
        int index = Constants.binarySearchFloor(times, timeUs, true);
        SeekPoint point = new SeekPoint(times[index], offsets[index]);
        if (point.timeUs >= timeUs || index == times.length - 1) {
            return new SeekPoints(point, point);
        }
        return new SeekPoints(point, new SeekPoint(times[index + 1], offsets[index + 1]));
    }
}
