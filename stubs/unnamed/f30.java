// Stand-in for the media extractor's unseekable seek map (SeekMap.Unseekable, shrunk name f30): a stream that can only
// be read from its start.
package unnamed;

public class f30 implements SeekMap {
    public final long durationUs;
    public final long startPosition;

    public f30(long durationUs) {
        this(durationUs, 0L);
    }

    public f30(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startPosition = startPosition;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        SeekPoint start = new SeekPoint(0L, startPosition);
        return new SeekPoints(start, start);
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
