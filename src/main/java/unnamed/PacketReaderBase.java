/*
 * Abstract base for packet readers: subclasses do the parsing in parseChunk, while this class
 * holds the shared buffer, the extractor, source and output references, the timing and position
 * fields, and a pending chunk that reset can rebuild.
 */
package unnamed;

public abstract class PacketReaderBase {

    public final PacketBuffer buffer = new PacketBuffer();

    public StreamExtractor extractor;
    public StreamSource source;
    public ChunkReader output;

    public boolean released;

    public long firstTimestamp;
    public long timestampOffset;
    public boolean seeking;

    public byte state;

    public long position;
    public long lastTimestamp;

    public int packetSize;
    public BatteryClickListener pendingChunk;

    public PacketReaderBase() {
        pendingChunk = new BatteryClickListener((byte) 22);
    }

    public void setTimestampOffset(long timestampOffset) {
        this.timestampOffset = timestampOffset;
    }

    /**
     * When the first byte is -1, the high nibble of byte 2 picks the block size read by
     * FrameHeaderReader; for 6 or 7, four bytes are skipped and a number is read first. The
     * position is rewound to 0 before returning, and any other first byte gives -1.
     */
    public long readPacketTimestamp(ByteReader packet) {
        byte[] array = packet.data;
        if (array[0] == -1) {
            int i = (array[2] & 255) >> 4;
            if (i == 6 || i == 7) {
                packet.skipBytes(4);
                packet.readNumber();
            }
            i = FrameHeaderReader.readBlockSize(i, packet);
            packet.setPosition(0);
            return (long) i;
        }
        return -1;
    }

    /**
     * A full reset rebuilds pendingChunk with the constructor's argument and zeroes position and
     * state; a partial one only sets state to 1. Both clear firstTimestamp to -1 and
     * timestampOffset to 0.
     */
    public void reset(boolean resetAll) {
        if (resetAll) {
            pendingChunk = new BatteryClickListener((byte) 22);
            position = 0;
            state = 0;
        } else {
            state = 1;
        }
        firstTimestamp = -1;
        timestampOffset = 0;
    }

    public abstract boolean parseChunk(ByteReader packet, long position, BatteryClickListener chunk) throws ChunkParseException;
}
