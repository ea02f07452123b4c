// Stand-in for the media player's caption consumer under its shrunk name (kind 20): writes each caption message as
// one sample to every caption track of its owner.
package unnamed;

public class BoundCallback {
    public final DispatchHolder owner;
    public final byte kind;

    public BoundCallback(DispatchHolder owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void consume(long timeUs, byte[] bytes) {
        for (SampleWriter writer : (SampleWriter[]) owner.second) {
            if (writer == null) continue;
            writer.samples.add(bytes);
            writer.pendingBytes += bytes.length;
            writer.sampleMetadata(timeUs, 1, bytes.length, 0, null);
        }
    }
}
