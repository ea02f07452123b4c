// Stand-in for the seek map of the media extractor library: whether a stream can be sought, its
// duration, and the points to seek to for a time.
package unnamed;

public interface SeekPositionMap {
    boolean isSeekable();

    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);

    /** Whether the stream is live and its end not yet known. */
    boolean getLive();
}
