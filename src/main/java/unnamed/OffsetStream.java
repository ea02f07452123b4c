package unnamed;

/**
 * Wraps a sample stream shifted by offsetUs. Positions passed in have the offset subtracted.
 * Buffers read out have it added back.
 */
public final class OffsetStream implements wc6 {
    public final wc6 stream;
    public final long offsetUs;

    public OffsetStream(wc6 sampleStream, long offsetUs) {
        this.stream = sampleStream;
        this.offsetUs = offsetUs;
    }

    @Override
    public final boolean a() {
        return this.stream.a();
    }

    @Override
    public final int b() {
        return this.stream.b();
    }

    @Override
    public final void c() {
        this.stream.c();
    }

    @Override
    public final int d(long positionUs) {
        return this.stream.d(positionUs - this.offsetUs);
    }

    @Override
    public final int e(MultiTypeHolder2 multiTypeHolder2, lp buffer, int flags) {
        int iReadData = this.stream.e(multiTypeHolder2, buffer, flags);
        // Only a -4 read result gets the offset added to buffer.B. Other results leave the buffer
        // as it is.
        if (iReadData == -4) {
            buffer.B += this.offsetUs;
        }
        return iReadData;
    }
}
