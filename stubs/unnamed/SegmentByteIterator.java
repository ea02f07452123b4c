// Stand-in for the renamed byte iterator over one flat segment of a rope byte string.
package unnamed;

public class SegmentByteIterator extends UnmodifiableIterator {
    public final byte[] bytes;
    public int position;

    public SegmentByteIterator(Object segment) {
        this.bytes = segment instanceof byte[] ? (byte[]) segment : new byte[0];
    }

    @Override
    public boolean hasNext() {
        return position < bytes.length;
    }

    @Override
    public byte a() {
        if (position >= bytes.length) {
            throw new java.util.NoSuchElementException();
        }
        return bytes[position++];
    }
}
