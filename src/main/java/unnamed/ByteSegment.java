package unnamed;

/**
 * A segment of a buffer.
 * <p>
 * Each segment in a buffer is a circularly-linked list node referencing
 * the following and preceding segments in the buffer.
 */
public final class ByteSegment {

    /**
     * Bytes from pos up to limit are readable and writes go at limit. Segments made by share()
     * point at the same array.
     */
    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public final boolean owner;

    public ByteSegment next;
    public ByteSegment prev;

    // Constructs a new segment of 8192 bytes.
    public ByteSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    // Constructs a segment over the given data.
    public ByteSegment(byte[] data, int pos, int limit, boolean share, boolean owner) {
        data.getClass();
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = share;
        this.owner = owner;
    }

    // Removes this segment from its circularly-linked list and returns its successor, or null if it was the only one.
    public final ByteSegment pop() {
        ByteSegment successor = next;
        // A single-node ring yields null, since the successor is itself.
        if (next == this) {
            successor = null;
        }
        prev.next = next;
        next.getClass();
        next.prev = prev;
        next = null;
        prev = null;
        return successor;
    }

    // Inserts segment after this segment in the circularly-linked list.
    public final void push(ByteSegment segment) {
        segment.getClass();
        segment.prev = this;
        segment.next = next;
        next.getClass();
        next.prev = segment;
        // Afterwards segment sits directly after this one in the ring.
        next = segment;
    }

    // Marks this segment as shared and returns a new segment that shares its data.
    public final ByteSegment share() {
        // The original is marked shared, so append will not compact it in place.
        shared = true;
        return new ByteSegment(data, pos, limit, true, false);
    }

    // Moves byteCount bytes from this segment's data to sink's data.
    public final void append(ByteSegment sink, int byteCount) {
        sink.getClass();
        byte[] sinkData = sink.data;
        if (!sink.owner) {
            StateErrors.fail("only owner can write");
            return;
        }
        int i;
        int sinkLimit = sink.limit;
        // Overflow forces the readable bytes to the front. Example: pos 3000, limit 8000, adding
        // 2000 needs 7000 ≤ 8192, so limit becomes 5000, then 7000 after the write.
        if (sinkLimit + byteCount > 8192) {
            // Shared data cannot be shifted, since other segments may read it.
            if (sink.shared) {
                ArgumentErrors.fail();
                return;
            }
            i = sink.pos;
            if ((sinkLimit + byteCount) - i > 8192) {
                ArgumentErrors.fail();
                return;
            }
            ArgumentReader.copyInto(0, i, sinkLimit, sinkData, sinkData);
            int currentLimit = sink.limit;
            i = sink.pos;
            sink.limit = currentLimit - i;
            sink.pos = 0;
        }
        ArgumentReader.copyInto(sink.limit, pos, pos + byteCount, this.data, sinkData);
        sink.limit += byteCount;
        // The caller must keep byteCount within this segment's limit - pos; that is not checked
        // here.
        pos += byteCount;
    }

}
