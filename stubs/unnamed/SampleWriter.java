// Stand-in for the media player's track output (ExoPlayer TrackOutput) under its shrunk name: receives a track's
// format, then its sample bytes and the metadata of each sample.
package unnamed;

import java.util.ArrayList;

public class SampleWriter {
    public final int id;
    public final int type;
    public Format format;
    public final ArrayList<byte[]> samples = new ArrayList<>();
    public final ArrayList<long[]> metadata = new ArrayList<>();
    public int pendingBytes;

    public SampleWriter(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public void setFormat(Format format) {
        this.format = format;
    }

    public void sampleData(int length, ByteReader data) {
        byte[] bytes = new byte[length];
        data.readBytes(bytes, 0, length);
        samples.add(bytes);
        pendingBytes += length;
    }

    // One sample of the bytes written since the last call ends here: its time, flags, size and offset.
    public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
        metadata.add(new long[]{timeUs, flags, size, offset});
        pendingBytes -= size;
    }
}
