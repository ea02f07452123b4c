// Stand-in for the renamed track output of the media extractor (TrackOutput): sample bytes, then sample metadata.
package unnamed;

public interface SampleSink {
    void appendData(int length, ByteReader data);

    void commitSample(long timeUs, int flags, int size, int offset, Object cryptoData);
}
