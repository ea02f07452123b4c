/*
 * Converts between byte positions and playback times for a stream using an optional 100-entry
 * table of contents. Entry i holds the scaled byte position, out of 256, at i percent of
 * durationUs. Without the table the map is not seekable, and both lookups fall back to the first
 * frame at time 0.
 */
package unnamed;

public final class XingSeekMap implements SeekMap {
    public final int averageBitrate;
    public final long dataEnd;
    public final long dataSize;
    public final long dataStart;
    public final long durationUs;
    public final int headerSize;
    public final long[] tableOfContents;

    public XingSeekMap(long dataStart, int headerSize, long durationUs, long dataSize, long[] tableOfContents) {
        this.dataStart = dataStart;
        this.headerSize = headerSize;
        this.durationUs = durationUs;
        this.averageBitrate = Util.divide(dataSize - headerSize, durationUs);
        this.dataSize = dataSize;
        this.tableOfContents = tableOfContents;
        // A dataSize of -1 marks an unknown length, which also makes dataEnd -1.
        this.dataEnd = dataSize != -1L ? dataStart + dataSize : -1L;
    }

    @Override
    public final long getDataEnd() {
        return this.dataEnd;
    }

    @Override
    public final long getFirstFramePosition() {
        long headerSize = this.headerSize;
        return this.dataStart + headerSize;
    }

    @Override
    public final boolean isSeekable() {
        return this.tableOfContents != null;
    }

    @Override
    public final long getTimeUs(long position) {
        long offset = position - this.dataStart;
        // Positions inside the header, and any position when the map is not seekable, map to time
        // 0.
        if (isSeekable() && offset > this.headerSize) {
            long[] table = this.tableOfContents;
            double scaledPosition = offset * 256.0d / this.dataSize;
            int index = Constants.binarySearchFloor(table, (long) scaledPosition, true);
            long durationUs = this.durationUs;
            long startTimeUs = index * durationUs / 100L;
            long startScaled = table[index];
            int nextIndex = index + 1;
            long endTimeUs = durationUs * nextIndex / 100L;
            long endScaled;
            if (index == 99) {
                endScaled = 256L;
            } else {
                endScaled = table[nextIndex];
            }
            // Interpolates linearly between two entries. With dataSize 25600 and offset 5000, the
            // scaled position is 50. If the floor search lands on index 9, holding 45, and index
            // 10 holds 55, over a duration of 10,000,000 us the time is 900,000 plus half of
            // 100,000, or 950,000. Equal entries give a fraction of 0, which avoids dividing by
            // zero, and the last entry interpolates up to 256.
            return Math.round((startScaled == endScaled ? 0.0d : (scaledPosition - startScaled) / (endScaled - startScaled)) * (endTimeUs - startTimeUs)) + startTimeUs;
        }
        return 0L;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        if (isSeekable()) {
            long clampedTimeUs = Constants.constrainValue(timeUs, 0L, this.durationUs);
            double percent = clampedTimeUs * 100.0d / this.durationUs;
            double scaledPosition = 0.0d;
            if (!(percent <= 0.0d)) {
                if (percent >= 100.0d) {
                    scaledPosition = 256.0d;
                } else {
                    int prevIndex = (int) percent;
                    long[] table = this.tableOfContents;
                    double prevScaled = table[prevIndex];
                    // With durationUs 10,000,000 and timeUs 2,550,000, the percent is 25.5.
                    // Entries of 64 and 66 then give 65, which over a dataSize of 25600 is byte
                    // 6500.
                    scaledPosition = ((prevIndex == 99 ? 256.0d : table[prevIndex + 1]) - prevScaled) * (percent - prevIndex) + prevScaled;
                }
            }
            long dataSize = this.dataSize;
            // Clamping keeps the target past the header and inside the data.
            long bytePosition = Constants.constrainValue(Math.round(scaledPosition / 256.0d * dataSize), this.headerSize, dataSize - 1L);
            SeekPoint seekPoint = new SeekPoint(clampedTimeUs, this.dataStart + bytePosition);
            return new SeekPoints(seekPoint, seekPoint);
        }
        SeekPoint seekPoint = new SeekPoint(0L, this.dataStart + this.headerSize);
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final int getAverageBitrate() {
        return this.averageBitrate;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
