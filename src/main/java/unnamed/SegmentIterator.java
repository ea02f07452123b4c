/*
 * Iterates the bytes of a RopeByteString by walking its pieces in order and draining each piece
 * through its own SegmentByteIterator. current moves to the next segment as soon as the present
 * one runs out, and null marks the end, which is all hasNext tests.
 */
package unnamed;

public final class SegmentIterator extends UnmodifiableIterator
{
    public final PieceIterator source;
    public UnmodifiableIterator current;
    
    public SegmentIterator(final RopeByteString rope) {
        super((byte)0);
        this.source = new PieceIterator(rope);
        this.current = this.fetchSegment();
    }
    
    @Override
    public final byte a() {
        if (this.current != null) {
            final byte next = this.current.a();
            if (!this.current.hasNext()) {
                this.current = this.fetchSegment();
            }
            return next;
        }
        // Past the end, it reports through ErrorLogger and returns 0 instead of throwing.
        ErrorLogger.report();
        return 0;
    }
    
    public final SegmentByteIterator fetchSegment() {
        if (this.source.hasNext()) {
            return new SegmentByteIterator(this.source.a());
        }
        return null;
    }
    
    @Override
    public final boolean hasNext() {
        return this.current != null;
    }
}
