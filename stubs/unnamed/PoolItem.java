// Stand-in for media3's DecoderOutputBuffer: a decoded buffer with its flags and time that its owner takes back on
// release.
package unnamed;

public abstract class PoolItem {
    public int flags;
    public long timeUs;
    // set when the buffer decodes a sample before the seek position, which is not output
    public boolean skip;

    public PoolItem() {
    }

    // The kind a merged buffer class is made with (PooledBitmap: 1); the buffer keeps none.
    public PoolItem(byte kind) {
    }

    public final void addFlag(int flag) {
        flags |= flag;
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    public void clear() {
        flags = 0;
        timeUs = 0L;
        skip = false;
    }

    // Hands the buffer back to the decoder that gave it out.
    public abstract void release();
}
