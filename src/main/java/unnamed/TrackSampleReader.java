/*
 * Reads track samples: reports readiness and errors, skips to positions, fills buffers.
 */
package unnamed;

public interface TrackSampleReader {
    boolean isReady();

    default int availableCount() {
        return 0;
    }

    void maybeThrowError();

    int skipData(long positionUs);

    int readData(MultiTypeHolder2 formatHolder, InputSampleBuffer buffer, int flags);
}
