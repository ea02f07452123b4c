/*
 * Wraps a sample reader and shifts its timeline by offsetUs. skipData subtracts the offset before
 * calling the inner reader, and readData adds it back to buffer times. Every other call passes
 * straight through.
 */
package unnamed;

public final class OffsetStream implements TrackSampleReader {
    public final TrackSampleReader stream;
    public final long offsetUs;

    public OffsetStream(TrackSampleReader sampleStream, long offsetUs) {
        this.stream = sampleStream;
        this.offsetUs = offsetUs;
    }

    @Override
    public final boolean isReady() {
        return this.stream.isReady();
    }

    @Override
    public final int availableCount() {
        return this.stream.availableCount();
    }

    @Override
    public final void maybeThrowError() {
        this.stream.maybeThrowError();
    }

    @Override
    public final int skipData(long positionUs) {
        // For example, with offsetUs 1000, skipData(5000) asks the inner stream to skip to 4000.
        return this.stream.skipData(positionUs - this.offsetUs);
    }

    @Override
    public final int readData(MultiTypeHolder2 multiTypeHolder2, InputSampleBuffer buffer, int flags) {
        int iReadData = this.stream.readData(multiTypeHolder2, buffer, flags);
        // Only a -4 read result gets the offset added to buffer.timeUs. Other results leave the buffer
        // as it is.
        if (iReadData == -4) {
            buffer.timeUs += this.offsetUs;
        }
        return iReadData;
    }
}
