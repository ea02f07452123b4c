// Stand-in for the renamed seek point of the media extractor: a time and the byte position to read from.
package unnamed;

public class SeekPoint {
    public static final SeekPoint ZERO = new SeekPoint(0L, 0L);

    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public String toString() {
        return "[timeUs=" + timeUs + ", position=" + position + "]";
    }
}
