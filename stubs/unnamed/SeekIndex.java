// Stand-in for the media extractor library's seek map under another shrunk name: whether the stream seeks, the
// points around a time, and its duration.
package unnamed;

public interface SeekIndex {
    boolean isSeekable();

    SeekPointPair getSeekPoints(long timeUs);

    long getDurationUs();
}
