/*
 * Maps seek times to byte positions for a stream with a constant bitrate, with positions snapped
 * to a fixed alignment. Size and duration come from the start and end offsets. An end of -1 leaves
 * size as -1 and duration as the sentinel -9223372036854775807. getSeekPoints converts a time to a
 * byte offset, aligns it, clamps it to the data and may also return the next aligned point.
 */
package unnamed;

public class IndexSeekMap implements SeekPositionMap {
    public final long dataEndPosition;
    public final long dataStartPosition;
    public final int alignment;
    public final long dataSize;
    public final int bitrate;
    public final long durationUs;
    public final boolean allowSeeksIfLengthUnknown;
    public final boolean live;

    public IndexSeekMap(long dataEndPosition, long dataStartPosition, int bitrate,
                        int alignment, boolean allowSeeksIfLengthUnknown, boolean isLive) {
        this.dataEndPosition = dataEndPosition;
        this.dataStartPosition = dataStartPosition;
        // An alignment of -1 becomes 1, meaning byte-level positions, and keeps the divisions
        // below nonzero.
        this.alignment = alignment == -1 ? 1 : alignment;
        this.bitrate = bitrate;
        this.allowSeeksIfLengthUnknown = allowSeeksIfLengthUnknown;
        this.live = isLive;
        if (dataEndPosition == -1L) {
            this.dataSize = -1L;
            this.durationUs = -9223372036854775807L;
        } else {
            long diff = dataEndPosition - dataStartPosition;
            this.dataSize = diff;
            this.durationUs = getTimeUsAtBitrate(diff, this.bitrate);
        }
    }

    @Override
    public final boolean isSeekable() {
        // Seekable when the size is known, or when seeks with an unknown length are allowed.
        return this.dataSize != -1L || this.allowSeeksIfLengthUnknown;
    }

    @Override
    public final boolean getLive() {
        return this.live;
    }

    @Override
    public SeekPointPair getSeekPoints(long j) {
        // When seeking is not possible, both points are time 0 at the data start.
        if (dataSize == -1L && !allowSeeksIfLengthUnknown) {
            TimePosition tp = new TimePosition(0L, dataStartPosition);
            return new SeekPointPair(tp, tp);
        }

        // bitrate is in bits per second and j in microseconds, so j * bitrate / 8,000,000 is a
        // byte offset. For j = 2,000,000 and bitrate 128,000 this gives 32,000 bytes, which
        // alignment 417 rounds down to 31,692.
        long targetPosition = (j * bitrate) / 8000000;
        targetPosition = (targetPosition / alignment) * alignment;

        if (this.dataSize != -1L) {
            // Keeps the seek from starting after the last full aligned unit.
            targetPosition = Math.min(targetPosition, this.dataSize - this.alignment);
        }

        targetPosition = Math.max(targetPosition, 0L);

        long seekPosition = targetPosition + this.dataStartPosition;
        long seekTimeUs = getTimeUsAtBitrate(targetPosition, this.bitrate);
        TimePosition tp1 = new TimePosition(seekTimeUs, seekPosition);

        // When the aligned point falls before the target time, the next aligned point is also
        // offered if it lies before the end, so the two points bracket the target.
        if (dataSize != -1L && seekTimeUs < j) {
            long position2 = seekPosition + alignment;

            if (position2 < dataEndPosition) {
                long timeUs2 = getTimeUsAtBitrate(position2 - dataStartPosition, bitrate);
                TimePosition tp2 = new TimePosition(timeUs2, position2);
                return new SeekPointPair(tp1, tp2);
            }
        }

        return new SeekPointPair(tp1, tp1);
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    // Time in microseconds for a byte offset at the constant bitrate.
    private static long getTimeUsAtBitrate(long position, int bitrate) {
        // Bytes become bits by shifting left 3, then microseconds at the bitrate; 32,000 bytes at
        // 128,000 bit/s give 2,000,000 µs. Negative positions count as 0.
        return (Math.max(0L, position) << 3) * 1000000L / bitrate;
    }
}
