// Stand-in for the renamed seek map of the media extractor (SeekMap, with the Seeker extras).
package unnamed;

public interface SeekMap {
    // The end of the media data, when the seeker knows it (C.INDEX_UNSET otherwise).
    default long getDataEnd() {
        return -1;
    }

    default long getFirstFramePosition() {
        return -1;
    }

    boolean isSeekable();

    default long getTimeUs(long position) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " maps no byte position to a time");
    }

    SeekPoints getSeekPoints(long timeUs);

    // Not known unless the seeker says (C.RATE_UNSET_INT).
    default int getAverageBitrate() {
        return -2147483647;
    }

    long getDurationUs();
}
