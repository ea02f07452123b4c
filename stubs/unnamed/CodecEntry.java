// Stand-in for a registry entry of the remote-call library's decompressors: a codec and whether
// it is advertised to the peer.
package unnamed;

public class CodecEntry {
    public final MessageCodec codec;
    public final boolean advertised;

    public CodecEntry(MessageCodec codec, boolean advertised) {
        this.codec = codec;
        this.advertised = advertised;
    }
}
